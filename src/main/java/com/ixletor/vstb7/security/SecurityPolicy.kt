/*
 * Checks whether the device can be trusted for protected playback. The base check (a rooted
 * device: su binaries or a test-keys build) always runs; the policies in the list add checks of
 * their own (an attached debugger, a debuggable app, an emulator). A failure carries the reason.
 */
package com.ixletor.vstb7.security

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Debug
import com.ixletor.vstb7.async.Result
import java.io.File

object SecurityPolicy {
    const val CHECK_FOR_DEBUGGER_ATTACHED = 1
    const val CHECK_FOR_DEBUGGABLE_APP = 2
    const val CHECK_FOR_EMULATOR = 3

    @JvmField
    val CHECK_FOR_ALL_ADDITIONAL_SECURITY_CHECKS =
        listOf(CHECK_FOR_DEBUGGER_ATTACHED, CHECK_FOR_DEBUGGABLE_APP, CHECK_FOR_EMULATOR)
}

private val SU_PATHS = listOf(
    "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk",
    "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su"
)

fun checkSecurityPolicies(context: Context, securityPolicy: List<Int>): Result<Unit, String> {
    if (Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() }) {
        return Result.Failure("Device is rooted")
    }
    securityPolicy.forEach { policy ->
        when (policy) {
            SecurityPolicy.CHECK_FOR_DEBUGGER_ATTACHED ->
                if (Debug.isDebuggerConnected()) return Result.Failure("Debugger is attached")
            SecurityPolicy.CHECK_FOR_DEBUGGABLE_APP ->
                if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
                    return Result.Failure("Application is debuggable")
                }
            SecurityPolicy.CHECK_FOR_EMULATOR ->
                if (Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish") ||
                    Build.HARDWARE.contains("ranchu") || Build.PRODUCT.contains("sdk")
                ) return Result.Failure("Device is an emulator")
        }
    }
    return Result.Success(Unit)
}
