package pl.cybevio.hypno;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/**
 * The live wallpaper: draws the wallpaper's settings through the native renderer on a GL thread.
 */
public class NewWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new GLEngine();
    }

    class GLEngine extends Engine {
        NativeInterface nativeInterface;
        OrientationSensor orientationSensor;
        GLES20Renderer renderer;
        WallpaperGLThread glThread;
        // The engine's own isVisible() needs an attached system, so visibility is kept here.
        private boolean visible;
        private boolean shownBefore;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            Preset.init();
            SettingsStorage.loadSessionSettings(NewWallpaperService.this, Settings.LWPCurrent, SettingsStorage.SETTINGS_LWP_NAME);
            Settings.LWPCurrent.process();
            nativeInterface = new NativeInterface(Settings.LWPCurrent);
            orientationSensor = new OrientationSensor(NewWallpaperService.this);
            renderer = new GLES20Renderer(null, nativeInterface, orientationSensor);
            setTouchEventsEnabled(true);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            glThread = new WallpaperGLThread(holder, renderer, Settings.LWPCurrent);
            glThread.setVisible(visible);
            glThread.start();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            glThread.onWindowResize(width, height);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            stopGLThread();
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible && !this.visible) {
                if (shownBefore && Settings.LWPCurrent.RandomizeMode.Value == 1) {
                    Settings.LWPCurrent.randomize();
                    Settings.LWPCurrent.process();
                    SettingsStorage.saveSessionSettings(NewWallpaperService.this, Settings.LWPCurrent, SettingsStorage.SETTINGS_LWP_NAME);
                }
                shownBefore = true;
                orientationSensor.register();
            } else if (!visible && this.visible) {
                orientationSensor.unregister();
            }
            this.visible = visible;
            if (glThread != null)
                glThread.setVisible(visible);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            InputBuffer.Instance.addEvent(event);
            super.onTouchEvent(event);
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            nativeInterface.setOffset(xOffset);
        }

        @Override
        public void onDestroy() {
            stopGLThread();
            orientationSensor.unregister();
            renderer.cleanup();
            super.onDestroy();
        }

        private void stopGLThread() {
            if (glThread != null) {
                glThread.requestExitAndWait();
                glThread = null;
            }
        }
    }
}
