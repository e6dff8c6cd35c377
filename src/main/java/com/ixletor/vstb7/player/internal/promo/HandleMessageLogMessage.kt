/*
 * Lazy log text: the progress snapshot's string form, built only when invoke is called.
 */
package com.ixletor.vstb7.player.internal.promo

import com.ixletor.vstb7.player.ad.AdProgressInfo

internal class HandleMessageLogMessage(private val progressInfo: AdProgressInfo) : () -> String {
    override fun invoke(): String = progressInfo.toString()
}
