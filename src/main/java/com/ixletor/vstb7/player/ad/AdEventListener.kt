package com.ixletor.vstb7.player.ad

import com.ixletor.vstb7.error.Error

/**
 * A listener that is called on ad playback events.
 */
interface AdEventListener {
    /**
     * Callback where client can register custom logic at a particular ad event happens.
     *
     * @param adTrackingEvent that event that the playback will start tracking as an impression
     */
    fun onAdTrackingEvent(adTrackingEvent: AdTrackingEvent) {

    }

    /**
     * Callback where client can register custom logic at an ad break is about to start.
     *
     * @param adBreakInfo information [AdBreakInfo]
     */
    fun onAdBreakStart(adBreakInfo: AdBreakInfo?) {

    }

    /**
     * Callback where client can register custom logic after an ad break ends.
     *
     * @param adBreakInfo information [AdBreakInfo]
     */
    fun onAdBreakEnd(adBreakInfo: AdBreakInfo?) {

    }


    /**
     * Callback where client can register custom logic at an ad starts playing.
     *
     * @param adInfo information [AdInfo]
     */
    fun onAdStart(adInfo: AdInfo) {

    }

    /**
     * Callback where client can register custom logic at an ad ends playing.
     *
     * @param adInfo information [AdInfo]
     */
    fun onAdEnd(adInfo: AdInfo) {

    }


    /**
     * Callback where client can register custom logic on an ad playback progress.
     *
     * @param adProgresInfo information [AdProgressInfo]
     */
    fun onAdPlaybackProgress(adProgresInfo: AdProgressInfo) {

    }

    /**
     * Callback where client can register custom logic on an ad playback error.
     *
     * @param error information [Error]
     */
    fun onAdError(error: Error) {

    }

    /**
     * Callback with the cue points of the ads.
     *
     * @param cuePoints the ad cue points
     */
    fun onAdCuePointsAvailable(cuePoints: LongArray) {

    }
}
