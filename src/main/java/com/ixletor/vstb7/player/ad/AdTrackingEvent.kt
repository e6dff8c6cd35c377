/*
 * Tracking events of ad playback handed to AdEventListener.onAdTrackingEvent. AD_UNKNOWN_EVENT
 * marks an engine event with no counterpart here; it is never delivered.
 */
package com.ixletor.vstb7.player.ad

enum class AdTrackingEvent {
    AD_BREAK_STARTED_EVENT,
    AD_BREAK_ENDED_EVENT,
    AD_STARTED_EVENT,
    AD_ENDED_EVENT,
    AD_FIRST_QUARTILE_EVENT,
    AD_MIDPOINT_EVENT,
    AD_THIRD_QUARTILE_EVENT,
    AD_CLICKED_EVENT,
    AD_SKIPPED_EVENT,
    AD_PAUSED_EVENT,
    AD_RESUMED_EVENT,
    AD_UNKNOWN_EVENT
}
