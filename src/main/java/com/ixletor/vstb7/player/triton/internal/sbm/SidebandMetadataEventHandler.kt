/*
 * Streams sideband cue-point metadata over a server-sent-event connection and hands each item to
 * streamSBMHandler, either at once or when the player reaches its stream position. start stores
 * the callback and opens the connection. Each successful event has the data: token stripped, is
 * parsed with Moshi, is filtered to four event kinds and is routed through handleCuePoint. Items
 * with a nonzero position wait in cuePointEventsCollector until maybeProcessSidebandMetadata is
 * called with exactly that position. Failed connections are retried on the main looper with a
 * growing delay until the retry limit is reached, after which the callback gets an error.
 */
package com.ixletor.vstb7.player.triton.internal.sbm

import android.os.Handler
import android.os.Looper
import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.http.HttpServerSentEventClient
import com.ixletor.vstb7.http.defaultLogger
import com.ixletor.vstb7.player.triton.internal.sbm.model.StreamSidebandMetadata
import com.ixletor.vstb7.player.triton.internal.sbm.model.StreamSidebandMetadataEvent
import com.ixletor.vstb7.player.triton.internal.sbm.util.normalizeTimestamp
import com.squareup.moshi.Moshi
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * maxSidebandMetadataConnectionRetries caps how many reconnects follow failures; with zero, the
 * first failure goes straight to the error callback. sidebandMetadataConnectionDelayMs only feeds
 * the random initial retry delay.
 */
