/*
 * A two-level image cache (memory and disk): images are added with a CacheStrategy saying where to
 * keep them and read back by URL, level and type. The Factory creates the composite cache of a
 * configuration, whose usages (memory in MB, disk as a share of the cache quota) default when null.
 */
package com.ixletor.vstb7.cache

import android.content.Context
import com.ixletor.vstb7.cache.internal.CompositeImageCache

interface ImageCache {

    fun addImage(imageUrl: String, cacheStrategy: CacheStrategy): Boolean

    fun addImageBatch(cacheStrategies: List<Pair<String, CacheStrategy>>)

    fun getImage(imageRetrieveInfo: ImageRetrieveInfo): Any?

    fun removeAll(shouldDeleteFromDiskOnExit: Boolean?)

    interface Config {
        val vmMemoryUsage: Int?
            get() = null
        val diskSpaceUsage: Int?
            get() = null
    }

    enum class CacheUsagePolicy { MEMORY, DISK }

    enum class ImageType { BITMAP, JPEG }

    object Factory {
        @JvmStatic
        fun createImageCache(applicationContext: Context, config: Config): ImageCache =
            CompositeImageCache(applicationContext, config)
    }
}
