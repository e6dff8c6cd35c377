/*
 * Fixed trace text that ExternalStartHandler logs when playback starts externally.
 */
package com.ixletor.vstb7.player.internal

internal object ExternalStartMessage: () -> String {

    override fun invoke(): String = "Playback Started Externally"

}
