/*
 * Holds the parameter keys and sweeper type values used in sideband cue point metadata, grouped by
 * sweeper, track and ad; the track and ad groups are the values that ContentTrackMetadataID and
 * AdMetadataID enumerate.
 */
package com.ixletor.vstb7.player.triton.internal.sbm.model

internal interface CuePointMetadataID {
    companion object {
        /**
         * Sweeper, track and ad share the same title and duration keys, so such a key only has
         * meaning together with the event type of the metadata that carries it.
         */
        const val SWEEPER_DISPLAY_DURATION = "cue_time_duration"
        const val SWEEPER_DISPLAY_TITLE = "cue_title"
        const val SWEEPER_ID = "sweeper_id"
        /**
         * These are possible values stored under the SWEEPER_TYPE key, not keys themselves.
         */
        const val SWEEPER_TYPE_VALUE_JINGLE = "jingle"
        const val SWEEPER_TYPE_VALUE_PROMO = "promo"
        const val SWEEPER_TYPE_VALUE_BUMPER = "bumper"
        const val SWEEPER_TYPE_VALUE_SWEEPER = "sweeper"
        const val SWEEPER_TYPE_VALUE_STATION_ID = "stationid"
        const val SWEEPER_TYPE_VALUE_LINER = "liner"
        const val SWEEPER_TYPE = "sweeper_type"

        const val TRACK_ID = "track_id"
        const val TRACK_DISPLAY_TITLE = "cue_title"
        const val TRACK_ARTIST_NAME = "track_artist_name"
        const val TRACK_DISPLAY_DURATION = "cue_time_duration"
        const val TRACK_COVER_URL = "track_cover_url"
        const val TRACK_ALBUM_NAME = "track_album_name"
        const val TRACK_ALBUM_YEAR = "track_album_year"
        const val TRACK_GENRE = "track_genre"
        const val TRACK_ALBUM_PUBLISHER = "track_album_publisher"

        const val AD_VAST_DOCUMENT = "ad_vast"
        const val AD_VAST_DOCUMENT_URL = "ad_vast_url"
        const val AD_TYPE = "ad_type"
        const val AD_DISPLAY_TITLE = "cue_title"
        const val AD_DISPLAY_DURATION = "cue_time_duration"
        const val AD_ID = "ad_id"
    }
}
