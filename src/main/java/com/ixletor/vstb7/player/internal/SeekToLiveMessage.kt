/*
 * Fixed trace text that SeekToLiveHandler logs before it jumps to the live edge.
 */
package com.ixletor.vstb7.player.internal

internal object SeekToLiveMessage: () -> String {

    override fun invoke(): String = "Seeking To Default Live Position"

}
