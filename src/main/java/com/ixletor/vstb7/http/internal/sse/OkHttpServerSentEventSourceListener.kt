/*
 * Forwards OkHttp server-sent events to one result callback: each event's data becomes a success,
 * and a stream failure becomes a single failure message. Opening and closing are only logged, so
 * the handler never sees them.
 */
package com.ixletor.vstb7.http.internal.sse

import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.http.defaultLogger

import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

class OkHttpServerSentEventSourceListener(private val sseDataHandler: (Result<String, String>)->Unit) :
    EventSourceListener() {
    override fun onOpen(eventSource: EventSource, response: Response) {
        super.onOpen(eventSource, response)
        defaultLogger.debug { "Connection Opened" }
    }

    override fun onClosed(eventSource: EventSource) {
        super.onClosed(eventSource)
        defaultLogger.debug { "Connection Closed" }
    }

    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
        super.onEvent(eventSource, id, type, data)
        defaultLogger.debug { "On Event Received. Data: $data" }
        // Only the data is forwarded; the event id and type are dropped.
        sseDataHandler(Result.Success(data))
    }

    override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
        super.onFailure(eventSource, t, response)
        // Picks a non-blank throwable message first, then the response status and message, then
        // "Unknown Failure". For example, a null throwable with a 503 response whose message is
        // "Service Unavailable" gives "Response HTTP status code: 503 - Service Unavailable".
        val errorMessage = t?.message?.takeIf { it.isNotBlank() }
            ?: response?.message?.let { responseMessage -> "Response HTTP status code: ${response.code} - $responseMessage" }
            ?.takeIf { it.isNotBlank() } ?: "Unknown Failure"
        defaultLogger.debug { "On Failure: $errorMessage" }
        defaultLogger.debug { "Event Source request URL: ${eventSource.request().url}" }
        sseDataHandler(Result.Failure(errorMessage))
    }
}
