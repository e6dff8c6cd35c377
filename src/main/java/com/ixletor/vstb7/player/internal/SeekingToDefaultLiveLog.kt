/*
 * Constant message supplier that SeekToLiveEdgeAction logs before seeking.
 */
package com.ixletor.vstb7.player.internal

internal object SeekingToDefaultLiveLog : () -> String {
    override fun invoke() = "Seeking To Default Live Position"
}
