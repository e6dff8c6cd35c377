/*
 * Fixed log text reporting the surface was unset successfully.
 */
package com.ixletor.vstb7.player.internal.exo

internal object UnsetVideoSurfaceSuccessMessage : () -> String {
    override fun invoke() = "successfully unset surface"
}
