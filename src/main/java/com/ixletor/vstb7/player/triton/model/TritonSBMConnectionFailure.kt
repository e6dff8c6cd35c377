package com.ixletor.vstb7.player.triton.model

import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.event.StreamTimelineMetadata

/**
 * [StreamTimelineMetadata] that is notified when the sideband metadata connection fails.
 *
 * @property reason the error that occurred, or null if unknown.
 */
data class TritonSBMConnectionFailure(val reason: Error?) : StreamTimelineMetadata
