/*
 * Runs once per progress tick. It turns the handler's whole-second progress into milliseconds, for
 * example 7 becomes 7000. It puts that value into a copy of the progress info, so the handler's
 * own info is left as it is. It then traces the copy, notifies the single listener and every
 * registered one, and queues message 0 again one second later.
 */
package com.ixletor.vstb7.player.internal.promo

import java.util.concurrent.TimeUnit

// Publishes the current progress to all listeners and schedules the next tick one second later.
internal class HandleMessageProgressCoroutine(
        private val handler: PromoPlayer.PromoPlaybackProgressHandler,
        private val player: PromoPlayer
) {
    fun run() {
        val progressMillis = TimeUnit.SECONDS.toMillis(handler.progress.toLong())
        val progressInfo = handler.progressInfo?.copy(currentAdProgressMs = progressMillis) ?: return

        player.logger.trace(HandleMessageLogMessage(progressInfo))
        player.adEventListener?.onAdPlaybackProgress(progressInfo)
        player.forEachAdListener(HandleMessageNotifyListener(progressInfo))

        handler.sendEmptyMessageDelayed(0, TimeUnit.SECONDS.toMillis(1))
    }
}
