/*
 * Encodes a bitmap as a small Base64 JPEG string after scaling its longer side to 512 pixels.
 */
package com.qp.presentation.utils.extensions

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

private const val MAX_ALLOWED_RESOLUTION = 512
/**
 * Null gives null. Otherwise the image is compressed at JPEG quality 25, and Base64.DEFAULT
 * inserts line breaks.
 */
fun Bitmap?.bitMapToString(): String? {
    return if(this!=null) {
        val bitMap = scaleToFitWidth(this)
        val baos = ByteArrayOutputStream()
        bitMap?.compress(Bitmap.CompressFormat.JPEG, 25, baos)
        Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
    } else{
        null
    }
}
/**
 * Keeps the aspect ratio using integer division: 1000x333 becomes 512x170, and squares take the
 * else branch. Smaller images are scaled up.
 */
private fun scaleToFitWidth(b: Bitmap): Bitmap? {
    val width: Int
    val height: Int
    if (b.width > b.height) {
        width = MAX_ALLOWED_RESOLUTION
        height = (b.height * MAX_ALLOWED_RESOLUTION / b.width).coerceAtLeast(1)
    } else {
        width = (b.width * MAX_ALLOWED_RESOLUTION / b.height).coerceAtLeast(1)
        height = MAX_ALLOWED_RESOLUTION
    }
    return Bitmap.createScaledBitmap(b, width, height, false)
}
