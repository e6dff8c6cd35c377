/*
 * Supplies a fixed log line reporting that the main content is playing.
 */
package com.ixletor.vstb7.player.internal.exo

internal object PlayingContentMessage : () -> String {
    override fun invoke(): String {
        return "Playing Content"
    }
}
