/*
 * Defers building an event's log text until the function is invoked.
 */
package com.ixletor.vstb7.player.audio.browser.internal

internal class EventLogMessage(val event: Any?) : () -> String {
    override fun invoke(): String = "Event: $event"
}
