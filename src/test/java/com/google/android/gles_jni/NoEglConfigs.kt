/*
 * The device's EGL (what EGLContext.getEGL() returns) for tests, as on a device without configurations. Robolectric
 * has no native EGL or GL (EGLImpl's and GLImpl's class set-up fails to link), and it never loads javax.* in its
 * sandbox, so EGLContext and EGL10 make their EGLImpl and GLImpl from the plain class path, where no shadow reaches
 * them: these two come first there. Every EGL call succeeds and eglGetConfigs counts no configurations, so a caller
 * asking for the largest texture size takes its own default; nothing draws through GLImpl.
 */
package com.google.android.gles_jni

import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.opengles.GL

class EGLImpl : EGL10 by Proxy.newProxyInstance(EGL10::class.java.classLoader, arrayOf(EGL10::class.java), { _, method, args ->
    if (method.name == "eglGetConfigs") (args[3] as IntArray?)?.set(0, 0)
    when (method.returnType) {
        Boolean::class.javaPrimitiveType -> true
        Int::class.javaPrimitiveType -> EGL10.EGL_SUCCESS
        else -> null
    }
}) as EGL10

class GLImpl : GL
