package pl.cybevio.hypno;

/**
 * JNI binding of the native renderer library. The native side reads the Settings it is made
 * with, including the layer snapshots that Settings.process() refreshes.
 */
public class NativeInterface
{
    static
    {
        System.loadLibrary("hypno");
    }

    Settings settings;

    NativeInterface(Settings s)
    {
        settings = s;
        init(s);
    }

    private native void init(Settings s);

    native void onMotionEvent(MotionEventWrapper event);

    native void updateApp(boolean ignoreFrameTime, float accelerationX, float accelerationY, int orientation);

    native void windowChanged(int width, int height);

    native void onGLContextRestarted();

    native void setOffset(float xOffset);
}
