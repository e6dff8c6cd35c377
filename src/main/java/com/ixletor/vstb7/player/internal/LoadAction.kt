/*
 * Asks the context's player adapter to load, with no trace log first.
 */
package com.ixletor.vstb7.player.internal

@Suppress("FunctionName")
internal class LoadAction(
    private val context: PlayerContext
) : () -> Unit {
    override fun invoke() {
        context.playerAdapter.load()
    }
}
