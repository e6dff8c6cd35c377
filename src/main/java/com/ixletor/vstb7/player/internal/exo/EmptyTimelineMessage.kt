/*
 * Supplies a fixed log line reporting that the player timeline is empty.
 */
package com.ixletor.vstb7.player.internal.exo

internal object EmptyTimelineMessage : () -> String {
    override fun invoke(): String {
        return "Timeline is empty"
    }
}
