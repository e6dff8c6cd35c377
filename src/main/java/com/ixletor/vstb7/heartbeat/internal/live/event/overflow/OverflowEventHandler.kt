/*
 * Advances a live overflow event through its phases, one call per player time tick, comparing the
 * player's current epoch time with the stream's start and end boundaries. `handleEvent` picks a
 * handler from `streamData.overflowMode`. When a boundary is reached, the handler moves the mode
 * to the next phase (`PRE_EVENT` → `EVENT` → `POST_EVENT` → null) and reports the transition
 * through `eventFinalizer`. Because the mode is stored on the shared `streamData`, each finalizer
 * ID is sent once. Later ticks go to the next phase's check.
 */
package com.ixletor.vstb7.heartbeat.internal.live.event.overflow

import com.ixletor.vstb7.heartbeat.internal.live.model.LiveStreamData
import com.ixletor.vstb7.heartbeat.internal.model.LiveEventFinalizerID
import com.ixletor.vstb7.heartbeat.model.HeartbeatConfiguration
import com.ixletor.vstb7.heartbeat.model.OverflowMode
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.util.epochTimeToIso8601UTCDate

import java.util.concurrent.TimeUnit

internal class OverflowEventHandler {
    companion object {
        /**
         * When the mode is null, the call does nothing, so ticks that arrive after the post-slate
         * phase has finished have no effect.
         */
        @JvmStatic
        fun handleEvent(
            playerCurrentEpochTimeMs: Long,
            streamData: LiveStreamData,
            heartbeatConfiguration: HeartbeatConfiguration,
            logger: Logger,
            eventFinalizer: (LiveEventFinalizerID) -> Unit
        ) {

            when (streamData.overflowMode) {
                OverflowMode.PRE_EVENT -> handleLiveOverflowEventStart(
                    playerCurrentEpochTimeMs,
                    streamData,
                    logger,
                    eventFinalizer
                )

                OverflowMode.EVENT -> handleLiveOverflowEventEnd(
                    playerCurrentEpochTimeMs,
                    streamData,
                    logger,
                    eventFinalizer
                )

                OverflowMode.POST_EVENT -> handlePostSlateEnd(
                    playerCurrentEpochTimeMs,
                    streamData,
                    heartbeatConfiguration,
                    logger,
                    eventFinalizer
                )

                null -> Unit
            }
        }

        /**
         * Both boundaries must have a non-blank first component, even when the caller only needs
         * one of them. Each failure is traced separately. When this returns false, the caller
         * leaves the mode unchanged, so the same check runs again on the next tick.
         */
        private fun assertValidStreamData(streamData: LiveStreamData, logger: Logger): Boolean {
            val validStreamStartTime = streamData.streamStartTime?.first?.isNotBlank() == true
            if (!validStreamStartTime) logger.trace { "OverflowEventHandler: assertion failed - invalid stream start time" }
            val validStreamEndTime = streamData.streamEndTime?.first?.isNotBlank() == true
            if (!validStreamEndTime) logger.trace { "OverflowEventHandler: assertion failed - invalid stream end time" }
            return validStreamStartTime && validStreamEndTime
        }

        private fun handleLiveOverflowEventStart(
            playerCurrentEpochTimeMs: Long,
            streamData: LiveStreamData,
            logger: Logger,
            eventFinalizer: (LiveEventFinalizerID) -> Unit
        ) {
            if (assertValidStreamData(streamData, logger)) {
                // The epoch comes from the pair's second component. The validity check above looks
                // only at the first component.
                val streamStartTimeEpoch = streamData.streamStartTime!!.second!!
                // The comparison uses `>=`, so a tick landing exactly on the start epoch already
                // starts the event.
                if (playerCurrentEpochTimeMs >= streamStartTimeEpoch) {
                    logger.trace { "Start time of live overflow event reached. Sending LIVE_EVENT_START with action START_PLAYBACK." }
                    // The mode is advanced before the finalizer runs, so any later tick is routed
                    // to the end check and this start is never reported twice.
                    streamData.overflowMode = OverflowMode.EVENT
                    eventFinalizer(LiveEventFinalizerID.EVENT_START_ACTION_START_PLAYBACK)
                } else {
                    val eventStartTime = epochTimeToIso8601UTCDate(streamStartTimeEpoch)
                    val remainingEventDuration =
                        TimeUnit.MILLISECONDS.toSeconds(streamStartTimeEpoch - playerCurrentEpochTimeMs)
                    logger.info { "Overflow event will start in $remainingEventDuration at $eventStartTime" }
                }
            }
        }

        private fun handleLiveOverflowEventEnd(
            playerCurrentEpochTimeMs: Long,
            streamData: LiveStreamData,
            logger: Logger,
            eventFinalizer: (LiveEventFinalizerID) -> Unit
        ) {
            if (assertValidStreamData(streamData, logger)) {
                // The end epoch also comes from the second component of `streamEndTime`.
                val streamEndTimeEpoch = streamData.streamEndTime!!.second!!
                if (playerCurrentEpochTimeMs >= streamEndTimeEpoch) {
                    logger.trace { "End time of live overflow event reached. Sending LIVE_EVENT_END with action STOP_PLAYBACK." }
                    // Switching to `POST_EVENT` lets the post-slate countdown begin from this same
                    // end epoch on later ticks.
                    streamData.overflowMode = OverflowMode.POST_EVENT
                    eventFinalizer(LiveEventFinalizerID.EVENT_END_ACTION_STOP_PLAYBACK)
                } else {
                    val eventEndTime = epochTimeToIso8601UTCDate(streamEndTimeEpoch)
                    val remainingEventDuration =
                        TimeUnit.MILLISECONDS.toSeconds(streamEndTimeEpoch - playerCurrentEpochTimeMs)
                    logger.info { "Overflow event will end in $remainingEventDuration at $eventEndTime" }
                }
            }
        }

        private fun handlePostSlateEnd(
            playerCurrentEpochTimeMs: Long,
            streamData: LiveStreamData,
            heartbeatConfiguration: HeartbeatConfiguration,
            logger: Logger,
            eventFinalizer: (LiveEventFinalizerID) -> Unit
        ) {
            if (assertValidStreamData(streamData, logger)) {
                // The slate runs past the stream end by the configured duration. For example, an
                // end of 10,000 plus a 5,000 ms slate gives 15,000. A player at 12,500 then logs 2
                // seconds remaining.
                val postSlateEndTime =
                    streamData.streamEndTime!!.second!! + heartbeatConfiguration.showPostEventSlateTimeMs
                if (playerCurrentEpochTimeMs >= postSlateEndTime) {
                    // The flag only selects which finalizer ID is sent. When it is true, the ID
                    // carries no action; when it is false, the ID carries the stop-playback
                    // action.
                    if (heartbeatConfiguration.stopPlayerOnStreamTimelineEvent) {
                        logger.trace { "End time of post slate reached. Sending OVERFLOW_EVENT_END and stopping playback." }
                        eventFinalizer(LiveEventFinalizerID.OVERFLOW_EVENT_END_ACTION_NONE)
                    } else {
                        logger.trace { "End time of post slate reached. Sending OVERFLOW_EVENT_END with action STOP_PLAYBACK.." }
                        eventFinalizer(LiveEventFinalizerID.OVERFLOW_EVENT_END_ACTION_STOP_PLAYBACK)
                    }
                    // Clearing the mode ends the cycle, and `handleEvent` ignores all later ticks
                    // until something assigns a new mode.
                    streamData.overflowMode = null
                } else {
                    val eventEndTime = epochTimeToIso8601UTCDate(postSlateEndTime)
                    val remainingEventDuration =
                        TimeUnit.MILLISECONDS.toSeconds(postSlateEndTime - playerCurrentEpochTimeMs)
                    logger.info { "Post slate will end in $remainingEventDuration at $eventEndTime" }
                }
            }
        }
    }
}
