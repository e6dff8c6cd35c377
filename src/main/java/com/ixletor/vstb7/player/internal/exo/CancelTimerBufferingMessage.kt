/*
 * Fixed log text produced on invoke, noting buffering-timer cancellation.
 */
package com.ixletor.vstb7.player.internal.exo

internal object CancelTimerBufferingMessage : () -> String {
    override fun invoke() = "Cancel TimerBuffering on Buffering State"
}
