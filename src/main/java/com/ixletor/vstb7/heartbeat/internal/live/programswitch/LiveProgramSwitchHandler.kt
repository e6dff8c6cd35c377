/*
 * Tracks the time boundaries of live programs and decides, on each player time update, whether the
 * live stream or the current program has ended. Boundaries are (start, end) epoch-millisecond
 * pairs kept in a queue whose head is the program now playing. The constructor seeds the queue
 * from the initial stream data, and maybeAddToProgramTimeBoundaryHistory adds or corrects entries
 * as later metadata arrives. handleProgramSwitch compares the player time against the head,
 * reports the matching finalizer ID through its callback, and pops the head once its end has
 * passed so the next entry becomes current.
 */
package com.ixletor.vstb7.heartbeat.internal.live.programswitch

import com.ixletor.vstb7.heartbeat.internal.live.model.LiveStreamData
import com.ixletor.vstb7.heartbeat.internal.model.LiveEventFinalizerID
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.util.epochTimeToIso8601UTCDate
import java.util.concurrent.TimeUnit

internal class LiveProgramSwitchHandler(streamData: LiveStreamData, private val logger: Logger) {
    private val liveProgramTimeBoundariesHistory = ArrayDeque<Pair<Long, Long>>()
    init {
        if (assertValidProgramData(streamData)) {
            // Only the first halves of the time pairs are validated; the second halves are the
            // epoch milliseconds used in every later comparison.
            val newTimeBoundaries = Pair(streamData.programStartTime!!.second!!, streamData.programEndTime!!.second!!)
            liveProgramTimeBoundariesHistory.addLast(newTimeBoundaries)
        }
    }

    /**
     * Returns true only when both the program start and the program end carry a non-blank first
     * component, and traces which check failed.
     */
    fun assertValidProgramData(streamData: LiveStreamData): Boolean {
        if (streamData.programStartTime?.first.isNullOrBlank()) {
            logger.trace { "LiveProgramSwitchHandler: assertion failed - invalid program start time" }
            return false
        }
        if (streamData.programEndTime?.first.isNullOrBlank()) {
            logger.trace { "LiveProgramSwitchHandler: assertion failed - invalid program end time" }
            return false
        }
        return true
    }

    /**
     * Without an event type and both stream times, handleProgramSwitch does nothing for that call.
     */
    private fun assertValidStreamData(streamData: LiveStreamData): Boolean {
        if (streamData.eventType == null) {
            logger.trace { "LiveProgramSwitchHandler: assertion failed - the content is not a live channel" }
            return false
        }
        if (streamData.streamStartTime?.first.isNullOrBlank()) {
            logger.trace { "LiveProgramSwitchHandler: assertion failed - invalid stream start time" }
            return false
        }
        if (streamData.streamEndTime?.first.isNullOrBlank()) {
            logger.trace { "LiveProgramSwitchHandler: assertion failed - invalid stream end time" }
            return false
        }
        return true
    }

    /*
      The history list is used to handle cases where program metadata changes in the middle of a live program.
      In those cases, the program start time remains the same but the program end time gets updated with the correct value.
     */
    fun maybeAddToProgramTimeBoundaryHistory(programTimeBoundary: Pair<Long, Long>): Boolean {
        // An exact duplicate leaves the history unchanged and reports false to the caller.
        if (liveProgramTimeBoundariesHistory.contains(programTimeBoundary)) {
            return false
        }
        var hasDistinctStartTime = true
        val iterator = liveProgramTimeBoundariesHistory.listIterator()
        while (iterator.hasNext()) {
            val currentIndex = iterator.nextIndex()
            val currentTimeBoundary = iterator.next()
            // The same start with a different end is treated as a correction and replaced in
            // place, so the queue keeps its order. For example, [(100,200),(200,300)] plus
            // (100,250) becomes [(100,250),(200,300)].
            if (currentTimeBoundary.first == programTimeBoundary.first) {
                hasDistinctStartTime = false
                iterator.remove()
                // The loop must stop right after this insert, because the list was changed outside
                // the iterator.
                liveProgramTimeBoundariesHistory.add(currentIndex, programTimeBoundary)
                break
            }
        }
        // A new start time is queued behind the existing entries in arrival order, not sorted by
        // time.
        if (hasDistinctStartTime) {
            liveProgramTimeBoundariesHistory.addLast(programTimeBoundary)
        }
        return true
    }

    fun clearState() {
        liveProgramTimeBoundariesHistory.clear()
    }

    fun hasLiveProgramTimeBoundariesHistory(): Boolean {
        return liveProgramTimeBoundariesHistory.isNotEmpty()
    }

    fun handleProgramSwitch(
        playerCurrentEpochTimeMs: Long,
        streamData: LiveStreamData,
        programSwitchFinalizer: (LiveEventFinalizerID, Boolean) -> Unit
    ) {
        if (assertValidStreamData(streamData)) {
            // The stream end is checked before the program end, asks for the player to be aborted,
            // and leaves the history untouched.
            if (playerCurrentEpochTimeMs >= streamData.streamEndTime!!.second!!) {
                logger.trace { "End time of live stream reached. Sending LIVE_PROGRAM_END with action START_PLAYBACK and aborting player." }
                programSwitchFinalizer(LiveEventFinalizerID.PROGRAM_END_ACTION_START_PLAYBACK, true)
                return
            }
            // Only the head is examined, so one call handles at most one program end, and an empty
            // history does nothing.
            liveProgramTimeBoundariesHistory.firstOrNull()?.let { programTimeBoundaries ->
                val programEndTime = programTimeBoundaries.second
                if (playerCurrentEpochTimeMs >= programEndTime) {
                    logger.trace { "End time of live program reached. Sending LIVE_PROGRAM_END with no action and not aborting player." }
                    // the current program has ended, so its boundaries are no longer needed
                    liveProgramTimeBoundariesHistory.removeFirst()
                    programSwitchFinalizer(LiveEventFinalizerID.PROGRAM_END_ACTION_NONE, false)
                } else {
                    val programEndTimeInISO8601 = epochTimeToIso8601UTCDate(programEndTime)
                    // The remaining time is truncated to whole seconds, so an end 500 ms away logs
                    // 0 seconds.
                    val programEndTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(programEndTime - playerCurrentEpochTimeMs)
                    logger.info { "Live program will end in $programEndTimeInSeconds seconds at $programEndTimeInISO8601" }
                }
            }
        }
    }
}
