/*
 * Stand-in for the device's GL binding, on the Robolectric class path only: android-all's GLImpl
 * needs native code, and EGL10's constants create one. It does nothing.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

public class GLImpl implements GL {
}
