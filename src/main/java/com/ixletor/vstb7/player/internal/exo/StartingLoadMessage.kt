/*
 * Builds a log line carrying the initial load position, in milliseconds, only when invoked.
 */
package com.ixletor.vstb7.player.internal.exo

internal class StartingLoadMessage(
    private val initialPositionMs: Long,
) : () -> String {
    override fun invoke(): String {
        return "Starting load from $initialPositionMs"
    }
}
