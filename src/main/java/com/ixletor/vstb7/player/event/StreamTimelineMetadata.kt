/*
 * Marker for the data that goes with a stream timeline event.
 */
package com.ixletor.vstb7.player.event

interface StreamTimelineMetadata
