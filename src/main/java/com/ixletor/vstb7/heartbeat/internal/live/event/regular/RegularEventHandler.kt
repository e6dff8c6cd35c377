/*
 * Decides, for each call with the player's current epoch time, whether a regular live event has
 * reached the end time of its stream. handleEvent first checks the stream data with
 * assertValidStreamData. It then either passes a finalizer ID to the caller's callback or logs the
 * time left. Nothing is kept between calls, so the caller must call it again as playback advances.
 */
package com.ixletor.vstb7.heartbeat.internal.live.event.regular

import com.ixletor.vstb7.heartbeat.internal.live.model.LiveStreamData
import com.ixletor.vstb7.heartbeat.internal.model.LiveEventFinalizerID
import com.ixletor.vstb7.heartbeat.model.HeartbeatConfiguration
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.util.epochTimeToIso8601UTCDate
import java.util.concurrent.TimeUnit

/**
 * Handles regular live event/program stream time events.
 */
internal class RegularEventHandler {
  companion object {
    /**
     * Checks the player's current epoch time against the stream end time of [streamData].
     *
     * Once the end time is reached, [eventFinalizer] is invoked with an action that depends on
     * [HeartbeatConfiguration.stopPlayerOnStreamTimelineEvent]; otherwise the remaining time is logged.
     *
     * @see LiveStreamData
     */
    @JvmStatic
    fun handleEvent(
      playerCurrentEpochTimeMs: Long,
      streamData: LiveStreamData,
      heartbeatConfiguration: HeartbeatConfiguration,
      logger: Logger,
      eventFinalizer: (LiveEventFinalizerID) -> Unit,
    ) {
      if (assertValidStreamData(streamData, logger)) {
        // The !! holds because validation has already rejected a null end time; the second value
        // is in epoch milliseconds, the same unit as the player time.
        val streamEndTime = streamData.streamEndTime!!.second

        // If the end of regular event is reached the behavior depends on the `stopPlayerOnStreamTimelineEvent` configuration
        if (playerCurrentEpochTimeMs >= streamEndTime) {
          // When true, the callback gets EVENT_END_ACTION_NONE; when false, it gets
          // EVENT_END_ACTION_STOP_PLAYBACK.
          if (heartbeatConfiguration.stopPlayerOnStreamTimelineEvent) {
            logger.trace { "End time of regular live event reached. Sending LIVE_EVENT_END and stopping playback." }
            eventFinalizer(LiveEventFinalizerID.EVENT_END_ACTION_NONE)
          } else {
            logger.trace { "End time of regular live event reached. Sending LIVE_EVENT_END with action STOP_PLAYBACK." }
            eventFinalizer(LiveEventFinalizerID.EVENT_END_ACTION_STOP_PLAYBACK)
          }
        } else {
          val regularEventEndTime = epochTimeToIso8601UTCDate(streamEndTime)
          // The conversion truncates, so 90500 ms left is logged as 90.
          val timeRemainingInSeconds = TimeUnit.MILLISECONDS.toSeconds(streamEndTime - playerCurrentEpochTimeMs)
          logger.info { "Regular event will end in $timeRemainingInSeconds at $regularEventEndTime" }
        }
      }
    }

    /**
     * Returns true only when streamEndTime is present and its string part is non-blank; otherwise
     * handleEvent does nothing.
     */
    private fun assertValidStreamData(streamData: LiveStreamData, logger: Logger): Boolean {
      return !(streamData.streamEndTime == null || streamData.streamEndTime!!.first.isNullOrBlank()).also {
        if (it) logger.trace { "RegularEventHandler: assertion failed - invalid stream end time" }
      }
    }
  }
}
