/*
 * Builds the log text for a video frame processing offset value, and produces the string only when
 * the log call invokes it.
 */
package com.ixletor.vstb7.player.audio.browser.internal

/**
 * Message to debug the Video Frame Processing Offset
 * value.
 */
internal class VideoFrameProcessingOffsetLogMessage(private val vfpo: Long) : () -> String {
    override fun invoke(): String {
        return "VFPO Monitor: VFPO value $vfpo"
    }
}
