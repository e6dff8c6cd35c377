/*
 * Converts the string-keyed cuePointParameters map of sideband metadata into typed track, ad or
 * sweeper cue-point metadata, casting each value to String. The three builders are independent;
 * each reads "cue_title" and "cue_time_duration" and parses the duration to Long.
 */
package com.ixletor.vstb7.player.triton.model

import com.ixletor.vstb7.player.triton.internal.sbm.model.StreamSidebandMetadata

/**
 * Every field may be absent and becomes null, but a present non-numeric duration makes toLong
 * throw.
 */
fun buildTrackCuePointMetadata(ssm: StreamSidebandMetadata): TrackCuePointMetadata {
    val cuePointParameters = ssm.cuePointParameters
    return TrackCuePointMetadata(
        trackID = cuePointParameters["track_id"] as String?,
        title = cuePointParameters["cue_title"] as String?,
        duration = (cuePointParameters["cue_time_duration"] as String?)?.toLong(),
        albumName = cuePointParameters["track_album_name"] as String?,
        albumYear = cuePointParameters["track_album_year"] as String?,
        albumPublisher = cuePointParameters["track_album_publisher"] as String?,
        artistName = cuePointParameters["track_artist_name"] as String?,
        coverURL = cuePointParameters["track_cover_url"] as String?,
    )
}

/**
 * A missing title, type or duration fails the non-null cast; a non-numeric duration such as "abc"
 * becomes 0.
 */
fun buildAdCuePointMetadata(sbmData: StreamSidebandMetadata): AdCuePointMetadata {
    val cuePointParameters = sbmData.cuePointParameters
    return AdCuePointMetadata(
        id = cuePointParameters["ad_id"] as String?,
        title = cuePointParameters["cue_title"] as String,
        type = cuePointParameters["ad_type"] as String,
        duration = (cuePointParameters["cue_time_duration"] as String).toLongOrNull() ?: 0,
        vastData = cuePointParameters["ad_vast"] as String?,
        vastURL = cuePointParameters["ad_vast_url"] as String?
    )
}

/**
 * Title and duration are required, and a non-numeric duration throws. The type match is exact and
 * case-sensitive, so "Promo" or a missing type gives null.
 */
fun buildSweeperCuePointMetadata(ssm: StreamSidebandMetadata): SweeperCuePointMetadata {
    val cuePointParameters = ssm.cuePointParameters
    return SweeperCuePointMetadata(
        id = cuePointParameters["sweeper_id"] as String?,
        title = cuePointParameters["cue_title"] as String,
        duration = (cuePointParameters["cue_time_duration"] as String).toLong(),
        type = when (cuePointParameters["sweeper_type"] as String?) {
            "stationid" -> SweeperType.STATION_ID
            "sweeper" -> SweeperType.SWEEPER
            "bumper" -> SweeperType.BUMPER
            "jingle" -> SweeperType.JINGLE
            "liner" -> SweeperType.LINER
            "promo" -> SweeperType.PROMO
            else -> null
        }
    )
}
