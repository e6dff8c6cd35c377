/*
 * An image to cache (a BitmapInfo or JPEG bytes) and the level to keep it in.
 */
package com.ixletor.vstb7.cache

data class CacheStrategy(val image: Any, val cacheUsagePolicy: ImageCache.CacheUsagePolicy)
