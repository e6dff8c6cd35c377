/*
 * Fixed trace text that StoppingHandler logs before it stops the adapter.
 */
package com.ixletor.vstb7.player.internal

internal object StoppingMessage: () -> String {

    override fun invoke(): String = "Playback Stopping"

}
