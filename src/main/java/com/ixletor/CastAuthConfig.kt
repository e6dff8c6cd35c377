/*
 * Bundles a media item's identity, URI, optional headers, playback mode, metadata and bookmark
 * into one read-only value.
 */
package com.ixletor

import com.ixletor.vstb7.bookmarks.model.EpisodeBookmarkRecord
import com.ixletor.vstb7.platform.model.PlaybackMode

/**
 * Only initialPlaybackPositionMs (default 0), metadata and bookmarkData may be omitted; headers
 * and playbackMode can be null but must still be passed.
 */
class CastAuthConfig(val mediaId: String,
                     val title:String,
                     val consumptionType:String,
                     val catalogType:String,
                     val uri: String,
                     val headers: HashMap<String, String>?,
                     val initialPlaybackPositionMs: Long = 0,
                     val playbackMode: PlaybackMode?,
                     val metadata: Map<String, Any>? = null,
                     val bookmarkData: EpisodeBookmarkRecord? = null)
