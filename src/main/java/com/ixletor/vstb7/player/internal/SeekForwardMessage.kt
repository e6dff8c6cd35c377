/*
 * Fixed trace text that SeekForwardHandler logs before each forward seek.
 */
package com.ixletor.vstb7.player.internal

internal object SeekForwardMessage: () -> String {

    override fun invoke(): String = "Seeking Forward"

}
