/*
 * Estimates a media session's current position by extrapolating from its last reported position
 * while playing.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat

val PlaybackStateCompat.currentPlayBackPosition: Long
    get() {
        return if (state == PlaybackStateCompat.STATE_PLAYING) {
            // E.g. position 10000 ms, 500 ms since update, speed 2.0 gives 11000.
            val timeDelta = SystemClock.elapsedRealtime() - lastPositionUpdateTime
            (position + timeDelta * playbackSpeed).toLong()
        } else {
            position
        }
    }
