/*
 * Flow collector for stream-record delete results that logs each outcome and, on success, updates
 * the manager's concurrency flag.
 */
package com.ixletor.vstb7.heartbeat.internal

import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error

import kotlinx.coroutines.flow.FlowCollector

internal class StreamRecordDeleteCollector(
    private val heartbeatManager: HeartbeatManagerImpl
) : FlowCollector<Result<Unit, Error>> {

    override suspend fun emit(value: Result<Unit, Error>) {
        when (value) {
            is Result.Success -> {
                heartbeatManager.context.logger.trace { "Heartbeat stream record deleted when playback state ${heartbeatManager.player.playbackState}" }
                // Only a success clears this flag, so a failed delete leaves it as it was.
                heartbeatManager.isStreamConcurrencyDeletedRecordNext = false
            }
            is Result.Failure -> heartbeatManager.context.logger.trace { value.value.toString() }
        }
    }
}
