/*
 * Holds a 360-degree live stream's optional start and end times as string-and-number pairs.
 */
package com.ixletor.vstb7.heartbeat.internal.live.model

internal data class Live360DegreeStreamData(
  var streamStartTime: Pair<String, Long>? = null,
  var streamEndTime: Pair<String, Long>? = null
)
