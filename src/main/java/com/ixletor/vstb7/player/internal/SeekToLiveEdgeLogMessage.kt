/*
 * Supplies the trace text that SeekToLiveEdgeAction logs before it jumps to the default live
 * position.
 */
package com.ixletor.vstb7.player.internal

@Suppress("FunctionName")
internal object SeekToLiveEdgeLogMessage : () -> String {
    override fun invoke(): String {
        return "Seek To Default Live Position"
    }
}
