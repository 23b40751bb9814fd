/*
 * Robolectric tests run NewWallpaperService's GLEngine through its lifecycle, with its GL thread
 * running for real against the EGLImpl on the Robolectric class path. What reached the native
 * renderer is read from ShadowNativeInterface's static counters. createEngine resets those
 * counters, since they are static and outlive a test, and then builds the engine. showOnSurface
 * plays surface created, surface changed to 1080 by 1920, and visible, in that order. The drawing
 * thread runs apart from the test, so checks on it go through waitFor or fixed sleeps, and
 * destroyEngine ends the engine after each test.
 */
package pl.cybevio.hypno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    private NewWallpaperService service;
    private NewWallpaperService.GLEngine engine;

    @Before
    public void createEngine() {
        ShadowNativeInterface.reset();
        service = Robolectric.setupService(NewWallpaperService.class);
        engine = (NewWallpaperService.GLEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
    }

    @After
    public void destroyEngine() {
        engine.onDestroy();
    }

    private void showOnSurface() {
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 1080, 1920);
        engine.onVisibilityChanged(true);
    }

    /**
     * Polls every 10 ms for up to 200 tries, about two seconds, then asserts, so a slow GL thread
     * fails the test instead of hanging it.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); ++i)
            Thread.sleep(10);
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void drawsFramesWithSurfaceSizeTouchesAndOffset() throws Exception {
        showOnSurface();
        long now = SystemClock.uptimeMillis();
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
        // xOffset 0.75 is the value expected to reach setOffset below; the step and pixel
        // arguments are not checked.
        engine.onOffsetsChanged(0.75f, 0, 0.25f, 0, 810, 0);

        waitFor(() -> ShadowNativeInterface.touches == 1 && ShadowNativeInterface.frames > 2);
        assertEquals(1080, ShadowNativeInterface.width);
        assertEquals(1920, ShadowNativeInterface.height);
        // One surface, so the renderer is told of exactly one GL context start.
        assertEquals(1, ShadowNativeInterface.contextRestarts);
        assertEquals(MotionEvent.ACTION_DOWN, ShadowNativeInterface.lastTouchAction);
        assertEquals(200f, ShadowNativeInterface.lastTouchY, 0);
        assertEquals(0.75f, ShadowNativeInterface.offset, 0);
        assertTrue(ShadowNativeInterface.settings == Settings.LWPCurrent);
    }

    @Test
    public void endsTheGlThreadWhenTheSurfaceIsNoLongerValid() throws Exception {
        // Releasing the Surface first makes EGLImpl's eglCreateWindowSurface throw, so the thread
        // must end without drawing a frame.
        engine.getSurfaceHolder().getSurface().release();
        showOnSurface();
        WallpaperGLThread glThread = engine.glThread;
        glThread.join(2000);
        boolean ended = !glThread.isAlive();
        if (!ended)
            engine.glThread = null; // else destroyEngine would wait on it for ever
        assertTrue(ended);
        assertEquals(0, ShadowNativeInterface.frames);
    }

    @Test
    public void stopsDrawingWhileInvisibleAndKeepsTheFpsLimit() throws Exception {
        Settings.LWPCurrent.FPSLimit.Value = 3;
        showOnSurface();
        waitFor(() -> ShadowNativeInterface.frames > 0);
        Thread.sleep(500);
        int frames = ShadowNativeInterface.frames;
        // FPSLimit 3 is taken as 20 FPS, about 10 frames in the 500 ms; the bound of 14 leaves
        // room for frames drawn before the sleep.
        assertTrue("20 FPS limit, got " + frames, frames <= 14);

        engine.onVisibilityChanged(false);
        // The 100 ms lets a frame already under way finish before the count is frozen and checked
        // over 200 ms.
        Thread.sleep(100);
        frames = ShadowNativeInterface.frames;
        Thread.sleep(200);
        assertEquals(frames, ShadowNativeInterface.frames);

        engine.onVisibilityChanged(true);
        int hidden = frames;
        waitFor(() -> ShadowNativeInterface.frames > hidden);
    }

    @Test
    public void randomizesOnShowingAgainOnlyWhenTheFlagIsSet() {
        Settings s = Settings.LWPCurrent;
        s.randomize();
        engine.onVisibilityChanged(true);
        engine.onVisibilityChanged(false);
        int background = s.BackgroundColor.Value;
        int shape = s.Layers[2].Shape0.Value;
        engine.onVisibilityChanged(true);
        assertEquals(background, s.BackgroundColor.Value);
        assertEquals(shape, s.Layers[2].Shape0.Value);

        s.RandomizeMode.Value = 1;
        boolean changed = false;
        // Up to five show cycles, since one random draw can by chance repeat the old background
        // and shape.
        for (int i = 0; i < 5 && !changed; ++i) {
            engine.onVisibilityChanged(false);
            engine.onVisibilityChanged(true);
            changed = background != s.BackgroundColor.Value || shape != s.Layers[2].Shape0.Value;
        }
        assertTrue(changed);
        assertEquals(1, s.RandomizeMode.Value);
        assertEquals(s.BackgroundColor.Value, service.getSharedPreferences(SettingsStorage.SETTINGS_LWP_NAME, Context.MODE_PRIVATE).getInt("BACKGR_COLOR", 0));
    }
}
