/*
 * Fixed trace text that SeekBackHandler logs before each backward seek.
 */
package com.ixletor.vstb7.player.internal

internal object SeekBackMessage: () -> String {

    override fun invoke(): String = "Seeking Back"

}
