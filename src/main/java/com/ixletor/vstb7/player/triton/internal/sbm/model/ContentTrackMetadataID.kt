/*
 * Source-only string type for track cue point metadata keys: lint accepts only the nine track
 * constants from CuePointMetadataID on annotated String values, and nothing of it remains at
 * runtime.
 */
package com.ixletor.vstb7.player.triton.internal.sbm.model

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

/**
 * Define the type for the static constants defining the Track cue point metadata
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    CuePointMetadataID.TRACK_ID,
    CuePointMetadataID.TRACK_DISPLAY_TITLE,
    CuePointMetadataID.TRACK_ARTIST_NAME,
    CuePointMetadataID.TRACK_DISPLAY_DURATION,
    CuePointMetadataID.TRACK_COVER_URL,
    CuePointMetadataID.TRACK_ALBUM_NAME,
    CuePointMetadataID.TRACK_ALBUM_YEAR,
    CuePointMetadataID.TRACK_ALBUM_PUBLISHER,
    CuePointMetadataID.TRACK_GENRE
)
internal annotation class ContentTrackMetadataID
