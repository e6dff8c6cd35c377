/*
 * Holds what a heartbeat reply may carry: a token, blackout URL and action, live and program time
 * windows as strings, playback mode, the next heartbeat action and 360 settings.
 */
package com.ixletor.vstb7.heartbeat.model

import com.ixletor.vstb7.platform.model.PlaybackMode
import com.ixletor.vstb7.player.event.BlackoutAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable with a null default, so a key missing from the reply reads as null;
 * the Json names map pgmStartTime and pgmEndTime onto the program properties.
 */
@JsonClass(generateAdapter = true)
data class HeartbeatResponse(
    @Json(name = "heartbeatToken") val heartbeatToken: String? = null,
    @Json(name = "blackoutUrl") val blackoutUrl: String? = null,
    @Json(name = "blackoutAction") val blackoutAction: BlackoutAction? = null,
    @Json(name = "liveStartTime") val liveStartTime: String? = null,
    @Json(name = "liveEndTime") val liveEndTime: String? = null,
    @Json(name = "pgmStartTime") val programStartTime: String? = null,
    @Json(name = "pgmEndTime") val programEndTime: String? = null,
    @Json(name = "livePlaybackMode") val livePlaybackMode: PlaybackMode? = null,
    @Json(name = "heartbeatAction") val heartbeatAction: HeartbeatAction? = null,
    @Json(name = "live360Enabled") val live360Enabled: Boolean? = null,
    @Json(name = "live360StartTime") val live360StartTime: String? = null,
    @Json(name = "live360EndTime") val live360EndTime: String? = null,
    @Json(name = "live360ContentId") val live360ContentId: String? = null,
)
