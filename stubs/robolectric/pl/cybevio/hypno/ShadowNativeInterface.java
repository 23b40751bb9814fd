/*
 * Stand-in for the native renderer library behind NativeInterface, on the Robolectric class path
 * only (registered in robolectric.properties). It draws nothing: it takes the calls and keeps what
 * it was last handed, so a run can show that the Java side fed it.
 */
package pl.cybevio.hypno;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeInterface.class)
public class ShadowNativeInterface {
    public static volatile Settings settings;
    public static volatile int width, height, frames, touches, contextRestarts;
    public static volatile int lastTouchAction;
    public static volatile float lastTouchX, lastTouchY, offset;

    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    @Implementation
    protected void init(Settings s) {
        settings = s;
    }

    @Implementation
    protected void onMotionEvent(MotionEventWrapper event) {
        touches++;
        lastTouchAction = event.Action;
        lastTouchX = event.X;
        lastTouchY = event.Y;
    }

    @Implementation
    protected void updateApp(boolean ignoreFrameTime, float accelerationX, float accelerationY, int orientation) {
        frames++;
    }

    @Implementation
    protected void windowChanged(int w, int h) {
        width = w;
        height = h;
    }

    @Implementation
    protected void onGLContextRestarted() {
        contextRestarts++;
    }

    @Implementation
    protected void setOffset(float xOffset) {
        offset = xOffset;
    }

    public static void reset() {
        settings = null;
        width = height = frames = touches = contextRestarts = lastTouchAction = 0;
        lastTouchX = lastTouchY = offset = 0;
    }

    public static String describe() {
        return "surface " + width + "x" + height + ", frames " + frames + ", context restarts " + contextRestarts
                + ", touches " + touches + " (last action " + lastTouchAction + " at " + lastTouchX + "," + lastTouchY
                + "), offset " + offset;
    }
}
