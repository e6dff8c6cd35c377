/*
 * Holds one content authorization response for playback, decoded from JSON by Moshi into a single
 * immutable value. Each property reads a JSON key that may differ from its Kotlin name, so
 * renaming a property is harmless, but changing an @Json name changes which key is read. The
 * fields cover the stream and license locations, DRM, heartbeat, blackout, live and slate windows,
 * ad insertion and free-form custom data.
 */
package com.ixletor.vstb7.platform.model

import com.ixletor.vstb7.player.event.BlackoutAction
import com.ixletor.vstb7.player.promo.Promo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi builds the adapter at compile time from this constructor. contentId, contentUrl and
 * mediaFormat are non-null with no default, so a response where they are missing or null fails to
 * parse. licenseUrl, drm, keyframe and bumperSegment take their Kotlin defaults when the key is
 * absent, and every other nullable property becomes null. Time fields stay raw strings and are not
 * parsed here.
 */
@JsonClass(generateAdapter = true)
data class ContentAuthorizationToken(

    @Json(name = "contentId")
    val contentID: String,

    @Json(name = "contentUrl")
    val contentURL: String,

    @Json(name = "licenseUrl")
    val licenseURL: String = "",

    @Json(name = "licenseToken")
    val licenseTokens: List<LicenseToken>?,

    @Json(name = "mediaFormat")
    val mediaType: MediaType,

    @Json(name = "drm")
    val drmType: DrmType = DrmType.NONE,

    @Json(name = "licenseProvider")
    val licenseProvider: LicenseProvider?,

    @Json(name = "rentalExpiryTime")
    val rentalExpiryTimeMs: Long?,

    @Json(name = "heartbeatFlag")
    val heartbeatFlag: Boolean?,

    @Json(name = "heartbeatToken")
    val heartbeatToken: String?,

    @Json(name = "heartbeatFreq")
    val heartbeatFrequencyMs: Long?,

    @Json(name = "blackoutUrl")
    val blackoutUrl: String?,

    @Json(name = "blackoutAction")
    val blackoutAction: BlackoutAction?,

    @Json(name = "ssaiEnabled")
    val ssaiEnabled: Boolean?,

    @Json(name = "assetKey")
    val assetKey: String?,

    @Json(name = "liveStartTime")
    val liveStartTime: String?,

    @Json(name = "liveEndTime")
    val liveEndTime: String?,

    @Json(name = "pgmStartTime")
    val programStartTime: String?,

    @Json(name = "pgmEndTime")
    val programEndTime: String?,

    @Json(name = "livePlaybackMode")
    val livePlaybackMode: PlaybackMode?,
    @Json(name = "liveEventType")
    val liveEventType: String?,
    @Json(name = "preSlateStartTime")
    val preSlateStartTime: String?,

    @Json(name = "preSlateEndTime")
    val preSlateEndTime: String?,

    @Json(name = "preSlateContentUrl")
    val preSlateContentUrl: String?,

    @Json(name = "postSlateStartTime")
    val postSlateStartTime: String?,

    @Json(name = "postSlateEndTime")
    val postSlateEndTime: String?,

    @Json(name = "postSlateContentUrl")
    val postSlateContentUrl: String?,
    @Json(name = "licenseRefreshToken")
    val licenseRefreshToken: String?,

    @Json(name = "keyframe")
    val keyframeMetadata: KeyframeMetadata? = null,

    @Json(name = "streamId")
    val streamID: String?,
    @Json(name = "bumperSegment")
    val bumperSegment: List<Promo>? = null,

    @Json(name = "adType")
    val adType: AdInsertionType?,
    // CSAI
    @Json(name = "csaiAdCuePointVmap")
    val csaiAdCuePointVmap: String?,
    @Json(name = "csaiAdCuePointVast")
    val csaiAdCuePointVast: List<AdMetadata>?,
    @Json(name = "live360Enabled")
    val live360Enabled: Boolean?,
    @Json(name = "live360StartTime")
    val live360StartTime: String?,
    @Json(name = "live360EndTime")
    val live360EndTime: String?,
    @Json(name = "live360ContentId")
    val live360ContentId: String?,

    @Json(name = "custom")
    val custom: Map<String, Any>?

)
