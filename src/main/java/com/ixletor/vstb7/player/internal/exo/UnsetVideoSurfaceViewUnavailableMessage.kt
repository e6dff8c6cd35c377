/*
 * Fixed log text reporting the unset-surface-view command is not available.
 */
package com.ixletor.vstb7.player.internal.exo

internal object UnsetVideoSurfaceViewUnavailableMessage : () -> String {
    override fun invoke() = "unset surface view command not available"
}
