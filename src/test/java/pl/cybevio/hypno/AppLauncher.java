package pl.cybevio.hypno;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import pl.cybevio.simplexity.R;

/**
 * Starts the app under Robolectric as its host would (the README's start command; not part of
 * the test run): the launcher, the live wallpaper on a 1080x1920 surface, and the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        Intent intent = Shadows.shadowOf(startup).getNextStartedActivity();
        System.out.println("Launcher sent: " + intent + " " + intent.getExtras());

        NewWallpaperService service = Robolectric.setupService(NewWallpaperService.class);
        NewWallpaperService.GLEngine engine = (NewWallpaperService.GLEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 1080, 1920);
        engine.onVisibilityChanged(true);
        long now = SystemClock.uptimeMillis();
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 540, 960, 0));
        engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 270, 0);
        Thread.sleep(300);
        System.out.println("Wallpaper renderer was handed: " + ShadowNativeInterface.describe());
        engine.onVisibilityChanged(false);
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        engine.onDestroy();

        MainActivity settings = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost tabs = (TabHost) settings.findViewById(R.id.tabHost);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tabs.getTabWidget().getTabCount(); ++i)
            names.append(((TextView) tabs.getTabWidget().getChildTabViewAt(i).findViewById(android.R.id.title)).getText()).append(' ');
        System.out.println("Settings screen tabs: " + names.toString().trim());
    }
}
