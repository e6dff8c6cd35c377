/*
 * Shows a loaded custom-format ad in the fragment's ad frame. It destroys the ad when the host
 * activity is gone, and it stops early if the fragment is detached or the player is absent or
 * playing.
 */
package com.qp.feed.vertical

import android.content.Context
import android.view.View

import com.google.android.gms.ads.nativead.NativeCustomFormatAd

import timber.log.Timber

internal suspend fun PlayerFragment.renderAd(ad: NativeCustomFormatAd) {
    activity?.let {
        if (it.isDestroyed){
            Timber.d("Ad - Video - Destroying the Ad since attached fragment is no longer availble")
            ad.destroy()
            return
        }
    }
    var context: Context? = null
    try {
        context = requireContext()
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    }
    if ( !isAdded || context == null){
        return
    }
    // Only render while a player exists and is not playing
    if (player?.isPlaying != false) {
        return
    }

    binding?.qpFeedTestGam?.root?.run {
        visibility = View.VISIBLE
    }

    Timber.d("Ad - Video - onCustomFormatAdLoaded() -> Going to Render Ad")
    customFormatAd = ad

    followingStatus?.value = true
    followingStatus?.value = false
    // Clearing first detaches the option view if it is already in the frame, because adding a view
    // that already has a parent throws.
    binding?.qpFeedTestGam?.adFrame?.removeAllViews()
    binding?.qpFeedTestGam?.adFrame?.addView(adOptionBinding?.root)

}
