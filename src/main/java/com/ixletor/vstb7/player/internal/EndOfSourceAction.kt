/*
 * Only traces the end of source and does not stop or dispose the adapter.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

/**
 * @see EndOfSourceMessage
 */
internal class EndOfSourceAction(private val corePlayerLogger: Logger) : () -> Unit {
    override fun invoke() {
        corePlayerLogger.trace(EndOfSourceMessage)
    }
}
