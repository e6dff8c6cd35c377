/*
 * Routes image cache operations to one of two stores: an in-memory cache sized by the config's
 * vmMemoryUsage, or a disk cache sized by diskSpaceUsage. The CacheUsagePolicy of each call picks
 * the store. Adds then pick the store's method from the runtime type of the image, BitmapInfo or
 * ByteArray. Reads pick it from the requested ImageType. Nothing is copied between the stores, so
 * an image is found only under the same policy it was added with.
 */
package com.ixletor.vstb7.cache.internal

import android.content.Context
import com.ixletor.vstb7.cache.BitmapInfo
import com.ixletor.vstb7.cache.CacheStrategy
import com.ixletor.vstb7.cache.ImageCache
import com.ixletor.vstb7.cache.ImageCache.CacheUsagePolicy
import com.ixletor.vstb7.cache.ImageCache.Config
import com.ixletor.vstb7.cache.ImageCache.ImageType
import com.ixletor.vstb7.cache.ImageRetrieveInfo
import com.ixletor.vstb7.internal.FoundationInternals

internal class CompositeImageCache(applicationContext: Context, cacheConfig: Config) : ImageCache {
    /**
     * Both stores are built together when the composite is constructed, each from its own part of
     * the config.
     */
    private val inMemoryCache = InMemoryImageCache(cacheConfig.vmMemoryUsage)
    private val diskCache = DiskImageCache(applicationContext, cacheConfig.diskSpaceUsage)
    companion object {
        // Bytes per kilobyte, and bytes per megabyte as 1024 × 1024 = 1048576.
        const val BT_KB_CONVERSION_FACTOR = 1024
        const val BT_MB_CONVERSION_FACTOR = 1048576
    }

    override fun addImage(imageUrl: String, cacheStrategy: CacheStrategy): Boolean {
        // The outer when switches on the image's type and the inner when on the policy. Each inner
        // when covers every CacheUsagePolicy value, so a known type always returns the store's own
        // Boolean. Any other image type returns false after a warning.
        val isAdded = when (cacheStrategy.image) {
            is BitmapInfo -> when (cacheStrategy.cacheUsagePolicy) {
                CacheUsagePolicy.MEMORY -> inMemoryCache.addBitmapImage(imageUrl, cacheStrategy.image as BitmapInfo)
                CacheUsagePolicy.DISK -> diskCache.addBitmapImage(imageUrl, cacheStrategy.image as BitmapInfo)
            }
            is ByteArray -> when (cacheStrategy.cacheUsagePolicy) {
                CacheUsagePolicy.MEMORY -> inMemoryCache.addJPEGImage(imageUrl, cacheStrategy.image as ByteArray)
                CacheUsagePolicy.DISK -> diskCache.addJPEGImage(imageUrl, cacheStrategy.image as ByteArray)
            }
            else -> {
                FoundationInternals.logger.warn { "Invalid image type, cannot add to cache" }
                false
            }
        }
        if (isAdded)
            FoundationInternals.logger.trace { "Image $imageUrl added to cache" }
        else
            FoundationInternals.logger.warn { "Image $imageUrl not added to cache" }

        return isAdded
    }

    /**
     * Uses the same dispatch as addImage for each pair, in list order. The stores' results are
     * dropped and nothing is logged on success. An empty list does nothing.
     */
    override fun addImageBatch(cacheStrategies: List<Pair<String, CacheStrategy>>) {
        cacheStrategies.forEach {
            when (it.second.image) {
                is BitmapInfo -> when (it.second.cacheUsagePolicy) {
                    CacheUsagePolicy.MEMORY -> inMemoryCache.addBitmapImage(it.first, it.second.image as BitmapInfo)
                    CacheUsagePolicy.DISK -> diskCache.addBitmapImage(it.first, it.second.image as BitmapInfo)
                }
                is ByteArray -> when (it.second.cacheUsagePolicy) {
                    CacheUsagePolicy.MEMORY -> inMemoryCache.addJPEGImage(it.first, it.second.image as ByteArray)
                    CacheUsagePolicy.DISK -> diskCache.addJPEGImage(it.first, it.second.image as ByteArray)
                }
                else -> {
                    FoundationInternals.logger.warn { "Invalid image type, cannot add to cache" }
                }
            }
        }
    }

    override fun getImage(imageRetrieveInfo: ImageRetrieveInfo): Any? {
        // The result's type depends on the store and the ImageType, so callers must cast it to
        // match the ImageType they asked for. Whatever the store returns is passed through
        // unchanged.
        return when (imageRetrieveInfo.cacheUsagePolicy) {
            CacheUsagePolicy.MEMORY ->
                when (imageRetrieveInfo.imageType) {
                    ImageType.BITMAP -> inMemoryCache.getBitmapImage(imageRetrieveInfo.imageUrl)
                    ImageType.JPEG -> inMemoryCache.getJPEGImage(imageRetrieveInfo.imageUrl)
                }
            CacheUsagePolicy.DISK ->
                when (imageRetrieveInfo.imageType) {
                    ImageType.BITMAP -> diskCache.getBitmapImage(imageRetrieveInfo.imageUrl)
                    ImageType.JPEG -> diskCache.getJPEGImage(imageRetrieveInfo.imageUrl)
                }
        }
    }

    override fun removeAll(shouldDeleteFromDiskOnExit: Boolean?) {
        inMemoryCache.removeAll()
        // Null is treated like false, so only an explicit true also clears the disk store.
        if (shouldDeleteFromDiskOnExit == true) {
            diskCache.removeAll()
            FoundationInternals.logger.trace { "Cleared both memory and disk cache." }
        } else
            FoundationInternals.logger.trace { "Cleared only memory cache." }
    }
}
