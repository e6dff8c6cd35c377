/*
 * Carries one track cue point's details as an immutable StreamTimelineMetadata value.
 */
package com.ixletor.vstb7.player.triton.model

import com.ixletor.vstb7.player.event.StreamTimelineMetadata

/**
 * Every field is nullable, so callers must handle a track with no title, duration or cover URL;
 * trackAlbumYear is held as a String, not a number.
 */
data class TrackCuePointMetadata(val trackID: String?,
                                 val trackDisplayTitle: String?,
                                 val trackDisplayDurationMs: Long?,
                                 val trackAlbumName: String?,
                                 val trackAlbumYear: String?,
                                 val trackAlbumPublisher: String?,
                                 val trackArtistName: String?,
                                 val trackCoverURL: String?) :StreamTimelineMetadata
