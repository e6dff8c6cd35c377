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
internal fun buildTrackCuePointMetadata(sbmData: StreamSidebandMetadata): TrackCuePointMetadata {
    val cuePointParameters = sbmData.cuePointParameters
    return TrackCuePointMetadata(
        trackID = cuePointParameters["track_id"] as String?,
        trackDisplayTitle = cuePointParameters["cue_title"] as String?,
        trackDisplayDurationMs = (cuePointParameters["cue_time_duration"] as String?)?.toLong(),
        trackAlbumName = cuePointParameters["track_album_name"] as String?,
        trackAlbumYear = cuePointParameters["track_album_year"] as String?,
        trackAlbumPublisher = cuePointParameters["track_album_publisher"] as String?,
        trackArtistName = cuePointParameters["track_artist_name"] as String?,
        trackCoverURL = cuePointParameters["track_cover_url"] as String?,
    )
}

/**
 * A missing title or duration fails the non-null cast; a non-numeric duration such as "abc"
 * becomes 0.
 */
internal fun buildAdCuePointMetadata(sbmData: StreamSidebandMetadata): AdCuePointMetadata {
    val cuePointParameters = sbmData.cuePointParameters
    return AdCuePointMetadata(
        adID = cuePointParameters["ad_id"] as String?,
        adTitle = cuePointParameters["cue_title"] as String,
        adType = cuePointParameters["ad_type"] as String?,
        adDurationMs = (cuePointParameters["cue_time_duration"] as String).toLongOrNull() ?: 0,
        vastInline = cuePointParameters["ad_vast"] as String?,
        vastRemote = cuePointParameters["ad_vast_url"] as String?
    )
}

/**
 * Title and duration are required, and a non-numeric duration throws. The type match is exact and
 * case-sensitive, so "Promo" or a missing type gives null.
 */
internal fun buildSweeperCuePointMetadata(sbmData: StreamSidebandMetadata): SweeperCuePointMetadata {
    val cuePointParameters = sbmData.cuePointParameters
    return SweeperCuePointMetadata(
        sweeperID = cuePointParameters["sweeper_id"] as String?,
        sweeperTitle = cuePointParameters["cue_title"] as String,
        sweeperDurationMs = (cuePointParameters["cue_time_duration"] as String).toLong(),
        sweeperType = when (cuePointParameters["sweeper_type"] as String?) {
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
