/*
 * Builds a log line stating whether captioning was switched on or off.
 */
package com.ixletor.vstb7.player.internal.exo

internal class CaptioningEnabledMessage(
    private val enabled: Boolean,
) : () -> String {
    override fun invoke(): String {
        return "onSetCaptioningEnabled: enabled=$enabled"
    }
}
