/*
 * Defines how seek-bar preview thumbnails are requested, plus a builder that collects sprite-sheet
 * layout and caching options. The builder starts from fixed defaults and lets callers override
 * them through chained setters. build then packs the layout values into a ThumbnailPreviewConfig
 * and passes it to ThumbnailPreviewImpl with the sprite URL, video duration, download limit and
 * start position. Callers keep playbackState assigned and receive each Bitmap from getThumbnail
 * through a callback.
 */
package com.ixletor.vstb7.player.internal.preview

import android.content.Context
import android.graphics.Bitmap
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.player.preview.ThumbnailPreviewConfig

/**
 * Thumbnail preview class used to showcase preview for next or previous thumbnail
 * while scrubbing the seekBar.
 */
internal interface ThumbnailPreview{

    /**
     * Builder to set values for Thumbnail Preview class
     */
    class Builder(private val spriteURL : String) {

        /**
         * The default grid is 10 by 10, so 100 tiles; at 192 by 108 pixels each, that grid spans
         * 1920 by 1080 pixels.
         */
        private var noOfColumns: Int = 10
        private var noOfRows: Int = 10
        private var thumbnailHeight: Int = 108
        private var thumbnailWidth: Int = 192
        private var keyframeDurationMs: Long = 6000
        /**
         * Read once when the Builder is created, so the default equals the processor count at that
         * moment, for example 8 on an eight-core device.
         */
        private var maxConcurrentThumbnailDownloads: Int =
            Runtime.getRuntime().availableProcessors()

        /**
         * Indicates whether the bordering thumbnails should be prefetched.
         */
        private var isPrefetchRequired: Boolean = true

        /**
         * Indicates whether to delete the thumbnails from disk.
         */
        private var shouldDeleteFromDiskOnExit: Boolean = true

        /**
         * Initial position of the SEEKBAR thumb.
         */
        private var playerInitialPositionMs: Long = 0

        /**
         * No of columns in the given sprite image
         */
        fun noOfColumns(noOfColumns: Int): Builder {
            // Each setter stores the value as given, with no range check, so zero or negative
            // values reach build unchanged. Calling a setter twice keeps the last value, and
            // returning this lets calls chain.
            this.noOfColumns = noOfColumns
            return this
        }

        /**
         * No of rows in the given sprite image
         */
        fun noOfRows(noOfRows: Int): Builder {
            this.noOfRows = noOfRows
            return this
        }

        /**
         * Height of each sprite
         */
        fun thumbnailHeight(thumbnailHeight: Int): Builder {
            this.thumbnailHeight = thumbnailHeight
            return this
        }

        /**
         * Width of each sprite
         */
        fun thumbnailWidth(thumbnailWidth: Int): Builder {
            this.thumbnailWidth = thumbnailWidth
            return this
        }

        /**
         * Time gap between two thumbnail images
         */
        fun keyframeDuration(keyframeDurationMs: Long): Builder {
            this.keyframeDurationMs = keyframeDurationMs
            return this
        }

        /**
         * Maximum thumbnail images that should be downloaded
         * parallely in a batch.
         */
        fun maxConcurrentThumbnailDownloads(maxConcurrentThumbnailDownloads: Int): Builder {
            // Replaces the processor-count default and, like the other setters, accepts any Int.
            this.maxConcurrentThumbnailDownloads = maxConcurrentThumbnailDownloads
            return this
        }

        /**
         * Indicates whether the bordering thumbnails should be prefetched.
         */
        fun prefetchRequired(isPrefetchRequired: Boolean): Builder {
            this.isPrefetchRequired = isPrefetchRequired
            return this
        }

        /**
         * Indicates whether to delete the thumbnails from disk
         */
        fun shouldDeleteFromDiskOnExit(shouldDeleteFromDiskOnExit: Boolean): Builder {
            this.shouldDeleteFromDiskOnExit = shouldDeleteFromDiskOnExit
            return this
        }

        /**
         * Initial Position of the SEEKBAR thumb
         */
        fun playerInitialPositionMs(playerInitialPositionMs: Long): Builder {
            this.playerInitialPositionMs = playerInitialPositionMs
            return this
        }

        /**
         * Each call creates a new ThumbnailPreviewImpl from the current values, so one Builder can
         * build several previews. The download limit and initial position are passed as separate
         * arguments, not inside the config.
         */
        fun build(appContext : Context, videoDurationMs: Long): ThumbnailPreview {
            // The config arguments are positional, so their order must match
            // ThumbnailPreviewConfig's parameters; height and width are both Int, so swapping them
            // would still compile.
            return ThumbnailPreviewImpl(
                appContext = appContext,
                endpointURL = spriteURL,
                videoDurationMs = videoDurationMs,
                maxConcurrentThumbnailDownloads = maxConcurrentThumbnailDownloads,
                thumbnailPreviewConfig = ThumbnailPreviewConfig(
                    noOfColumns,
                    noOfRows,
                    thumbnailHeight,
                    thumbnailWidth,
                    keyframeDurationMs,
                    isPrefetchRequired,
                    shouldDeleteFromDiskOnExit
                ),
                playerInitialPositionMs
            )
        }
    }

    /**
     * Declared as var, so every implementation must accept assignment from callers.
     */
    var playbackState: PlaybackState

    /**
     * Retrieves the thumbnail image for the given position.
     *
     * @param positionMs : the position at which we want to retrieve the thumbnail image
     * @param thumbnailHandler : Handles the operation upon retrieval of the bitmap.
     */
    fun getThumbnail(positionMs: Long, thumbnailHandler : (Bitmap?) -> Unit)
}
