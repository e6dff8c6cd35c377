/*
 * Fetches a VAST document over HTTP as a string on a background IO coroutine. It then reports
 * either the body or an error through the given callback.
 */
package com.ixletor.vstb7.player.triton.internal.vast.util

import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.http.awaitResult
import com.ixletor.vstb7.player.triton.internal.defaultPlayerLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal fun downloadVASTDocument(vastURL:String,
        callback: Callback<String, Error>) {
    val httpClient = FoundationFactory.defaultPlatformHttpClient()
    // Each call builds a new scope that is never stored, so nothing here can cancel the fetch. The
    // callback runs on an IO thread, not on the caller's thread.
    CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
        val result = httpClient.callWith(Unit::class, String::class) {
            url(vastURL)
        }.awaitResult()
        when (result) {
            is Result.Success -> callback.complete(result.value, null)
            is Result.Failure -> {
                val message = result.value.errorMessage
                defaultPlayerLogger.trace {
                    "VAST document fetch failure result: $message"
                }
                // A failure passes a null value plus an error that carries the failure message. A
                // success passes a null error.
                callback.complete(null,
                        Error.create(
                                264962, message))
            }
        }
    }
}
