/*
 * Copies the audio and video samples of a source file between two times into a new MP4 with
 * MediaExtractor and MediaMuxer, without decoding. Tracks are chosen and added to the muxer first.
 * Then the extractor seeks, the muxer starts, and samples are copied with times shifted to begin
 * at zero until one passes the end time. Both native objects are released in finally, even when a
 * step throws.
 */
package com.qp.creator.utils

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.File
import java.nio.ByteBuffer

/** Cuts a clip out of a video without re-encoding: the samples between the two times are copied into a new MP4. */
object TrimUtils {

    /**
     * Writes the part of [src] from [startMs] to [endMs] into a new file in [dstDir] and returns
     * it. The cut starts at the sync frame at or before [startMs].
     */
    @JvmStatic
    fun trimVideo(src: File, dstDir: File, startMs: Int, endMs: Int): File {
        dstDir.mkdirs()
        // The name carries the current millisecond, so successive trims into one directory get new
        // names.
        val dst = File(dstDir, "trimmed_${System.currentTimeMillis()}.mp4")
        val extractor = MediaExtractor()
        var muxer: MediaMuxer? = null
        try {
            extractor.setDataSource(src.absolutePath)
            muxer = MediaMuxer(dst.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            // Maps each extractor track index to its muxer track index. Only tracks entered here
            // are selected, so only they yield samples.
            val tracks = HashMap<Int, Int>()
            // The read buffer is 1 MiB unless a track declares a larger KEY_MAX_INPUT_SIZE, so no
            // sample overflows it.
            var maxInput = 1024 * 1024
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                if (mime.startsWith("video/") || mime.startsWith("audio/")) {
                    extractor.selectTrack(i)
                    // addTrack has to happen before muxer.start below.
                    tracks[i] = muxer.addTrack(format)
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        maxInput = maxOf(maxInput, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE))
                    }
                }
            }
            // Multiplying by 1000L widens to Long before the product is formed, e.g. 3_000_000 ms
            // becomes 3_000_000_000 µs without Int overflow.
            val startUs = startMs * 1000L
            val endUs = endMs * 1000L
            // The clip can begin before startMs: with key frames every 1 s, a start of 2_500 ms
            // begins at 2_000 ms.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
            muxer.start()
            val buffer = ByteBuffer.allocate(maxInput)
            val info = MediaCodec.BufferInfo()
            var firstUs = -1L
            while (true) {
                info.size = extractor.readSampleData(buffer, 0)
                // A negative size means the selected tracks have no more samples.
                if (info.size < 0) break
                val timeUs = extractor.sampleTime
                // The first sample later than endUs ends the copy for every track.
                if (timeUs > endUs) break
                if (firstUs < 0) firstUs = timeUs
                info.offset = 0
                // For example, firstUs 2_000_000 and a sample at 2_040_000 are written at 40_000.
                info.presentationTimeUs = timeUs - firstUs
                info.flags = if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0)
                    MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
                val track = tracks[extractor.sampleTrackIndex]
                if (track != null) muxer.writeSampleData(track, buffer, info)
                extractor.advance()
            }
            // stop runs only when the loop ends normally; on an exception, finally releases the
            // muxer without stopping it.
            muxer.stop()
        } finally {
            muxer?.release()
            extractor.release()
        }
        return dst
    }
}
