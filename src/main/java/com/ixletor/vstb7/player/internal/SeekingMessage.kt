/*
 * Fixed trace text that SeekHandler logs before it forwards a seek.
 */
package com.ixletor.vstb7.player.internal

internal object SeekingMessage: () -> String {

    override fun invoke(): String = "Seeking"

}
