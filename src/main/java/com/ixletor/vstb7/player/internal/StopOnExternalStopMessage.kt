/*
 * Same text as ExternalStopMessage; StopOnExternalStop logs it before it stops the adapter.
 */
package com.ixletor.vstb7.player.internal

internal object StopOnExternalStopMessage: () -> String {

    override fun invoke(): String = "Playback Stopped Externally"

}
