/*
 * Fixed log text reporting the unset-surface command is not available.
 */
package com.ixletor.vstb7.player.internal.exo

internal object UnsetVideoSurfaceUnavailableMessage : () -> String {
    override fun invoke() = "unset surface command not available"
}
