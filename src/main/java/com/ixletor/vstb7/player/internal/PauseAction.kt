/*
 * Pauses the context's player adapter directly, with no trace log first.
 */
package com.ixletor.vstb7.player.internal

@Suppress("FunctionName")
internal class PauseAction(
    private val context: PlayerContext
) : () -> Unit {
    override fun invoke() {
        context.playerAdapter.pause()
    }
}
