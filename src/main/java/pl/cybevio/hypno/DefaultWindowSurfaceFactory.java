package pl.cybevio.hypno;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

class DefaultWindowSurfaceFactory implements EGLWindowSurfaceFactory {

    /**
     * Blocks the calling thread until EGL returns a surface. A thrown error, such as a native window
     * that is no longer valid, is logged and ends the attempts with null.
     */
    public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object native_window) {
        EGLSurface result = null;
        // keep retrying until the surface gets created
        while (result == null) {
            try {
                result = egl.eglCreateWindowSurface(display, config, native_window, null);
            } catch (Throwable t) {
                LogUtil.e("createWindowSurface()", t.toString());
                return null;
            } finally {
                // Waits 10 ms between attempts. Interrupts are ignored, so interrupting the thread
                // does not end the loop.
                if (result == null)
                   try { Thread.sleep(10); } catch (InterruptedException d) {};
            }
        }
        return result;
    }

    public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
        egl.eglDestroySurface(display, surface);
    }
}
