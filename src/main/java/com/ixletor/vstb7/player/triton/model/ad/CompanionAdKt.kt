/*
 * Sends fire-and-forget HTTP GET tracking pings for companion ads: one click ping, one ping per
 * impression URL and one ping per creative tracking event. Each public tracker gets the platform
 * HTTP client, makes a new IO coroutine scope with a supervisor job, and launches one coroutine
 * per URL that enqueues the request. Failures and non-200 replies are only written to the trace
 * log; nothing is returned or retried. The file also turns parsed VAST data into CompanionAd and
 * TrackingEvent lists, copying the ad's title and impression URLs into every companion.
 */
package com.ixletor.vstb7.player.triton.model.ad

import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.http.Call
import com.ixletor.vstb7.http.Callback
import com.ixletor.vstb7.http.HttpClient
import com.ixletor.vstb7.http.HttpClientException
import com.ixletor.vstb7.player.triton.internal.defaultPlayerLogger
import com.ixletor.vstb7.player.triton.internal.vast.model.VASTAd
import com.ixletor.vstb7.player.triton.internal.vast.model.VASTCompanion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Only this exact code counts as success in the response checks below, so a 204 or a 302 reply is
 * still logged as a failed call.
 */
public const val HTTP_STATUS_CODE_SUCCESS: Int = 200

/**
 * Make a http request to track the ad clicks on the companion ad
 *
 */
public fun CompanionAd.trackAdClicks() {
    // A null click-tracking URL means no client, scope or request is made at all.
    clickTrackingURL?.let { adClickTrackingURL ->

        val httpClient = FoundationFactory.defaultPlatformHttpClient()
        // SupervisorJob keeps a failure in one child coroutine from cancelling other children of
        // the same scope.
        val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

        // The coroutine only enqueues the call; the result arrives later through the callback, not
        // as a return value.
        coroutineScope.launch {
            httpClient
                .callWith<Unit, Unit> {
                    url(adClickTrackingURL)
                    get()
                }
                .enqueue(
                    object : Callback<Unit, Unit> {
                        // Transport-level errors end up here and are only traced, so the caller
                        // never learns of them.
                        override fun onFailure(call: Call<Unit, Unit>, exception: HttpClientException) {
                            defaultPlayerLogger.trace { "Ad Click tracking call has failed: ${exception.message}" }
                        }

                        override fun onResponse(call: Call<Unit, Unit>, response: Unit) {
                            // The code is read from the call, because the typed response is Unit;
                            // if no response is stored the code is null and the log shows "null".
                            val statusCode = call.response?.code
                            if (statusCode != HTTP_STATUS_CODE_SUCCESS) {
                                defaultPlayerLogger.trace { "Ad Click tracking call has failed with http status code: $statusCode" }
                            }
                        }
                    }
                )
        }
    }
}

/**
 * Make a http request to track the ad impressions on the companion ad
 *
 */
public fun CompanionAd.trackAdImpressions() {
    // An empty list skips creating the HTTP client and the scope.
    if (impressionTrackingURLs.any()) {
        val httpClient = FoundationFactory.defaultPlatformHttpClient()
        // One scope is shared by every impression URL in this list, so each URL runs as a sibling
        // coroutine of the same supervisor job.
        val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

        // Each URL gets its own request; duplicate URLs in the list are pinged once per
        // occurrence.
        impressionTrackingURLs.forEach { adImpressionTrackingURL ->
            trackAdImpression(httpClient, coroutineScope, adImpressionTrackingURL)
        }
    }
}

/**
 * Shared by trackAdImpressions only; the caller supplies the client and scope so all URLs in one
 * batch reuse them.
 */
private fun trackAdImpression(
    httpClient: HttpClient,
    coroutineScope: CoroutineScope,
    adImpressionTrackingURL: String
) {
    coroutineScope.launch {
        httpClient
            .callWith<Unit, Unit> {
                url(adImpressionTrackingURL)
                get()
            }
            .enqueue(
                object : Callback<Unit, Unit> {
                    override fun onFailure(call: Call<Unit, Unit>, exception: HttpClientException) {
                        defaultPlayerLogger.trace { "Ad Impression tracking call has failed: ${exception.message}" }
                    }

                    override fun onResponse(call: Call<Unit, Unit>, response: Unit) {
                        // As with click tracking, only a code of exactly 200 is treated as
                        // success.
                        val statusCode = call.response?.code
                        if (statusCode != HTTP_STATUS_CODE_SUCCESS) {
                            defaultPlayerLogger.trace { "Ad Impression tracking call has failed with http status code: $statusCode" }
                        }
                    }
                }
            )
    }
}

/**
 * Make a http request to track the ad creative impressions on the companion ad
 *
 */
public fun CompanionAd.trackAdCreatives() {
    // isNullOrEmpty covers both a null list and an empty one, and in either case no requests are
    // sent.
    if (!trackingEvents.isNullOrEmpty()) {
        val httpClient = FoundationFactory.defaultPlatformHttpClient()
        val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

        // Every tracking event is pinged regardless of its event type, so a creative-view batch
        // includes all events the companion carries.
        trackingEvents.forEach { trackingEvent ->
            trackCreativeViewEvent(httpClient, coroutineScope, trackingEvent)
        }
    }
}

/**
 * Sends one GET to the event's trackingResourceURI inside the shared scope passed in by
 * trackAdCreatives.
 */
private fun trackCreativeViewEvent(
    httpClient: HttpClient,
    coroutineScope: CoroutineScope,
    trackingEvent: TrackingEvent
) {
    coroutineScope.launch {
        httpClient
            .callWith<Unit, Unit> {
                url(trackingEvent.trackingResourceURI)
                get()
            }
            .enqueue(
                object : Callback<Unit, Unit> {
                    override fun onFailure(call: Call<Unit, Unit>, exception: HttpClientException) {
                        defaultPlayerLogger.trace { "Ad Creative View tracking call has failed: ${exception.message}" }
                    }

                    override fun onResponse(call: Call<Unit, Unit>, response: Unit) {
                        // A reply such as 404 reaches onResponse rather than onFailure, so it is
                        // caught here by the status check.
                        val statusCode = call.response?.code
                        if (statusCode != HTTP_STATUS_CODE_SUCCESS) {
                            defaultPlayerLogger.trace { "Ad Creative View tracking call has failed with http status code: $statusCode" }
                        }
                    }
                }
            )
    }
}

/**
 * Transform internal [VASTCompanion.companionTrackingEvents] list to local [TrackingEvent] list
 *
 */
internal fun VASTCompanion.toTrackingEvents() = mutableListOf<TrackingEvent>().also { trackingEvents ->
    companionTrackingEvents?.forEach { vastTrackingEvent ->

        trackingEvents.add(
            TrackingEvent(
                vastTrackingEvent.type,
                vastTrackingEvent.trackingResourceURI
            )
        )
    }
}

/**
 * Transform internal [VASTAd] to local [CompanionAd] list
 *
 */
internal fun VASTAd.toCompanionAds() = mutableListOf<CompanionAd>().also { companionAds ->
    companions.forEach { vastCompanion ->

        companionAds.add(
            CompanionAd(
                title,
                impressionTrackingURLs,
                vastCompanion.companionWidth,
                vastCompanion.companionHeight,
                vastCompanion.companionResourceURI,
                vastCompanion.companionAltText,
                vastCompanion.companionClickThroughURL,
                vastCompanion.companionClickTrackingURL,
                vastCompanion.toTrackingEvents()
            )
        )
    }
}
