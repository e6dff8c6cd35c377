/*
 * Builds the error log text naming the payload of an active track whose type is UNKNOWN, and
 * produces the string only when invoked.
 */
package com.ixletor.vstb7.player.audio.browser.internal

/**
 * Message logged when an active track of unknown type just got selected
 */
internal class UnknownTrackTypeMessage(private val params: Any?) : () -> String {
    override fun invoke(): String {
        return "Active track of unknown type just got selected: $params"
    }

}
