/*
 * Builds the trace text for an abort from the error in the event, which must be a UserEvent.Abort
 * or the cast throws.
 */
package com.ixletor.vstb7.player.internal

@Suppress("FunctionName")
internal class AbortLogMessage(private val event: PlayerEvent) : () -> String {
    override fun invoke(): String {
        return "Aborting Playback with ${(event as PlayerEvent.UserEvent.Abort).error}"
    }
}
