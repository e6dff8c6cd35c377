/*
 * Opens a Server-Sent Events stream over OkHttp and passes every event or failure to a handler the
 * caller supplies. The constructor fixes one instrumented client and one request for the given
 * URL. Each enqueue call launches an IO coroutine that builds a new event source from them and
 * relays its results until a failure releases that source.
 */
package com.ixletor.vstb7.http

import com.conviva.instrumentation.tracker.OkHttp3Instrumentation
import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.http.internal.sse.OkHttpServerSentEventSource
import com.ixletor.vstb7.logging.Logger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

private const val DEFAULT_CONNECTION_TIMEOUT_SECONDS = 10L
private const val DEFAULT_READ_TIMEOUT_MINUTES = 120L
val defaultLogger = FoundationFactory.defaultPlatformFactory().loggerWith {
    tag("SERVER_SENT_EVENTS")
    prefixCallSiteInfo(true)
    maxVerboseLevel(Logger.DEFAULT_LOGGER_LEVEL)
}

/**
 * An HTTP Server-Sent Event client. Subscribing to a
 * [HttpServerSentEventClient] enqueues an asynchronous call to an HTTP endpoint that returns an endless data stream
 * as part of its HTTP response.
 */
class HttpServerSentEventClient(
    connectionTimeout: Long = DEFAULT_CONNECTION_TIMEOUT_SECONDS,
    readTimeout: Long = DEFAULT_READ_TIMEOUT_MINUTES,
    sseSourceUrl: String
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope or the streams opened by
     * earlier enqueue calls.
     */
    private var internalCoroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The connect timeout is given in seconds and the read timeout in minutes. With the defaults,
     * the client has 10 seconds to connect and the open stream may go 120 minutes between reads.
     */
    private val httpClient: OkHttpClient =
        OkHttp3Instrumentation.instrumentOkHttpClient(
            OkHttpClient.Builder()
                .connectTimeout(connectionTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.MINUTES)
                .build()
        )
    /**
     * header sets Accept to the JSON value, then addHeader appends a second Accept line. The
     * request therefore carries both values: JSON at q=0.5 and the event stream at the default
     * weight of 1.
     */
    private val httpRequest: okhttp3.Request = okhttp3.Request.Builder()
        .url(sseSourceUrl)
        .header(HTTP_REQUEST_HEADER_ACCEPT, HTTP_REQUEST_HEADER_ACCEPT_RESPONSE_MIME_TYPE)
        .addHeader(HTTP_REQUEST_HEADER_ACCEPT, HTTP_REQUEST_HEADER_ACCEPT_RESPONSE_EVENT_TYPE)
        .build()

    /**
     * Asynchronously subscribe to the Server-Sent Event stream.
     *
     * @param[sseDataHandler] Function to call for every new event received from the server. The error type
     * of the [sseDataHandler]'s [Result] parameter is a [String] representing the SSE type response.
     */
    fun enqueue(sseDataHandler: (Result<String, String>) -> Unit) {
        internalCoroutineScope.launch {
            // A new source is built on every call, so calling enqueue twice opens two independent
            // streams.
            val sseClient = OkHttpServerSentEventSource(httpClient, httpRequest)
            sseClient.create { result ->
                if (result is Result.Failure) {
                    // On failure the source is released first, and the failure still reaches the
                    // handler like any other result.
                    sseClient.release()
                }
                sseDataHandler(result)
            }
        }
    }

    @Suppress("unused")
    companion object {
        const val HTTP_REQUEST_HEADER_ACCEPT = "Accept"
        const val HTTP_REQUEST_HEADER_ACCEPT_RESPONSE_EVENT_TYPE = "text/event-stream"
        const val HTTP_REQUEST_HEADER_ACCEPT_RESPONSE_MIME_TYPE = "application/json; q=0.5"
    }

}
