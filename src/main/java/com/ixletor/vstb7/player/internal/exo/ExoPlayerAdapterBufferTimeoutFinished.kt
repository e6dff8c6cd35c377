/*
 * Singleton function object that returns a fixed message saying an error was thrown when the
 * buffering timer timed out.
 */
package com.ixletor.vstb7.player.internal.exo

internal object ExoPlayerAdapterBufferTimeoutFinished : () -> String {
    override fun invoke(): String {
        return "Error Thrown on TimerBuffering Timeout"
    }
}
