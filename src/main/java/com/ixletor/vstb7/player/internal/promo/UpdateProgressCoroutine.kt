/*
 * Stamps the handler's whole-second progress, in milliseconds, into its progress info, then pushes
 * that info to the trace log and to every listener. It then posts message 0 one second later.
 */
package com.ixletor.vstb7.player.internal.promo

import java.util.concurrent.TimeUnit

// Publishes the handler's progress to all listeners and schedules the next progress message.
internal class UpdateProgressCoroutine(
        private val player: PromoPlayer,
        private val handler: PromoPlayer.PromoPlaybackProgressHandler
) {
    fun run() {
        handler.progressInfo = handler.progressInfo?.copy(currentAdProgressMs = TimeUnit.SECONDS.toMillis(handler.progress))
        player.logger.trace(UpdateProgressLogMessage(handler))
        handler.progressInfo?.let { player.adEventListener?.onAdPlaybackProgress(it) }
        player.forEachAdListener(UpdateProgressNotifyListener(handler))
        handler.sendEmptyMessageDelayed(0, 1000L)
    }
}
