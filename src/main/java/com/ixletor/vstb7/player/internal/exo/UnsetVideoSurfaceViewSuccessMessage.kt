/*
 * Fixed log text reporting the surface view was unset successfully.
 */
package com.ixletor.vstb7.player.internal.exo

internal object UnsetVideoSurfaceViewSuccessMessage : () -> String {
    override fun invoke() = "successfully unset surface view"
}
