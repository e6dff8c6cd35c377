/*
 * What to read from an image cache: the image URL, its type and the level to read it from.
 */
package com.ixletor.vstb7.cache

data class ImageRetrieveInfo(
    val imageUrl: String,
    val imageType: ImageCache.ImageType,
    val cacheUsagePolicy: ImageCache.CacheUsagePolicy
)
