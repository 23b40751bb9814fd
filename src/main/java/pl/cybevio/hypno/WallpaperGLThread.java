package pl.cybevio.hypno;

import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renders the wallpaper on its surface: creates the GLES 2 context, hands size changes to the
 * renderer and draws frames while visible, at most as many a second as Settings.FPSLimit allows.
 */
class WallpaperGLThread extends Thread {
    /** Frames a second for each FPSLimit value; 0 is no limit. */
    private static final int[] FPS_LIMITS = {0, 40, 30, 20};

    private final SurfaceHolder holder;
    private final GLES20Renderer renderer;
    private final Settings settings;
    private final EGLConfigChooser configChooser = new ConfigChooser();
    private final EGLContextFactory contextFactory = new DefaultContextFactory();
    private final EGLWindowSurfaceFactory surfaceFactory = new DefaultWindowSurfaceFactory();

    private boolean visible;
    private boolean exit;
    private boolean sizeChanged;
    private int width, height;

    WallpaperGLThread(SurfaceHolder holder, GLES20Renderer renderer, Settings settings) {
        this.holder = holder;
        this.renderer = renderer;
        this.settings = settings;
    }

    synchronized void onWindowResize(int w, int h) {
        width = w;
        height = h;
        sizeChanged = true;
        notifyAll();
    }

    synchronized void setVisible(boolean v) {
        visible = v;
        notifyAll();
    }

    void requestExitAndWait() {
        synchronized (this) {
            exit = true;
            notifyAll();
        }
        try {
            join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void run() {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, new int[2]);
        EGLConfig config = configChooser.chooseConfig(egl, display);
        EGLContext context = contextFactory.createContext(egl, display, config, 2);
        EGLSurface surface = surfaceFactory.createWindowSurface(egl, display, config, holder);
        if (surface == null) {
            contextFactory.destroyContext(egl, display, context);
            egl.eglTerminate(display);
            return;
        }
        egl.eglMakeCurrent(display, surface, surface, context);
        GL10 gl = (GL10) context.getGL();

        renderer.onSurfaceCreated(gl, config);
        renderer.onEGLContextCreated();
        try {
            while (true) {
                boolean changed;
                int w, h;
                synchronized (this) {
                    while (!exit && (!visible || width == 0 || height == 0))
                        wait();
                    if (exit)
                        break;
                    changed = sizeChanged;
                    sizeChanged = false;
                    w = width;
                    h = height;
                }
                if (changed)
                    renderer.onSurfaceChanged(gl, w, h);

                long start = System.nanoTime();
                renderer.onDrawFrame(gl);
                egl.eglSwapBuffers(display, surface);

                int fps = FPS_LIMITS[settings.FPSLimit.Value];
                if (fps > 0) {
                    long waitMs = 1000 / fps - (System.nanoTime() - start) / 1000000;
                    if (waitMs > 0)
                        Thread.sleep(waitMs);
                }
            }
        } catch (InterruptedException e) {
            // ends the thread
        } finally {
            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            surfaceFactory.destroySurface(egl, display, surface);
            contextFactory.destroyContext(egl, display, context);
            egl.eglTerminate(display);
        }
    }
}
