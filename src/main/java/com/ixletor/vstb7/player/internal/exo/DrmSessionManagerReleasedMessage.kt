/*
 * Supplies a fixed log line announcing that the DRM session manager was released.
 */
package com.ixletor.vstb7.player.internal.exo

internal object DrmSessionManagerReleasedMessage : () -> String {
    override fun invoke(): String {
        return "DRM Session Manager released"
    }
}
