/*
 * Fixed log text reporting the texture view was unset successfully.
 */
package com.ixletor.vstb7.player.internal.exo

internal object UnsetVideoTextureViewSuccessMessage : () -> String {
    override fun invoke() = "successfully unset texture view"
}
