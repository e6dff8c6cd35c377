/*
 * Fixed trace text that EndOfSourceHandler logs when the source finishes.
 */
package com.ixletor.vstb7.player.internal

internal object EndOfSourceMessage: () -> String {

    override fun invoke(): String = "Ending Playback - End of Source"

}
