package pl.cybevio.hypno;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Pluggable creation and destruction of EGL contexts; createContext receives the requested client
 * version, which DefaultContextFactory turns into an attribute.
 */
interface EGLContextFactory {
    EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config, int render_client_version);
    void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context);
}
