/*
 * Serves scrub-bar preview thumbnails by cropping single frames out of grid-shaped sprite images
 * downloaded from a URL template. getThumbnail looks for the sprite as a decoded bitmap in memory,
 * then as JPEG bytes on disk, and otherwise downloads it. A download stores the bytes on disk,
 * decodes them into memory and serves any queued requests for the same sprite. When the instance
 * is created, it can prefetch every sprite to disk in a start-position-aware order. Moving
 * playbackState to STOPPING or IDLE clears the cache and cancels every coroutine, so no later
 * downloads run.
 */
package com.ixletor.vstb7.player.internal.preview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.conviva.instrumentation.tracker.UrlConnectionInstrumentation
import com.ixletor.vstb7.cache.BitmapInfo
import com.ixletor.vstb7.cache.CacheStrategy
import com.ixletor.vstb7.cache.ImageCache
import com.ixletor.vstb7.cache.ImageRetrieveInfo
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.internal.defaultCorePlayerLogger
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.player.preview.ThumbnailPreviewConfig
import java.net.URL
import java.util.Collections
import kotlin.math.ceil
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each sprite holds noOfColumns x noOfRows thumbnails, one per keyframe interval, laid out row by
 * row, so one sprite covers columns*rows*keyframeDurationMs of the timeline.
 */
