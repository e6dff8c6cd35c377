/*
 * Provides helpers that check and request the READ_PHONE_STATE permission, build an HMAC-SHA256
 * signature as lowercase hex, and prefix a string with the app's package name.
 */
package com.qp.base.presentation.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.qp.base.presentation.constants.AppConstants
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * %02x formats a Byte as its unsigned value in two lowercase digits, so -1 becomes "ff" and 10
 * becomes "0a".
 */
fun toHexString(b: Byte): CharSequence {
    return String.format("%02x", b)
}

/**
 * Returns 0 when granted, 2 when the system says a rationale should be shown, and 1 otherwise.
 */
fun Activity.checkReadPhoneStatePermission(): Int {
    val permissionCheck = ContextCompat.checkSelfPermission(
        this,
        android.Manifest.permission.READ_PHONE_STATE
    )

    if (permissionCheck == PackageManager.PERMISSION_GRANTED) return 0

    if (ActivityCompat.shouldShowRequestPermissionRationale(
            this, android.Manifest.permission.READ_PHONE_STATE
        )) {
        return 2
    } else {
        return 1
    }
}

/**
 * The outcome is delivered to the Activity's onRequestPermissionsResult with permissionCode as the
 * request code.
 */
fun Activity.requestReadPhoneStatePermission(permissionCode: Int) {
    ActivityCompat.requestPermissions(
        this,
        AppConstants.phonePermission,
        permissionCode
    )
}

fun String.getHMACToken(requestTimeStamp: String, secretKey: String): String {
    val secretKeySpec = SecretKeySpec(secretKey.toByteArray(), "HmacSHA256")
    val mac = Mac.getInstance("HmacSHA256")
    mac.init(secretKeySpec)
    // Joins the receiver, the timestamp and the secret with "||"; for example "abc" with "123" and
    // "k" signs "abc||123||k", with that same secret also serving as the HMAC key.
    val data = this + "||" + requestTimeStamp + "||" + secretKey
    return mac.doFinal(data.toByteArray()).joinToString(separator = "") {
        toHexString(it)
    }
}

/**
 * For example "cb" in package com.x gives "com.x_cb"; with a null context the receiver is returned
 * unchanged.
 */
fun String.getRedirectionUri(appContext: Context?): String{
    return appContext?.packageName?.plus("_")?.plus(this) ?: this
}
