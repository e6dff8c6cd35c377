/*
 * The memory level of the image cache: bitmaps and JPEG bytes in LRU caches sized by their bytes,
 * sharing the given number of megabytes (default: an eighth of the VM's maximum memory).
 */
package com.ixletor.vstb7.cache.internal

import android.graphics.Bitmap
import android.util.LruCache
import com.ixletor.vstb7.cache.BitmapInfo

internal class InMemoryImageCache(vmMemoryUsage: Int?) {
    private val maxSizeKB = vmMemoryUsage?.let { it * 1024 } ?: (Runtime.getRuntime().maxMemory() / CompositeImageCache.BT_KB_CONVERSION_FACTOR / 8).toInt()

    private val bitmaps = object : LruCache<String, Bitmap>(maxSizeKB / 2) {
        override fun sizeOf(key: String, value: Bitmap) = value.byteCount / CompositeImageCache.BT_KB_CONVERSION_FACTOR
    }

    private val jpegs = object : LruCache<String, ByteArray>(maxSizeKB / 2) {
        override fun sizeOf(key: String, value: ByteArray) = value.size / CompositeImageCache.BT_KB_CONVERSION_FACTOR
    }

    fun addBitmapImage(imageUrl: String, bitmapInfo: BitmapInfo): Boolean {
        bitmaps.put(imageUrl, bitmapInfo.bitmap)
        return true
    }

    fun addJPEGImage(imageUrl: String, image: ByteArray): Boolean {
        jpegs.put(imageUrl, image)
        return true
    }

    fun getBitmapImage(imageUrl: String): Bitmap? = bitmaps.get(imageUrl)

    fun getJPEGImage(imageUrl: String): ByteArray? = jpegs.get(imageUrl)

    fun removeAll() {
        bitmaps.evictAll()
        jpegs.evictAll()
    }
}
