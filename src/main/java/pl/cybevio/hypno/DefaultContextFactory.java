/*
 * Creates and destroys EGL contexts, requesting a client API version through the
 * EGL_CONTEXT_CLIENT_VERSION attribute 0x3098.
 */
package pl.cybevio.hypno;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

class DefaultContextFactory implements EGLContextFactory {
    private int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config, int render_client_version) {
        int[] attrib_list = {EGL_CONTEXT_CLIENT_VERSION, render_client_version,
                EGL10.EGL_NONE };

        // A version of 0 passes no attribute list, so EGL uses its default; a value such as 2
        // requests an OpenGL ES 2 context. No shared context is used.
        return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, (render_client_version != 0) ? attrib_list : null);
    }

    public void destroyContext(EGL10 egl, EGLDisplay display,
            EGLContext context) {
        egl.eglDestroyContext(display, context);
    }
}
