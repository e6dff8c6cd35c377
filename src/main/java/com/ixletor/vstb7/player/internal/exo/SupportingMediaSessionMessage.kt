/*
 * Supplies a fixed log line stating that playback control through MediaSession is supported.
 */
package com.ixletor.vstb7.player.internal.exo

internal object SupportingMediaSessionMessage : () -> String {
    override fun invoke(): String {
        return "Supporting playback control via MediaSession"
    }

}
