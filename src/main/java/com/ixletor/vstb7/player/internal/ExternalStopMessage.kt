/*
 * Fixed trace text that DisposeOnExternalStop logs before it disposes the adapter.
 */
package com.ixletor.vstb7.player.internal

internal object ExternalStopMessage: () -> String {

    override fun invoke(): String = "Playback Stopped Externally"

}
