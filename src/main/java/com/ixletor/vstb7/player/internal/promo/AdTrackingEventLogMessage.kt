/*
 * Lazy log text made of only the tracking event's name.
 */
package com.ixletor.vstb7.player.internal.promo

import com.ixletor.vstb7.player.ad.AdTrackingEvent

internal class AdTrackingEventLogMessage(private val adTrackingEvent: AdTrackingEvent) : () -> String {
    override fun invoke(): String = adTrackingEvent.name
}
