/*
 * Lets the Cast RemoteMediaClient read ad state directly from each MediaStatus. Whether an ad is
 * playing comes from the status flag, and the ad breaks come from the status's media info.
 */
package com.ixletor.vstb7.cast.internal

import com.google.android.gms.cast.AdBreakInfo
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.media.RemoteMediaClient

import java.util.ArrayList

internal class RemoteMediaAdsInfoCallback : RemoteMediaClient.ParseAdsInfoCallback {

    /**
     * Returns if the media is playing ad from the given [MediaStatus].
     */
    override fun parseIsPlayingAdFromMediaStatus(mediaStatus: MediaStatus): Boolean {
        return mediaStatus.isPlayingAd
    }

    /**
     * Returns the list of [AdBreakInfo] from the given [MediaStatus].
     */
    override fun parseAdBreaksFromMediaStatus(mediaStatus: MediaStatus): List<AdBreakInfo> {
        // Either the media info or its break list can be absent, and either null falls through to
        // the fallback below.
        val adBreaks: List<AdBreakInfo>? = mediaStatus.mediaInfo?.adBreaks
        // Returning an empty list instead of null lets callers handle a status without breaks with
        // no null check.
        return adBreaks ?: ArrayList() // empty list
    }
}
