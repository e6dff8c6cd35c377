/*
 * Traces the disposal only and calls nothing on the adapter.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

internal class PlaybackDisposedLogAction(private val corePlayerLogger: Logger) : () -> Unit {
    override fun invoke() {
        corePlayerLogger.trace(PlaybackDisposedMessage)
    }
}
