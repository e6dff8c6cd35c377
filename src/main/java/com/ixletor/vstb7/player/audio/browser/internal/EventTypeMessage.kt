/*
 * Builds the log text naming a received event code, and produces the string only when invoked.
 */
package com.ixletor.vstb7.player.audio.browser.internal

/**
 * Log message: received the specified Event Type
 */
internal class EventTypeMessage(private val event: Int) : () -> String {
    override fun invoke(): String {
        return "Event Type: $event"
    }
}
