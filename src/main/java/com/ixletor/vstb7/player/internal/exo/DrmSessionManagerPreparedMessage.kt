/*
 * Supplies a fixed log line announcing that the DRM session manager is prepared.
 */
package com.ixletor.vstb7.player.internal.exo

internal object DrmSessionManagerPreparedMessage : () -> String {
    override fun invoke(): String {
        return "DRM Session Manager prepared"
    }
}
