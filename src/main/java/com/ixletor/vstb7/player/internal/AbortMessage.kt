/*
 * Builds AbortPlayback's trace text from the Abort event's error; any other event type makes the
 * cast throw.
 */
package com.ixletor.vstb7.player.internal

internal class AbortMessage(private val event: PlayerEvent): () -> String {

    override fun invoke(): String = "Aborting Playback with ${(event as PlayerEvent.UserEvent.Abort).error}"

}
