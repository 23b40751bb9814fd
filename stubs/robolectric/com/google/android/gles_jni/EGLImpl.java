/*
 * Stand-in for the device's EGL (the GPU), on the Robolectric class path only, where android-all's
 * EGLImpl would need native code. It hands out a display, a config, a context whose GL object is a
 * GL10 that does nothing, and a window surface, and says yes to every call but one: as on a device,
 * a window surface for a holder whose Surface is no longer valid is refused with an exception.
 */
package com.google.android.gles_jni;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

public class EGLImpl implements EGL10 {
    private final EGLDisplay display = new EGLDisplayImpl(1);
    private final EGLConfig config = new EGLConfigImpl(1);
    /**
     * Every GL10 call on this proxy returns false, 0 or null, so glGetString gives null, unlike a
     * device, which returns the driver's strings.
     */
    private final GL gl = (GL) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE
                    : method.getReturnType() == int.class ? Integer.valueOf(0) : null);
    private EGLContext current = EGL_NO_CONTEXT;

    public boolean eglChooseConfig(EGLDisplay d, int[] attribs, EGLConfig[] configs, int size, int[] num) {
        if (configs != null && size > 0)
            configs[0] = config;
        // Always reports one config whatever the attributes ask for, unlike a device, where the
        // count depends on them and can be zero.
        num[0] = 1;
        return true;
    }

    public boolean eglCopyBuffers(EGLDisplay d, EGLSurface s, Object pixmap) { return true; }

    public EGLContext eglCreateContext(EGLDisplay d, EGLConfig c, EGLContext share, int[] attribs) {
        return new EGLContext() {
            public GL getGL() { return gl; }
        };
    }

    public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig c, int[] attribs) { return new EGLSurfaceImpl(1); }

    public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig c, Object pixmap, int[] attribs) { return new EGLSurfaceImpl(1); }

    public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig c, Object window, int[] attribs) {
        // The holder comes from Robolectric's sandbox, whose android.view classes are not this loader's.
        try {
            ClassLoader sandbox = window.getClass().getClassLoader();
            Object surface = sandbox.loadClass("android.view.SurfaceHolder").getMethod("getSurface").invoke(window);
            if (!(Boolean) sandbox.loadClass("android.view.Surface").getMethod("isValid").invoke(surface))
                throw new IllegalArgumentException("the SurfaceHolder has no valid Surface");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return new EGLSurfaceImpl(1);
    }

    public boolean eglDestroyContext(EGLDisplay d, EGLContext c) { return true; }

    public boolean eglDestroySurface(EGLDisplay d, EGLSurface s) { return true; }

    public boolean eglGetConfigAttrib(EGLDisplay d, EGLConfig c, int attribute, int[] value) { value[0] = 0; return true; }

    public boolean eglGetConfigs(EGLDisplay d, EGLConfig[] configs, int size, int[] num) {
        return eglChooseConfig(d, null, configs, size, num);
    }

    public EGLContext eglGetCurrentContext() { return current; }

    public EGLDisplay eglGetCurrentDisplay() { return display; }

    /**
     * Stays EGL_NO_SURFACE even after eglMakeCurrent; a device returns the surface made current.
     */
    public EGLSurface eglGetCurrentSurface(int readdraw) { return EGL_NO_SURFACE; }

    public EGLDisplay eglGetDisplay(Object nativeDisplay) { return display; }

    public int eglGetError() { return EGL_SUCCESS; }

    public boolean eglInitialize(EGLDisplay d, int[] version) {
        if (version != null && version.length >= 2) {
            version[0] = 1;
            version[1] = 4;
        }
        return true;
    }

    public boolean eglMakeCurrent(EGLDisplay d, EGLSurface draw, EGLSurface read, EGLContext c) {
        current = c;
        return true;
    }

    public boolean eglQueryContext(EGLDisplay d, EGLContext c, int attribute, int[] value) { value[0] = 0; return true; }

    public String eglQueryString(EGLDisplay d, int name) { return ""; }

    public boolean eglQuerySurface(EGLDisplay d, EGLSurface s, int attribute, int[] value) { value[0] = 0; return true; }

    public boolean eglReleaseThread() { return true; }

    public boolean eglSwapBuffers(EGLDisplay d, EGLSurface s) { return true; }

    public boolean eglTerminate(EGLDisplay d) { return true; }

    public boolean eglWaitGL() { return true; }

    public boolean eglWaitNative(int engine, Object bindTarget) { return true; }
}
