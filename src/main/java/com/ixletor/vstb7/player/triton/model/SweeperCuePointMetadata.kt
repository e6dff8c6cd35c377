/*
 * Carries one sweeper cue point's details as an immutable StreamTimelineMetadata value.
 */
package com.ixletor.vstb7.player.triton.model

import com.ixletor.vstb7.player.event.StreamTimelineMetadata

/**
 * Title and duration are non-null; the ID and sweeperType may be null.
 */
data class SweeperCuePointMetadata(val sweeperID: String?,
                              val sweeperTitle: String,
                              val sweeperDurationMs: Long,
                              val sweeperType: SweeperType?) : StreamTimelineMetadata
