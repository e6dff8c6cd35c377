/*
 * Follows the window of a live event's 360-degree stream: on each check it reports, once per
 * change, whether the player's current time lies inside the window (available) or not.
 */
package com.ixletor.vstb7.heartbeat.internal.live.threesixtydegree

import com.ixletor.vstb7.heartbeat.internal.live.model.Live360DegreeStreamData
import com.ixletor.vstb7.logging.Logger

internal class Live360DegreeStreamHandler {

    private var isStreaming: Boolean? = null

    fun handleStream(
        playerCurrentEpochTimeMs: Long,
        streamData: Live360DegreeStreamData,
        logger: Logger,
        availabilityFinalizer: (Boolean) -> Unit
    ) {
        val start = streamData.streamStartTime?.second ?: return
        val end = streamData.streamEndTime?.second ?: return
        val streaming = playerCurrentEpochTimeMs in start until end
        if (streaming != isStreaming) {
            logger.trace { "Live 360 stream ${if (streaming) "available" else "unavailable"} at $playerCurrentEpochTimeMs" }
            isStreaming = streaming
            availabilityFinalizer(streaming)
        }
    }

    companion object {
        @JvmStatic
        fun assertValid360DegreeStreamData(streamData: Live360DegreeStreamData, logger: Logger): Boolean {
            val valid = streamData.streamStartTime?.first?.isNotBlank() == true &&
                    streamData.streamEndTime?.first?.isNotBlank() == true
            if (!valid) logger.trace { "Live360DegreeStreamHandler: assertion failed - invalid 360 stream window" }
            return valid
        }
    }
}
