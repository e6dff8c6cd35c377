/*
 * Runs platform service calls and reduces the platform's response envelopes. awaitPlatformResult
 * turns a call into a Result: a reply outside 2xx becomes a server-category Error (0x20000 with
 * the HTTP status in the low bits), an exception a client-category Error. The resolve functions
 * take the data out of a single-data, multi-data or no-data envelope; a single-data envelope
 * without data is an IllegalStateException.
 */
@file:JvmName("HttpClientExtensions")

package com.ixletor.vstb7.platform

import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.error.ErrorUtils
import com.ixletor.vstb7.http.Call
import com.ixletor.vstb7.http.CallInterruptedException
import com.ixletor.vstb7.platform.model.MultiDataResponse
import com.ixletor.vstb7.platform.model.NoDataResponse
import com.ixletor.vstb7.platform.model.SingleDataResponse
import kotlinx.coroutines.CancellationException

internal const val PLATFORM_SERVER_ERROR_CATEGORY = 0x20000
internal const val PLATFORM_CLIENT_ERROR_CODE = 0x10201

suspend fun <T> Call<*, T>.awaitPlatformResult(): Result<T, Error> = try {
    val body = await()
    val response = response
    if (response != null && !response.isSuccessful) {
        Result.Failure(Error(PLATFORM_SERVER_ERROR_CATEGORY or response.code, response.message, body?.toString()))
    } else {
        Result.Success(body)
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.Failure(e.toPlatformError())
}

internal fun Exception.toPlatformError(): Error =
    (this as? CallInterruptedException)?.error
        ?: ErrorUtils.Error(PLATFORM_CLIENT_ERROR_CODE, message ?: "Platform call failed", this)

fun <T> Result<SingleDataResponse<T>, Error>.resolveServiceSingleDataResult(): Result<T, Error> = when (this) {
    is Result.Success -> Result.Success(checkNotNull(value.data) { "Response contains no data" })
    is Result.Failure -> Result.Failure(value)
}

fun <T> Result<MultiDataResponse<T>, Error>.resolveServiceMultiDataResult(): Result<List<T>, Error> = when (this) {
    is Result.Success -> Result.Success(value.data ?: emptyList())
    is Result.Failure -> Result.Failure(value)
}

fun Result<NoDataResponse, Error>.resolveServiceNoDataResult(): Result<Unit, Error> = when (this) {
    is Result.Success -> Result.Success(Unit)
    is Result.Failure -> Result.Failure(value)
}
