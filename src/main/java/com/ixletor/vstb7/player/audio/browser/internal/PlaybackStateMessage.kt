/*
 * Builds its text from the captured playback state's string form only when invoked.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import android.support.v4.media.session.PlaybackStateCompat

internal class PlaybackStateMessage(private val state: PlaybackStateCompat) : () -> String {
    override fun invoke(): String = "state $state"
}
