/*
 * Base64 coding over android.util.Base64, with single-line output; the URL-safe alphabet and the
 * omission of padding are chosen per call.
 */
package com.ixletor.vstb7.util

import android.util.Base64

@Suppress("ClassName")
object _Base64 {
    const val BASE64_DEFAULT = Base64.DEFAULT
    const val BASE64_URL_SAFE = Base64.URL_SAFE

    @JvmStatic
    @JvmOverloads
    fun encodeBase64(bytes: ByteArray, flags: Int = BASE64_DEFAULT, noPadding: Boolean = false): String =
        Base64.encodeToString(bytes, flags or Base64.NO_WRAP or (if (noPadding) Base64.NO_PADDING else 0))

    @JvmStatic
    fun decodeBase64ToArray(text: String): ByteArray = Base64.decode(text, Base64.DEFAULT)
}
