/*
 * Renders the error of a failed insert result as log text.
 */
package com.ixletor.vstb7.heartbeat.internal

import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error

internal class FailedStreamRecordInsertLog(private val result: Result<Unit, Error>) : () -> String {
    override fun invoke(): String {
        // Precondition: result must be a Failure, or this cast throws.
        val error = (result as Result.Failure).value
        return "Failed to insert stream record in preload step: $error"
    }
}
