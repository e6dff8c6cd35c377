/*
 * Traces the end of source and does nothing else, so its effect matches EndOfSourceAction.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger

/**
 * @see EndOfSourceLogMessage
 */
internal class EndOfSourceLogAction(
    private val corePlayerLogger: Logger
) : () -> Unit {
    override fun invoke() {
        corePlayerLogger.trace(EndOfSourceLogMessage)
    }
}
