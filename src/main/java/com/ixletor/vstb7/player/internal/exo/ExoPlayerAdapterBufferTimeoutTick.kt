/*
 * Function object that reports the remaining buffering time in whole seconds; integer division
 * truncates, so 2999 ms prints as 2.
 */
package com.ixletor.vstb7.player.internal.exo

internal class ExoPlayerAdapterBufferTimeoutTick(private val millisUntilFinished: Long) : () -> String {
    override fun invoke(): String = "TimerBuffering : ${millisUntilFinished / 1000} Seconds "
}
