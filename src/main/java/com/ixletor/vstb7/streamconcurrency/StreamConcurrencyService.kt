/*
 * Reserves and releases the platform's stream slot of a device, which the platform counts to
 * limit the user's simultaneous streams.
 */
package com.ixletor.vstb7.streamconcurrency

import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.platform.PlatformClient

interface StreamConcurrencyService {
    suspend fun putStream(platformClient: PlatformClient): Result<Unit, Error>

    suspend fun deleteStream(platformClient: PlatformClient): Result<Unit, Error>
}
