/*
 * Counts down a buffering timeout in one-second ticks, logging seconds left, and on expiry reports
 * playback error 533 to the adapter's listener.
 */
package com.ixletor.vstb7.player.internal.exo

import android.os.CountDownTimer

import com.ixletor.vstb7.player.playbackError

// Override CountDownTimer Class and define the countdown actions
internal class ExoPlayerAdapterBufferTimer(millis: Long, val adapter: ExoPlayerAdapter) :
    CountDownTimer(millis, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        adapter.adapterLogger.trace { "Buffering Countdown: ${millisUntilFinished / 1000L} seconds" }
    }

    override fun onFinish() {
        adapter.listener.onError(
            error = playbackError(
                errorCode = 533,
                errorMessage = "Error Occurred while Buffering Content."
            )
        )
        adapter.adapterLogger.trace { "Buffer Countdown Timer Expired" }
    }
}