internal class ThumbnailPreviewImpl(
    private val appContext: Context,
    private val endpointURL: String,
    private val videoDurationMs: Long,
    private val maxConcurrentThumbnailDownloads: Int,
    private val thumbnailPreviewConfig: ThumbnailPreviewConfig?,
    private val playerInitialPositionMs: Long
) : ThumbnailPreview {

    companion object {
        /**
         * When true, init creates no sprite cache and starts no prefetch, so only the pure
         * position and ordering helpers can be used.
         */
        var isRunningUnitTests = false
    }

    private lateinit var internalPlaybackState: PlaybackState
    /**
     * Each assignment is forwarded to the observable below, which reacts to the stop and idle
     * states.
     */
    override var playbackState: PlaybackState
        get() { return internalPlaybackState }
        set(value) {
            internalPlaybackState = value
            playbackStateChangeObserver = value
        }

    private val logger: Logger = defaultCorePlayerLogger

    /**
     * Exceptions that escape launched downloads, such as network I/O failures, are only logged, so
     * one failed sprite does not crash the player or cancel its sibling jobs.
     */
    private val errorHandler = CoroutineExceptionHandler { _, _ ->
        logger.error { "Error occurred in getting thumbnail" }
    }

    private val coroutineScope = CoroutineScope(SupervisorJob() + errorHandler + Dispatchers.IO)

    /**
     * While true, cache misses in getThumbnail are queued in pendingHandlers instead of starting
     * their own download. They are served when the prefetch download of their sprite completes.
     */
    private var isPrefetching = false

    // Sprite grid layout and thumbnail size, with defaults when no config is given
    private val noOfColumns: Int = thumbnailPreviewConfig?.noOfColumns ?: 10
    private val noOfRows: Int = thumbnailPreviewConfig?.noOfRows ?: 10
    private val thumbnailHeight: Int = thumbnailPreviewConfig?.thumbnailHeight ?: 108
    private val thumbnailWidth: Int = thumbnailPreviewConfig?.thumbnailWidth ?: 192

    private val keyframeDurationMs: Long = thumbnailPreviewConfig?.keyframeDurationMs ?: 6000
    private val isPrefetchRequired: Boolean = thumbnailPreviewConfig?.isPrefetchRequired ?: true
    private val shouldDeleteFromDiskOnExit: Boolean = thumbnailPreviewConfig?.shouldDeleteFromDiskOnExit ?: true

    private val pendingHandlers = Collections.synchronizedList(mutableListOf<Pair<Long, (Bitmap?) -> Unit>>()) // A list of download requests with the position in milliseconds and the corresponding handler
    private val downloadsInProgressTracker = Collections.synchronizedList(mutableListOf<String>()) // Sprite URLs currently being downloaded
    private var downloadingJobs = mutableListOf<Pair<Job, String>>() // Tracking the download jobs in progress with their sprite URL


    /**
     * With the defaults, 10*10*6000 = 600,000 ms, so each sprite spans ten minutes of video.
     */
    private val eachSpriteDurationMs = noOfColumns * noOfRows * keyframeDurationMs // Duration of one sprite in milliseconds
    /**
     * Estimated size of a decoded ARGB sprite. With the defaults, 192*108*100*4/1024 = 8100 KB.
     * getDecodedSprite checks this against free heap.
     */
    private val eachSpriteSizeKb = thumbnailWidth * thumbnailHeight * noOfColumns * noOfRows * 4 / 1024
    private val imageCacheConfig = object : ImageCache.Config {}

    /**
     * Starts at IDLE and reacts only to a change, so a first assignment of IDLE does nothing.
     * STOPPING or IDLE empties the cache, from disk too when shouldDeleteFromDiskOnExit is set,
     * and cancels the scope. A cancelled scope starts no new coroutines, so this instance cannot
     * download again.
     */
    private var playbackStateChangeObserver by Delegates.observable(PlaybackState.IDLE) {
            _, oldValue, newValue ->
        if (oldValue !== newValue) {
            when (newValue) {
                PlaybackState.STOPPING, PlaybackState.IDLE -> {
                    if (shouldDeleteFromDiskOnExit) logger.trace { "Removing all sprites from the cache" } else logger.trace { "Removing sprites only from memory but not disk" }
                    spriteCache.removeAll(shouldDeleteFromDiskOnExit)
                    coroutineScope.cancel()
                }
                else -> null
            }
        }
    }

    /**
     * Assigned in init only when not running unit tests. Every cache lookup needs it to be set.
     */
    private lateinit var spriteCache: ImageCache


    override fun getThumbnail(
        positionMs: Long,
        thumbnailHandler: (Bitmap?) -> Unit,
    ) {
        // Rounds down to the start of the keyframe, for example 13,500 ms becomes 12,000 ms. Only
        // the sprite URL uses the rounded value, and cropping uses the raw position, which lies in
        // the same keyframe.
        val quanSpritePos = positionMs - positionMs % keyframeDurationMs
        val spriteURL = getSpriteURLByTimelinePosition(quanSpritePos)
        val imageBitmap = spriteCache.getImage(
            ImageRetrieveInfo(
                spriteURL, ImageCache.ImageType.BITMAP,
                ImageCache.CacheUsagePolicy.MEMORY
            )
        )
        // A decoded bitmap in memory is cropped straight away. A crop failure still calls the
        // handler, with null.
        if (imageBitmap != null) {
            logger.trace { "Getting bitmap image from memory cache" }
            var thumbnail: Bitmap? = null
            try {
                thumbnail = getThumbnailFromSprite(imageBitmap as Bitmap, positionMs)
            } catch (e: RuntimeException) {
                logger.trace { "Error occurred in reading image file for $spriteURL : $e" }
            }
            thumbnailHandler(thumbnail)
        } else {
            val imageJpeg = spriteCache.getImage(
                ImageRetrieveInfo(
                    spriteURL, ImageCache.ImageType.JPEG,
                    ImageCache.CacheUsagePolicy.DISK
                )
            )
            // A disk hit is decoded and promoted into the memory cache, so the next request for
            // this sprite takes the fast path. If decoding fails, the code falls through to a
            // download.
            if (imageJpeg != null) {
                logger.trace { "Getting jpeg image from disk cache" }
                val decodedImg = getDecodedSprite(imageJpeg)
                if (decodedImg != null) {
                    val bitmap = BitmapInfo(decodedImg)
                    spriteCache.addImage(spriteURL, CacheStrategy(bitmap, ImageCache.CacheUsagePolicy.MEMORY))
                    thumbnailHandler(getThumbnailFromSprite(decodedImg, positionMs))
                    return
                }
            }
            if (!isPrefetching) {
                downloadAndCacheSprite(positionMs, spriteURL, thumbnailHandler)
            } else {
                logger.trace { "Prefetching in progress" }
                pendingHandlers.add(positionMs to thumbnailHandler)
            }
        }
    }


    private fun getSpriteURLByTimelinePosition(positionMs: Long): String {
        // Sprite numbers start at 1. With 600,000 ms sprites, position 1,250,000 gives
        // 1,250,000/600,000 + 1 = 3, which replaces the "~index~" placeholder.
        return endpointURL.replace("~index~", (positionMs / eachSpriteDurationMs + 1).toString())
    }

    private fun getSpriteURLBySpriteNumber(number: Long): String {
        return endpointURL.replace("~index~", (number).toString())
    }

    /**
     * Reads the whole response into memory on the IO dispatcher. Before returning the bytes, it
     * serves every queued handler whose position maps to this URL.
     */
    private suspend fun downloadCompressedSprite(spriteURL: String): ByteArray {
        return withContext(Dispatchers.IO) {
            UrlConnectionInstrumentation.openStream(URL(spriteURL)).use { input ->
                input.readBytes()
            }
        }.also {
            //After downloading the compressed sprite, iterate through the pending handlers and
            //fulfill those same positions which can be fulfilled using the same compressed image
            fulfillPendingHandlersForSprite(spriteURL, it)
        }
    }

    @Suppress("ComplexMethod")
    private fun downloadAndCacheSprite(
        positionMs: Long,
        spriteURL: String,
        thumbnailHandler: (Bitmap?) -> Unit
    ) {
        logger.trace { "Image not found in cache" }

        // At most one download per sprite URL is started. Later requests for the same URL only
        // queue their handler. Finished jobs are pruned first, so the concurrency limit counts
        // only live downloads.
        if (!downloadsInProgressTracker.contains(spriteURL)) {
            downloadsInProgressTracker.add(spriteURL)
            pendingHandlers.add(positionMs to thumbnailHandler)
            removeCompletedDownloads()
            limitConcurrentDownloads()

            val imageDownloadJob = coroutineScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.IO) {
                    val input = try {
                        downloadCompressedSprite(spriteURL)
                    } finally {
                        downloadsInProgressTracker.remove(spriteURL)
                    }
                    // The compressed bytes go to disk first. The decoded bitmap then goes to
                    // memory and serves the queued handlers for this URL.
                    spriteCache.addImage(spriteURL, CacheStrategy(input, ImageCache.CacheUsagePolicy.DISK))
                        .let {
                            val decodedImg = getDecodedSprite(input)
                            decodedImg?.apply {
                                val bitmap = BitmapInfo(this)
                                spriteCache.addImage(spriteURL, CacheStrategy(bitmap, ImageCache.CacheUsagePolicy.MEMORY))
                                fulfillPendingHandlersForSprite(spriteURL, this)
                            }
                        }
                }
            }
            // Jobs are appended in launch order, so index 0 is always the oldest, which
            // limitConcurrentDownloads cancels.
            downloadingJobs.add(imageDownloadJob to spriteURL)
        } else {
            logger.trace { "Sprite download in progress for position $positionMs" }
            pendingHandlers.add(positionMs to thumbnailHandler)
        }
    }

    /**
     * Returns the pixel x offset of the thumbnail within its sprite. Position 1,500,000 with
     * defaults gives keyframe 250, sprite 2 starting at 1,200,000, local keyframe 50 and column 50
     * % 10 = 0, so x = 0.
     */
    internal fun getSpritePositionX(positionMs: Long) = run {
        var relativePositionMs = positionMs
        // A position exactly at the end of the video would index one keyframe past the grid.
        // Stepping back 10 ms keeps it in the last keyframe.
        if (relativePositionMs == videoDurationMs) relativePositionMs -= 10

        val totalKeyframes = relativePositionMs / keyframeDurationMs
        val totalSpritesBefore = (totalKeyframes / noOfColumns / noOfRows).toInt()
        val spritePositionMs = totalSpritesBefore * eachSpriteDurationMs
        val actualKeyframe = ((relativePositionMs - spritePositionMs) / keyframeDurationMs).toInt()
        val ithPos = actualKeyframe.rem(noOfColumns)
        thumbnailWidth * ithPos
    }


    /**
     * Same keyframe arithmetic as getSpritePositionX, but takes the row. For 1,500,000 ms, local
     * keyframe 50 / 10 = row 5, so y = 5*108 = 540.
     */
    internal fun getSpritePositionY(positionMs: Long) = run {
        var relativePositionMs = positionMs
        if (relativePositionMs == videoDurationMs) relativePositionMs -= 10

        val totalKeyframes = relativePositionMs / keyframeDurationMs
        val totalSpritesBefore = (totalKeyframes / noOfColumns / noOfRows).toInt()
        val spritePositionMs = totalSpritesBefore * eachSpriteDurationMs
        val actualKeyframe = ((relativePositionMs - spritePositionMs) / keyframeDurationMs).toInt()
        val jthPos = actualKeyframe / noOfColumns
        thumbnailHeight * jthPos
    }


    private fun getThumbnailFromSprite(
        decodedImg: Bitmap,
        positionMs: Long
    ): Bitmap? {
        val bitmap: Bitmap?
        if (hasEnoughMemory(thumbnailWidth * thumbnailHeight * 4 / 1024)) {
            try {
                // Bitmap.createBitmap throws IllegalArgumentException when the rectangle falls
                // outside the source, for example with a short last sprite. That case is caught
                // and yields null.
                bitmap = Bitmap.createBitmap(
                    decodedImg,
                    getSpritePositionX(positionMs),
                    getSpritePositionY(positionMs), thumbnailWidth, thumbnailHeight
                )

            } catch (e: RuntimeException) {
                logger.trace { "Error occurred in cropping image file for position $positionMs : $e" }
                return null
            }
        } else {
            logger.trace { "Memory not sufficient to decode the image for position $positionMs" }
            return null
        }
        return bitmap
    }

    private fun removeCompletedDownloads() {
        val completedDownloads = mutableListOf<Pair<Job, String>>()
        downloadingJobs.forEach {
            if (it.first.isCompleted) {
                completedDownloads.add(it)
            }
        }
        downloadingJobs.removeAll(completedDownloads)
    }

    private fun limitConcurrentDownloads() {
        // When the limit is reached, the oldest download is cancelled to make room. Its URL stays
        // in downloadsInProgressTracker until the cancelled download finishes.
        if (downloadingJobs.size >= maxConcurrentThumbnailDownloads) {
            //Cancel the oldest executing job
            downloadingJobs[0].apply {
                first.cancel()
            }
            downloadingJobs.removeAt(0)

        }
    }

    /**
     * Accepts either a decoded Bitmap or raw JPEG bytes, and decodes the bytes when needed.
     * Nothing happens if decoding fails.
     */
    private fun fulfillPendingHandlersForSprite(spriteURL: String, decodedSpriteOrSpriteJPEG: Any) {
        val decodedSprite = if (decodedSpriteOrSpriteJPEG is Bitmap) decodedSpriteOrSpriteJPEG else
            getDecodedSprite(decodedSpriteOrSpriteJPEG)

        if (decodedSprite != null) {
            // Iterates over a snapshot, so handlers appended to pendingHandlers during the loop do
            // not disturb the iteration.
            val handlers = pendingHandlers.toMutableList()
            for (handler in handlers) {
                if (getSpriteURLByTimelinePosition(handler.first) == spriteURL && pendingHandlers.remove(handler)) {
                    val thumb = getThumbnailFromSprite(decodedSprite, handler.first)
                    logger.trace { "Fulfilling pending handler for position ${handler.first}" }
                    handler.second(thumb)
                }
            }
        }
    }

    private suspend fun prefetchSprites() {
        // Sprite count is rounded up. For example, 2,700,000 ms / 600,000 = 4.5 gives 5 sprites,
        // the last one partly filled.
        val totalSprites = ceil(videoDurationMs.toFloat() / eachSpriteDurationMs).toLong()
        val playerStartPosInSprite = ((playerInitialPositionMs / eachSpriteDurationMs) + 1)

        // Starting in the first sprite prefetches forward and starting in the last prefetches
        // backward. Any other start alternates outward from the start sprite.
        if (playerStartPosInSprite == 1L) {
            prefetchSequentially(totalSprites)
        } else if (playerStartPosInSprite == totalSprites) {
            prefetchSequentially(totalSprites, true)
        } else {
            val downloadOrder = getDynamicPrefetchingOrder(playerInitialPositionMs, totalSprites, eachSpriteDurationMs)
            prefetchDynamically(downloadOrder)
        }

        logger.trace { "Prefetching sprites for thumbnail preview complete" }
        alreadyPrefetchedSprites = true
        isPrefetching = false
    }


    private suspend fun prefetchDynamically(downloadOrder: List<Long>) {
        var batchNum = 1
        // Finds the last even index. For a 5-element order that is 4, so the pairs are (0,1),
        // (2,3) and (4). An empty order gives -1 and skips the loop.
        val lastIndex = (0..downloadOrder.size - 1 step 2).lastOrNull() ?: -1
        if (lastIndex >= 0)
        for (i in 0..lastIndex step 2) {
            val downloadJobsList = mutableListOf<Job>()
            val spriteNumber1 = downloadOrder[i]
            if (isAlreadyInDiskCache(spriteNumber1)) {
                logger.trace { "Sprite $spriteNumber1 already in disk cache" }
            } else {
                val job = returnDownloadJob(spriteNumber1)
                downloadJobsList.add(job)
            }
            if (i + 1 < downloadOrder.size) {
                val spriteNumber2 = downloadOrder[i + 1]
                if (isAlreadyInDiskCache(spriteNumber2)) {
                    logger.trace { "Sprite $spriteNumber2 already in disk cache" }
                } else {
                    val job = returnDownloadJob(spriteNumber2)
                    downloadJobsList.add(job)
                }
            }
            // Waits for both downloads of the pair before starting the next one, so dynamic
            // prefetch runs at most two downloads at a time, whatever
            // maxConcurrentThumbnailDownloads is.
            downloadJobsList.joinAll()
            logger.trace { "Batch $batchNum finished downloading" }
            batchNum++
        }

    }

    private suspend fun prefetchSequentially(n: Long, isReversePrefetch: Boolean? = false) {
        if (isReversePrefetch != false) {
            // Runs n/max + 1 passes. With n = 5 and max 2, a reverse pass fetches 5,4 then 3,2
            // then 1, and the inner loop stops at sprite 0.
            val loopEndNum = (n / maxConcurrentThumbnailDownloads).toLong()
            var startVal = n
            for (i in 0..(loopEndNum)) {
                val downloadJobsList = mutableListOf<Job>()
                for (j in startVal downTo (startVal - maxConcurrentThumbnailDownloads + 1)) {
                    if (j < 1) break
                    if (isAlreadyInDiskCache(j)) {
                        logger.trace { "Sprite $j already in disk cache" }
                    } else {
                        val job = returnDownloadJob(j)
                        downloadJobsList.add(job)
                    }
                }
                downloadJobsList.joinAll()
                startVal -= maxConcurrentThumbnailDownloads
                logger.trace { "Batch $i finished downloading" }
            }

        } else {
            // Forward prefetch with n = 5 and max 2 fetches 1,2 then 3,4 then 5. The inner loop
            // stops once j exceeds n.
            val loopEndNum = (n / maxConcurrentThumbnailDownloads).toLong()
            var startVal = 1L
            for (i in 0..loopEndNum) {
                val downloadJobsList = mutableListOf<Job>()
                for (j in startVal..(startVal + maxConcurrentThumbnailDownloads - 1)) {
                    if (j > n) break
                    if (isAlreadyInDiskCache(j)) {
                        logger.trace { "Sprite $j already in disk cache" }
                    } else {
                        val job = returnDownloadJob(j)
                        downloadJobsList.add(job)
                    }
                }
                downloadJobsList.joinAll()
                startVal += maxConcurrentThumbnailDownloads
                logger.trace { "Batch $i finished downloading" }
            }
        }
    }

    /**
     * Prefetch downloads store only the JPEG bytes on disk. Decoding waits until getThumbnail asks
     * for the sprite, but downloadCompressedSprite still serves any queued handlers for that URL.
     */
    private fun returnDownloadJob(spriteNumber: Long): Job {
        val spriteURL = getSpriteURLBySpriteNumber(spriteNumber)
        val job = coroutineScope.launch(Dispatchers.IO) {
            val input = downloadCompressedSprite(spriteURL)
            logger.trace { "Downloading sprite $spriteURL" }
            if (spriteCache.addImage(
                    spriteURL,
                    CacheStrategy(input, ImageCache.CacheUsagePolicy.DISK)
                )
            )
                logger.trace { "Added sprite $spriteNumber to cache" }
            else
                logger.error { "No image added to cache" }

        }
        return job
    }

    /**
     * Builds an order that starts at the player's sprite and then alternates one after and one
     * before it. A side that runs out wraps to the other end. With 6 sprites starting at sprite 2,
     * the result is 2, 3, 1, 4, 6, 5.
     */
    internal fun getDynamicPrefetchingOrder(
        playerStartPosMs: Long,
        totalNumSprites: Long,
        eachSpriteDurationMs: Long
    ): List<Long> {
        val playerStartPos = (playerStartPosMs / eachSpriteDurationMs) + 1
        val downloadOrder = mutableListOf(playerStartPos)
        var afterPlayerStartPosShifter = 1L
        var beforePlayerStartPosShifter = 1L
        var isRemainingIterateAfter = false
        var isRemainingIterateBefore = false
        // Each pass adds up to two entries and stops as soon as the list holds totalNumSprites
        // numbers.
        while (downloadOrder.size < totalNumSprites.toInt()) {
            val spriteNumAfterPlayerStartPos = playerStartPos + afterPlayerStartPosShifter
            if (!isRemainingIterateAfter && spriteNumAfterPlayerStartPos <= totalNumSprites) {
                downloadOrder.add(spriteNumAfterPlayerStartPos)
            } else {
                if (!isRemainingIterateAfter) {
                    // Past the last sprite: continue from the first one
                    afterPlayerStartPosShifter = 1L
                    isRemainingIterateAfter = true
                }
                // After wrapping, the after-side counts upward from sprite 1, reusing its shifter
                // as the sprite number.
                downloadOrder.add(afterPlayerStartPosShifter)
            }

            if (downloadOrder.size >= totalNumSprites.toInt()) break

            val spriteNumBeforePlayerStartPos = playerStartPos - beforePlayerStartPosShifter
            if (!isRemainingIterateBefore && spriteNumBeforePlayerStartPos > 0) {
                downloadOrder.add(spriteNumBeforePlayerStartPos)
            } else {
                if (!isRemainingIterateBefore) {
                    // Before the first sprite: continue from the last one
                    isRemainingIterateBefore = true
                    beforePlayerStartPosShifter = 0L
                }
                // After wrapping, the before-side counts downward from the last sprite, because
                // the shifter is reset to 0 here and then incremented.
                downloadOrder.add(totalNumSprites - beforePlayerStartPosShifter)
            }
            afterPlayerStartPosShifter++
            beforePlayerStartPosShifter++
        }
        return downloadOrder
    }


    /**
     * Checks the disk cache for the JPEG bytes of sprite number j. The prefetch loops use it to
     * skip sprites that are already stored.
     */
    private fun isAlreadyInDiskCache(j: Long): Boolean {
        val spriteURL = getSpriteURLBySpriteNumber(j)
        val image = spriteCache.getImage(
            ImageRetrieveInfo(
                spriteURL, ImageCache.ImageType.JPEG,
                ImageCache.CacheUsagePolicy.DISK
            )
        )
        return image != null
    }

    /**
     * A non-ByteArray argument makes the cast throw ClassCastException, which is caught as a
     * RuntimeException and yields null. BitmapFactory.decodeByteArray itself returns null for data
     * it cannot decode.
     */
    private fun getDecodedSprite(spriteJPEG: Any?): Bitmap? {
        var decodedImg: Bitmap? = null
        if (hasEnoughMemory(eachSpriteSizeKb)) {
            try {
                decodedImg = BitmapFactory.decodeByteArray(spriteJPEG as ByteArray, 0, spriteJPEG.size)

            } catch (e: RuntimeException) {
                logger.trace { "Error occurred in reading image file : $e" }
                return null
            }
        } else {
            logger.trace { "Memory not sufficient to decode the image" }
            return null
        }
        return decodedImg
    }

    /**
     * Free heap is the maximum heap minus what is in use. For example, a 262,144 KB maximum with
     * 200,000 KB used leaves 62,144 KB, enough for an 8100 KB sprite. The comparison is strict, so
     * an exact match counts as not enough.
     */
    private fun hasEnoughMemory(requiredSizeInKb: Int): Boolean {
        val runtime = Runtime.getRuntime()
        val usedMemInBytes = runtime.totalMemory() - runtime.freeMemory()
        val usedMemInKB = (usedMemInBytes / 1024L).toInt()
        val maxHeapSizeInKB = runtime.maxMemory() / 1024L
        val availableHeapSizeInKB = (maxHeapSizeInKB - usedMemInKB).toInt()

        logger.trace { "Maximum available memory: $availableHeapSizeInKB" }
        logger.trace { "Required memory: $requiredSizeInKb" }

        return requiredSizeInKb < availableHeapSizeInKB
    }


    /**
     * Declared before init, so it is already false when init reads it.
     */
    private var alreadyPrefetchedSprites = false

    init {
        if (!isRunningUnitTests) {
            spriteCache = ImageCache.Factory.createImageCache(appContext, imageCacheConfig)
            // The flag is set before launching, but isPrefetching only becomes true once the
            // coroutine runs. A getThumbnail call in between still starts its own download.
            if (isPrefetchRequired && !alreadyPrefetchedSprites && !isPrefetching) {
                alreadyPrefetchedSprites = true
                coroutineScope.launch(Dispatchers.IO) {
                    isPrefetching = true
                    prefetchSprites()
                }
            }
        }
        logger.trace { "Thumbnail preview initialised" }
        logger.trace { "Each sprite needs $eachSpriteSizeKb to be stored" }
    }
}
