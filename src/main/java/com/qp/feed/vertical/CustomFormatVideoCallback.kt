/*
 * Loops the ad video and keeps it paused while the fragment is hidden: an end restarts it through
 * the fragment's video controller, and play or start pauses it when the fragment is not visible.
 */
package com.qp.feed.vertical

import com.google.android.gms.ads.VideoController

internal class CustomFormatVideoCallback(private val fragment: PlayerFragment) : VideoController.VideoLifecycleCallbacks() {

    override fun onVideoEnd() {
        super.onVideoEnd()
        fragment.videoController?.play()
    }

    override fun onVideoPlay() {
        super.onVideoPlay()
        if (!fragment.isVisible) {
            fragment.videoController?.pause()
        }

    }

    override fun onVideoStart() {
        super.onVideoStart()
        if (!fragment.isVisible) {
            fragment.videoController?.pause()
        }
    }


}
