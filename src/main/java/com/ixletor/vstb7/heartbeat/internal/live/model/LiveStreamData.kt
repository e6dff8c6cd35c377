/*
 * Holds the optional, mutable timing and type details of a live stream. RegularEventHandler reads
 * only streamEndTime and needs a non-blank string and an epoch-millisecond number.
 */
package com.ixletor.vstb7.heartbeat.internal.live.model

import com.ixletor.vstb7.heartbeat.model.OverflowMode

internal data class LiveStreamData(
  var streamStartTime: Pair<String, Long>? = null,
  var streamEndTime: Pair<String, Long>? = null,
  var programStartTime: Pair<String, Long>? = null,
  var programEndTime: Pair<String, Long>? = null,
  var eventType: String? = null,
  var overflowMode: OverflowMode? = null
)
