/*
 * Builds the ad tracking event log message on each call, using the held AdTrackingEvent's string
 * form.
 */
package com.ixletor.vstb7.player.triton

import com.ixletor.vstb7.player.ad.AdTrackingEvent

internal class AdTrackingEventLog(private val adTrackingEvent: AdTrackingEvent) : () -> String {
    override fun invoke(): String {
        return "AD TRACKING EVENT : adTrackingEvent: $adTrackingEvent"
    }
}
