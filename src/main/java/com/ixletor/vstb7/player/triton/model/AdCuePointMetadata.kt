/*
 * Carries one ad cue point's details as an immutable StreamTimelineMetadata value.
 */
package com.ixletor.vstb7.player.triton.model

import com.ixletor.vstb7.player.event.StreamTimelineMetadata

/**
 * Only adTitle and adDurationMs are non-null; the ID, type and both VAST fields may be null.
 */
data class AdCuePointMetadata(val adID: String?,
                              val adType: String?,
                              val adTitle: String,
                              val adDurationMs: Long,
                              val vastInline: String?,
                              val vastRemote: String?) : StreamTimelineMetadata
