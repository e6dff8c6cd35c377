/*
 * Calls play on the context's player adapter and logs nothing.
 */
package com.ixletor.vstb7.player.internal

internal class PlayAction(private val context: PlayerContext) : () -> Unit {

    override fun invoke() {
        context.playerAdapter.play()
    }

}
