/*
 * Lazy log text from the handler's progress info, read when invoke runs.
 */
package com.ixletor.vstb7.player.internal.promo

internal class UpdateProgressLogMessage(private val handler: PromoPlayer.PromoPlaybackProgressHandler) : () -> String {
    override fun invoke(): String = handler.progressInfo.toString()
}
