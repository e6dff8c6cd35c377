/*
 * Inserts and deletes the stream record of a device for the heartbeat's stream counting, with
 * the content (and its primary content) being watched.
 */
package com.ixletor.vstb7.heartbeat

import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error

interface StreamConcurrencyService {
    suspend fun putStream(
        deviceId: String?,
        contentId: String? = null,
        catalogType: String? = null,
        primaryContentId: String? = null
    ): Result<Unit, out Error>

    suspend fun deleteStream(deviceId: String?): Result<Unit, out Error>
}
