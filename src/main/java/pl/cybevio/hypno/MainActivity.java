package pl.cybevio.hypno;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import pl.cybevio.simplexity.R;

/**
 * The wallpaper's settings screen: a live preview above the settings tabs. Every change is saved
 * at once to the wallpaper's settings.
 */
public class MainActivity extends SettingsActivity {

	private GLSurfaceView surfaceView;
	GLES20Renderer renderer;
	private NativeInterface nativeInterface;
	private OrientationSensor orientationSensor;
	private SettingsController settingsController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Preset.init();
		SettingsStorage.loadSessionSettings(this, Settings.LWPCurrent, SettingsStorage.SETTINGS_LWP_NAME);
		Settings.LWPCurrent.process();

		nativeInterface = new NativeInterface(Settings.LWPCurrent);
		orientationSensor = new OrientationSensor(this);
		renderer = new GLES20Renderer(this, nativeInterface, orientationSensor);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		renderer.setInitialScreenSize(metrics.widthPixels, metrics.heightPixels);

		surfaceView = (GLSurfaceView) findViewById(R.id.surface_view);
		surfaceView.setEGLContextClientVersion(2);
		surfaceView.setRenderer(renderer);
		surfaceView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				InputBuffer.Instance.addEvent(event);
				return true;
			}
		});

		settingsController = new SettingsController();
		settingsController.initControls(this, nativeInterface, Settings.LWPCurrent);
	}

	@Override
	public void onSettingsChanged() {
		Settings.LWPCurrent.process();
		SettingsStorage.saveSessionSettings(this, Settings.LWPCurrent, SettingsStorage.SETTINGS_LWP_NAME);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.save_image) {
			renderer.orderScreenshot();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		surfaceView.onResume();
		orientationSensor.register();
	}

	@Override
	protected void onPause() {
		orientationSensor.unregister();
		surfaceView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		settingsController.cleanup();
		renderer.cleanup();
		super.onDestroy();
	}
}
