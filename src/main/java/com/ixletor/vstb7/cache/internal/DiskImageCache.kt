/*
 * Keeps image files in a thumbnails directory under the app's disk cache, keyed by the MD5 hex
 * digest of each image URL. Construction works out the directory and a size budget in KB. The add
 * methods compare that budget with the summed size of files already in the directory, create a
 * file whose name starts with the key, and write the bytes on an IO coroutine. The get methods
 * read back the first file whose name starts with the key, on the caller's thread. Every method
 * shares diskCacheDir and the budget, which init sets once.
 */
package com.ixletor.vstb7.cache.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ixletor.vstb7.cache.BitmapInfo
import com.ixletor.vstb7.internal.FoundationInternals
import com.ixletor.vstb7.util.computeDiskCacheDir
import com.ixletor.vstb7.util.getCacheQuota
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class DiskImageCache(private val applicationContext: Context, private val diskSpaceUsage: Int?) {

    /**
     * Configuration parameters for DiskImageCache
     */
    class Config {
        companion object {
            const val DISK_CACHE_THUMBNAIL_SUBDIR = "thumbnails"
            /**
             * The usage percentage is taken as diskSpaceUsage / MAX_DISK_SPACE_USAGE_FACTOR of the
             * quota, so this value stands for the whole quota.
             */
            const val MAX_DISK_SPACE_USAGE_FACTOR = 100
            /**
             * Divisor applied when no positive usage is given, so the budget is half of the quota.
             */
            const val DEFAULT_DISK_SPACE_USAGE = 2
            const val GENERATE_CACHE_KEY_ALGORITHM = "MD5"
            /**
             * Base used to render the digest as hex text for the key.
             */
            const val RADIX = 16
        }
    }

    private lateinit var diskCacheDir: File
    /**
     * Budget in KB. Reading it before assignment throws IllegalStateException, and
     * initializeDiskCache assigns it only when a quota is available.
     */
    private var initialCacheSizeKB: Int by Delegates.notNull()
    /**
     * Logs failures from the background writes, because by then the add method has already
     * returned to its caller.
     */
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        FoundationInternals.logger.error {
            "Error occurred in DiskImageCache: $throwable" +
                    " Please check if you have the necessary permissions to read/write into the disk storage."
        }
    }
    /**
     * SupervisorJob keeps one failed write from cancelling the other pending writes, and
     * Dispatchers.IO moves blocking file output off the caller's thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + errorHandler)

    /**
     * Runs after the property initializers above, so the scope exists and the directory and budget
     * are set before any public call.
     */
    init {
        initializeDiskCache()
    }

    /**
     * This method will compute the directory to store images and the quota for DiskImageCache
     */
    private fun initializeDiskCache() {
        // Create a path pointing to thumbnail storage dir
        diskCacheDir = computeDiskCacheDir(applicationContext, Config.DISK_CACHE_THUMBNAIL_SUBDIR)

        // Converts the quota from bytes to KB, and is null when getCacheQuota gives null.
        val totalCacheSizeKB: Int? = getCacheQuota(applicationContext, diskCacheDir)?.div(CompositeImageCache.BT_KB_CONVERSION_FACTOR)?.toInt()

        // Calculate the maximum cache size that we allow
        // Use 50% of total space for disk cache by default if diskSpaceUsage is not provided or invalid
        val maxCacheSizeKB = when {
            // Example: a usage of 25 gives 25 * quota / 100, so the budget is a quarter of the quota.
            // A usage of 30 gives 30 percent of the quota.
            diskSpaceUsage != null && diskSpaceUsage in 1..Config.MAX_DISK_SPACE_USAGE_FACTOR ->
                totalCacheSizeKB?.let { (it.toLong() * diskSpaceUsage / Config.MAX_DISK_SPACE_USAGE_FACTOR).toInt() }
            else -> totalCacheSizeKB?.div(Config.DEFAULT_DISK_SPACE_USAGE)
        }
        // The budget is assigned only when a quota was found; otherwise the failure is only
        // logged.
        maxCacheSizeKB?.let {
            initialCacheSizeKB = it
            FoundationInternals.logger.trace { "Initial Disk Cache Size (KB): $initialCacheSizeKB" }
        } ?: FoundationInternals.logger.trace { "Failed to initialize DiskImageCache" }
    }

    /**
     * Checks if there is enough space to store the image in the cache
     */
    private fun hasFreeSpace(requiredStorageSpaceKB: Long): Boolean {
        return try {
            var currentDirectorySizeBytes: Long = 0
            // Directory size is the sum of the lengths of its direct children. When listFiles
            // returns null, for example when the directory is absent, the size counts as zero.
            diskCacheDir.listFiles()?.forEach {
                val fileSizeInBytes = it.length()
                FoundationInternals.logger.trace { "File size in bytes: $fileSizeInBytes" }
                currentDirectorySizeBytes += fileSizeInBytes
            }
            // converting bytes to KB and computing the free space in KB to make the comparison
            val freeSpaceKB = initialCacheSizeKB - currentDirectorySizeBytes / CompositeImageCache.BT_KB_CONVERSION_FACTOR
            return (freeSpaceKB >= requiredStorageSpaceKB)
        } catch (e: IOException) {
            FoundationInternals.logger.trace { e.toString() }
            false
        } catch (e: IllegalStateException) {
            FoundationInternals.logger.trace { e.toString() }
            false
        }
    }

    /**
     * This method will generate an MD5 hash value to be used as the cache key
     */
    private fun generateCacheKey(imageUrl: String): String {
        val messageDigest = MessageDigest.getInstance(Config.GENERATE_CACHE_KEY_ALGORITHM)
        val digest = messageDigest.digest(imageUrl.toByteArray(StandardCharsets.UTF_8))
        // Signum 1 keeps the number non-negative. Leading zero digits are dropped, so a key can be
        // shorter than 32 characters.
        return BigInteger(1, digest).toString(Config.RADIX)
    }

    /**
     * Add a Bitmap into the DiskImageCache
     *
     * @param imageUrl
     * URL of the image to be cached
     * @param bitmapInfo
     * BitmapInfo which includes the image bitmap and relevant compression parameters
     *
     * @return boolean value indicating success or failure
     */
    fun addBitmapImage(imageUrl: String, bitmapInfo: BitmapInfo): Boolean {
        // The key is the file-name prefix, and the get methods match files on it with startsWith.
        val key = generateCacheKey(imageUrl)
        // byteCount is the uncompressed pixel size, so the space check uses that figure rather
        // than the compressed output size.
        val imageSizeKB = bitmapInfo.bitmap.byteCount / CompositeImageCache.BT_KB_CONVERSION_FACTOR
        var result = false
        try {

            if (hasFreeSpace(imageSizeKB.toLong())) {
                // Creates an empty file at once, named from the key plus random digits and a
                // ".tmp" suffix, so the later write has a fixed target.
                val tempFile: File = File.createTempFile(key, null, diskCacheDir)
                // The write finishes later on the IO scope, so true means the write was scheduled,
                // not that the bytes are on disk.
                coroutineScope.launch {
                    FileOutputStream(tempFile).use { out ->
                        bitmapInfo.bitmap.compress(bitmapInfo.compressFormat, bitmapInfo.quality, out)
                        out.flush()
                    }
                }
                result = true
            } else {
                FoundationInternals.logger.trace { "Not enough space to cache an image with URL: $imageUrl" }
            }
        } catch (e: IOException) {
            FoundationInternals.logger.trace { e.toString() }
        }
        return result
    }

    /**
     * Add a JPEG image into the DiskImageCache
     *
     * @param imageUrl
     * URL of the image to be cached
     * @param image
     * JPEG image corresponding to the specified URL
     *
     * @return boolean value indicating success or failure
     */
    fun addJPEGImage(imageUrl: String, image: ByteArray): Boolean {
        val key = generateCacheKey(imageUrl)
        val imageSizeKB = image.size / CompositeImageCache.BT_KB_CONVERSION_FACTOR
        var result = false
        try {
            if (hasFreeSpace(imageSizeKB.toLong())) {
                // If any file already starts with this key, the method returns true without
                // writing a second copy.
                diskCacheDir.listFiles()?.forEach {
                    if (it.name.startsWith(key)) {
                        FoundationInternals.logger.trace { "Image $imageUrl already in cache" }
                        return true
                    }
                }
                // Bytes go to a staging file whose name does not start with the key, and it is
                // renamed to a key-prefixed name only after the write completes.
                val tempFile: File = File.createTempFile("tmp$key", null, diskCacheDir)
                coroutineScope.launch {
                    try {
                        FileOutputStream(tempFile).use { out ->
                            out.write(image)
                            out.flush()
                        }
                        if (!tempFile.renameTo(File(diskCacheDir, tempFile.name.removePrefix("tmp")))) {
                            throw IOException("Unable to move ${tempFile.name} into the cache")
                        }
                    } catch (e: Exception) {
                        tempFile.delete()
                        throw e
                    }
                }
                result = true
            } else {
                FoundationInternals.logger.error { "Not enough space to cache an image with URL: $imageUrl" }
            }
        } catch (e: IOException) {
            FoundationInternals.logger.trace { e.toString() }
        }
        return result
    }

    /**
     * Given a URL, retrieve a bitmap from the DiskImageCache if it exists
     *
     * @param imageUrl
     * URL of the image to be retrieved
     *
     * @return Retrieved Bitmap or null if image is not found
     */
    fun getBitmapImage(imageUrl: String): Bitmap? {
        val key = generateCacheKey(imageUrl)
        return try {
            // The return inside the lambdas leaves the whole function with the decoded bitmap.
            return diskCacheDir.listFiles()?.let { diskFileList ->
                if (diskFileList.isNotEmpty()) {
                    // Takes the first match in listFiles order, which File does not define.
                    diskFileList.find { it.name.startsWith(key) }?.let { file ->
                        FileInputStream(file).use { BitmapFactory.decodeStream(it) }
                    }?.let {
                        // Reached only when a match decodes to a non-null bitmap; a null decode
                        // falls through to the "not found" log.
                        return it
                    }
                }
                FoundationInternals.logger.trace { "No Image corresponding to $imageUrl found in the cache" }
                null
            } ?: run {
                // Handles a null listFiles result, meaning the directory is missing or cannot be
                // listed.
                FoundationInternals.logger.trace { "No Image corresponding to $imageUrl found in the cache" }
                null
            }
        } catch (e: IOException) {
            FoundationInternals.logger.trace { e.toString() }
            null
        }
    }

    /**
     * Given a URL, retrieve a JPEG image from the DiskImageCache if it exists
     *
     * @param imageUrl
     * URL of the image to be retrieved
     *
     * @return Retrieved ByteArray or null if image is not found
     */
    fun getJPEGImage(imageUrl: String): ByteArray? {
        val key = generateCacheKey(imageUrl)
        return try {
            return diskCacheDir.listFiles()?.let { diskFileList ->
                if (diskFileList.isNotEmpty()) {
                    // Loads the whole file into memory and returns the stored bytes unchanged.
                    diskFileList.find { it.name.startsWith(key) }?.let { file ->
                        file.readBytes()
                    }?.let {
                        return it
                    }
                }
                FoundationInternals.logger.trace { "No Image corresponding to $imageUrl found in the cache" }
                null
            } ?: run {
                FoundationInternals.logger.trace { "No Image corresponding to $imageUrl found in the cache" }
                null
            }
        } catch (e: IOException) {
            FoundationInternals.logger.trace { e.toString() }
            null
        }
    }

    /**
     * Clear the DiskImageCache and delete all the files
     */
    fun removeAll() {
        // Deletes the thumbnails directory itself along with its files. It returns false as soon
        // as one deletion fails, which can leave some files in place.
        if (diskCacheDir.deleteRecursively()) {
            FoundationInternals.logger.trace { "Cleared all thumbnails from disk cache" }
        } else {
            FoundationInternals.logger.error { "Unable to clear all thumbnails from disk cache." }
        }
    }
}
