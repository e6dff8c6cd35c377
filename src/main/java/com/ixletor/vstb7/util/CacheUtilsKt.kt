/*
 * Chooses an on-disk cache directory and estimates how many bytes may be stored there.
 * computeDiskCacheDir builds the path and creates the directory, and its result can be passed to
 * getCacheQuota. getCacheQuota asks StorageManager on API 26 and later, or falls back to free
 * space from StatFs.
 */
package com.ixletor.vstb7.util

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager

import com.ixletor.vstb7.internal.FoundationInternals

import java.io.File

/**
 * Retrieves the directory for caching files, creating it if needed.
 * The external cache is preferred unless external storage is removable and not mounted.
 */
fun computeDiskCacheDir(applicationContext: Context, directory: String): File {
    // The external cache is used when storage is mounted or built in, and a null externalCacheDir
    // still falls back to the internal cacheDir.
    val cachePath = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() ||
        !Environment.isExternalStorageRemovable()
    ) applicationContext.externalCacheDir?.path ?: applicationContext.cacheDir.path
    else applicationContext.cacheDir.path

    val diskCacheDir = File(cachePath + File.separator + directory)

    // mkdirs returns false when the directory already exists, and the result is not checked, so
    // repeat calls return the same File.
    diskCacheDir.mkdirs()

    return diskCacheDir
}

/**
 * Returns the cache quota of the provided directory in bytes, or null if it can't be determined.
 * Below API Level 26 the available space of the directory is returned instead.
 */
fun getCacheQuota(applicationContext: Context, diskCacheDir: File): Long? {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val storageManager = applicationContext.getSystemService(
                StorageManager::class.java
            )!!
            storageManager.getCacheQuotaBytes(storageManager.getUuidForPath(diskCacheDir))
        } else {
            val statFs = StatFs(diskCacheDir.path)

            // Free bytes equal free blocks times block size, for example 1000 blocks of 4096 bytes
            // give 4,096,000.
            statFs.availableBlocksLong * statFs.blockSizeLong
        }.also { cacheQuota ->
            FoundationInternals.logger.trace { "Cache Quota: $cacheQuota" }
        }
    } catch (e: Exception) {
        // Any exception from the storage lookups is logged at trace level and reported as null.
        FoundationInternals.logger.trace { e.toString() }
        null
    }
}
