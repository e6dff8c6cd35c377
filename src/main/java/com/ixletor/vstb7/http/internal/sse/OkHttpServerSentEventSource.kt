/*
 * One server-sent event stream over OkHttp: create opens it and relays each event or the failure
 * to the handler, release cancels it.
 */
package com.ixletor.vstb7.http.internal.sse

import com.ixletor.vstb7.async.Result
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.sse.EventSource
import okhttp3.sse.EventSources

class OkHttpServerSentEventSource(private val client: OkHttpClient, private val request: Request) {
    private var eventSource: EventSource? = null

    fun create(handler: (Result<String, String>) -> Unit) {
        eventSource = EventSources.createFactory(client)
            .newEventSource(request, OkHttpServerSentEventSourceListener(handler))
    }

    fun release() {
        eventSource?.cancel()
        eventSource = null
    }
}
