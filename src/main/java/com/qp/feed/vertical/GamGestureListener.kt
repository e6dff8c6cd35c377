/*
 * Gesture listener that toggles an ad video between playing and paused on a confirmed single tap,
 * showing the play icon while the video is paused.
 */
package com.qp.feed.vertical

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.google.android.gms.ads.VideoController

class GamGestureListener(
    private val video: VideoController?,
    private val feed: PlayerFragment
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Claiming every down event keeps the detector delivering the rest of the gesture, which
     * single-tap confirmation needs.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        if (video != null && video.playbackState == VideoController.PLAYBACK_STATE_PLAYING) {
            video.pause()
            feed.binding?.qpFeedTestGam?.qpFeedPlay?.visibility = View.VISIBLE
        } else {
            video?.play()
            feed.binding?.qpFeedTestGam?.qpFeedPlay?.visibility = View.GONE
        }
        return super.onSingleTapConfirmed(event)
    }

}
