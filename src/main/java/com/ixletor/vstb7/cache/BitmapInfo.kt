/*
 * A bitmap to cache, with the format and quality it is compressed in on disk.
 */
package com.ixletor.vstb7.cache

import android.graphics.Bitmap

data class BitmapInfo(
    val bitmap: Bitmap,
    val compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    val quality: Int = 100
)
