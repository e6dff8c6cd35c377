/*
 * Fixed log text reporting the unset-texture-view command is not available.
 */
package com.ixletor.vstb7.player.internal.exo

internal object UnsetVideoTextureViewUnavailableMessage : () -> String {
    override fun invoke() = "unset texture view command not available"
}
