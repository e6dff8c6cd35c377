/*
 * Runs a Call as a Result: the body on success; on failure the Error the exception carries, or
 * an ExceptionalError wrapping it.
 */
package com.ixletor.vstb7.http

import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.error.ErrorUtils
import kotlinx.coroutines.CancellationException

private const val HTTP_CALL_FAILURE_ERROR_CODE = 0x10101

suspend fun <T> Call<*, T>.awaitResult(): Result<T, Error> = try {
    Result.Success(await())
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.Failure(e.toHttpCallError())
}

internal fun Exception.toHttpCallError(): Error =
    (this as? CallInterruptedException)?.error
        ?: ErrorUtils.Error(HTTP_CALL_FAILURE_ERROR_CODE, message ?: "HTTP call failed", this)

/**
 * True while the HTTP client runs inside JVM unit tests without an Android main looper (set by
 * the system property "vstb7.http.unitTests").
 */
fun isRunningHTTPClientUnitTests(): Boolean = System.getProperty("vstb7.http.unitTests") == "true"