internal class SidebandMetadataEventHandler(
    sidebandMetadataURL: String,
    private val maxSidebandMetadataConnectionRetries: Int,
    private val sidebandMetadataConnectionDelayMs: Long,
    val streamSBMHandler: (StreamSidebandMetadata?) -> Unit
) {

    /**
     * OPENING and OPENED both make establishSSEConnection return early, and only CLOSED lets it
     * open a connection.
     */
    internal enum class SidebandMetadataConnectionStatus { OPENING, OPENED, CLOSED }

    companion object {
        const val SIDEBAND_METADATA_PROTOCOL_DATA_TOKEN = "data:"

        /**
         * use a random delay between the below lower (inclusive) and upper (inclusive) range
         */
        const val DEFAULT_RETRY_DELAY_RANGE_LOWER_BOUNDARY_SEC = 1
        const val DEFAULT_RETRY_DELAY_RANGE_UPPER_BOUNDARY_SEC = 5

        /*
         * the retry delay stops doubling once it has reached this many seconds
         */
        const val MAX_FAILED_SIDEBAND_METADATA_CONNECTION_RETRY_DELAY_SEC = 60
    }

    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val httpSSEClient = HttpServerSentEventClient(sseSourceUrl = sidebandMetadataURL)

    private var callback: Callback<Unit, Error>? = null
    private val moshi = Moshi.Builder().build()

    /**
     * Keyed by the value normalizeTimestamp returns for an item's timestampMs, so a second item at
     * the same position replaces the first.
     */
    private val cuePointEventsCollector: MutableMap<Long, StreamSidebandMetadata> = mutableMapOf()
    internal var sidebandMetadataConnectionStatus = SidebandMetadataConnectionStatus.CLOSED
        private set
    /**
     * Only ever incremented, so the retry limit applies across all reconnects of this instance.
     */
    private var failedConnectionRetry: Int = 0
    /**
     * Chosen once at construction, and later retries double it from this value.
     */
    private var currentConnectionRetryDelay: Long = computeInitialSidebandMetadataConnectionRetryDelay()
    /**
     * Scheduled retries run on the main thread through this handler.
     */
    private val failedConnectionRetryHandler = Handler(Looper.getMainLooper())


    /**
     * Removes every occurrence of the token in the string, leaving the JSON payload for
     * parseEventMetadata.
     */
    private fun sanitizeEventMetadata(eventMetadata: String): String {
        return eventMetadata.replace(SIDEBAND_METADATA_PROTOCOL_DATA_TOKEN, "")
    }

    /**
     * A null result makes the caller ignore the event.
     */
    private fun parseEventMetadata(eventMetadataJSON: String): StreamSidebandMetadata? {
        return moshi.adapter(StreamSidebandMetadata::class.java).fromJson(eventMetadataJSON)
    }

    /**
     * Called after failedConnectionRetry has been incremented. With an initial delay of 3, retries
     * get 3, 6, 12, 24, 48, then 96, because 48 is still below 60; from then on the delay stays at
     * 96.
     */
    private fun getNextSidebandMetadataConnectionRetryDelay(): Long {
        // the first retry uses the initial delay, later ones double it
        if (failedConnectionRetry == 1) {
            // keep delay the same
        } else if (currentConnectionRetryDelay < MAX_FAILED_SIDEBAND_METADATA_CONNECTION_RETRY_DELAY_SEC) {
            currentConnectionRetryDelay *= 2
        }

        return currentConnectionRetryDelay
    }

    /**
     * Picks a random whole number from one to five times the normalized base, both ends included,
     * so a base of 2 gives 2 to 10. The result is later treated as seconds.
     */
    private fun computeInitialSidebandMetadataConnectionRetryDelay(): Long {
        val retryDelayBaseMs = normalizeTimestamp(sidebandMetadataConnectionDelayMs)

        return LongRange(
            DEFAULT_RETRY_DELAY_RANGE_LOWER_BOUNDARY_SEC * retryDelayBaseMs,
            DEFAULT_RETRY_DELAY_RANGE_UPPER_BOUNDARY_SEC * retryDelayBaseMs
        ).random()
    }

    /**
     * The handler first receives null, then establishSSEConnection runs, which gets past its guard
     * because the failure set the status to CLOSED.
     */
    private fun scheduleFailedConnectionRetry(retryDelay: Long) {
        failedConnectionRetryHandler.postDelayed(
            {
                defaultLogger.trace { "Retrying failed Sideband Metadata end point connection" }
                streamSBMHandler(null)
                establishSSEConnection()
            },    // Define the action to be executed after the delay
            TimeUnit.SECONDS.toMillis(retryDelay)    // Specify the delay in milliseconds
        )
    }

    private fun handleCuePoint(eventMetadata: StreamSidebandMetadata, cuePointType: String) {
        val formattedCuePointType = cuePointType.uppercase(Locale.getDefault())
        defaultLogger.debug { "$formattedCuePointType Cue Point metadata: ${eventMetadata}" }
        val cuePointPosition = normalizeTimestamp(eventMetadata.timestampMs)
        defaultLogger.debug { "$formattedCuePointType Cue Point Stream Position (Sec): $cuePointPosition" }
        // A position of zero is delivered immediately, and any other position is stored for
        // maybeProcessSidebandMetadata to deliver later.
        if (cuePointPosition == 0L) { // hand it to the handler now
            defaultLogger.debug { "FOUND $formattedCuePointType CUE POINT sideband metadata: ${eventMetadata}\n\n for player stream position: 0" }
            streamSBMHandler(eventMetadata)
        } else { // keep it until the player reaches that stream position
            cuePointEventsCollector[cuePointPosition] = eventMetadata
        }
    }

    /**
     * The callback is kept only to report the final failure once retries run out.
     */
    internal fun start(callback: Callback<Unit, Error>) {
        this.callback = callback

        establishSSEConnection()
    }

    private fun establishSSEConnection() {
        if (sidebandMetadataConnectionStatus == SidebandMetadataConnectionStatus.OPENING || sidebandMetadataConnectionStatus == SidebandMetadataConnectionStatus.OPENED) {
            return
        }

        // Set before enqueue so that a second call during connection setup returns at the guard.
        sidebandMetadataConnectionStatus = SidebandMetadataConnectionStatus.OPENING

        // Each Success result carries one event's text, and the status becomes OPENED on every
        // such result.
        httpSSEClient.enqueue { result ->
            if (result is Result.Success) {
                sidebandMetadataConnectionStatus = SidebandMetadataConnectionStatus.OPENED

                val sanitizedEventMetadata = sanitizeEventMetadata(result.value)
                val eventMetadata = parseEventMetadata(sanitizedEventMetadata)

                eventMetadata?.let {
                    val sidebandMetadataEvent = eventMetadata.name.lowercase()
                    // Names are lowercased before comparison, so the match ignores case. Only
                    // track, speech, ad and sweeper events become cue points, and all others are
                    // dropped.
                    if (sidebandMetadataEvent == StreamSidebandMetadataEvent.TRACK.eventName || sidebandMetadataEvent == StreamSidebandMetadataEvent.SPEECH.eventName || sidebandMetadataEvent == StreamSidebandMetadataEvent.AD.eventName || sidebandMetadataEvent == StreamSidebandMetadataEvent.SWEEPER.eventName) {
                        handleCuePoint(eventMetadata, sidebandMetadataEvent)
                    }
                }
            } else if (result is Result.Failure) {
                defaultLogger.debug { "FAILED to establish Sideband Metadata connection: ${result.value}\n" }

                // Resetting to CLOSED is what lets the scheduled retry pass the guard in
                // establishSSEConnection.
                sidebandMetadataConnectionStatus = SidebandMetadataConnectionStatus.CLOSED

                // With a limit of 2, the first and second failures schedule retries and the third
                // completes the callback with an error.
                if (failedConnectionRetry < maxSidebandMetadataConnectionRetries) {
                    failedConnectionRetry++
                    val nextConnectionRetryDelay = getNextSidebandMetadataConnectionRetryDelay()
                    defaultLogger.debug { "Schedule failed connection for failure $failedConnectionRetry for max retries $maxSidebandMetadataConnectionRetries with delay $nextConnectionRetryDelay seconds" }
                    scheduleFailedConnectionRetry(nextConnectionRetryDelay)
                } else {
                    // cue point SSE connection error code
                    val sidebandMetadataError = Error.create(
                        264961,
                        result.value
                    )
                    callback?.complete(Unit, sidebandMetadataError)
                }
            }
        }
    }

    internal fun stop() {
        // Pending cue points are discarded, so positions reached afterwards deliver nothing until
        // new events arrive.
        cuePointEventsCollector.clear()
        sidebandMetadataConnectionStatus = SidebandMetadataConnectionStatus.CLOSED
    }

    internal fun maybeProcessSidebandMetadata(playerCurrentStreamPosition: Long) {
        defaultLogger.debug { "Playback Session Stream Position (Sec):  $playerCurrentStreamPosition" }
        // Only an exact key matches, so an item whose position the player skips stays stored.
        val eventMetadata = cuePointEventsCollector[playerCurrentStreamPosition]
        if (eventMetadata != null) {
            // Removed before delivery so each item reaches streamSBMHandler once.
            cuePointEventsCollector.remove(playerCurrentStreamPosition)
            defaultLogger.debug { "FOUND CUE POINT sideband metadata: $eventMetadata\n\n for player stream position:  $playerCurrentStreamPosition" }
            streamSBMHandler(eventMetadata)
        }
    }
}
