/*
 * Builds the ad playback progress log message on each call, using the held AdProgressInfo's string
 * form.
 */
package com.ixletor.vstb7.player.triton

import com.ixletor.vstb7.player.ad.AdProgressInfo

internal class AdPlaybackProgressLog(private val adProgresInfo: AdProgressInfo) : () -> String {
    override fun invoke(): String {
        return "AD PLAYBACK PROGRESS : AdProgressInfo: $adProgresInfo"
    }
}
