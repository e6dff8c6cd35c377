/*
 * Supplies a fixed log line stating that playback control through MediaSession is not supported.
 */
package com.ixletor.vstb7.player.internal.exo

internal object NotSupportingMediaSessionMessage : () -> String {
    override fun invoke(): String {
        return "Not supporting playback control via MediaSession"
    }
}
