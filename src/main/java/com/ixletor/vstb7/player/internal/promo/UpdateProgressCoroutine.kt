/*
 * Pushes the handler's progress info unchanged, without the seconds-to-milliseconds stamping, to
 * the trace log and to every listener. It then posts message 0 right away instead of one second
 * later.
 */
package com.ixletor.vstb7.player.internal.promo

// Publishes the handler's progress to all listeners and triggers an immediate progress message.
internal class UpdateProgressCoroutine(
        private val player: PromoPlayer,
        private val handler: PromoPlayer.PromoPlaybackProgressHandler
) {
    fun run() {
        player.logger.trace(UpdateProgressLogMessage(handler))
        handler.progressInfo?.let { player.adEventListener?.onAdPlaybackProgress(it) }
        player.forEachAdListener(UpdateProgressNotifyListener(handler))
        handler.sendEmptyMessage(0)
    }
}
