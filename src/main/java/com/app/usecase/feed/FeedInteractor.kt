/*
 * Exposes feed, curation, like-count, recent-video, meta-info, reporting and conversion calls as
 * callback methods over injected use cases. Every method follows one path: it runs the inherited
 * gate checks, then blocks the calling thread in runBlocking while it collects the use case's
 * flow. Each emitted ResultFromApi is mapped onto the callback, with the exception on Failure or
 * the value on Success. The class holds no mutable state; its only fields are the lazily resolved
 * use cases, so the methods can be called in any order.
 */
package com.app.usecase.feed

import com.app.usecase.base.BaseApiInteractor
import com.app.usecase.constants.CurationEnum
import com.app.usecase.constants.QPConstants
import com.app.usecase.curation.CurationUseCase
import com.app.usecase.feed.like.VideoLikeListUseCase
import com.app.usecase.feed.timeLine.MetaInfoInStringUseCase
import com.app.usecase.feed.timeLine.MetaInfoUseCase
import com.app.usecase.feed.timeLine.ProductConversionUseCase
import com.app.usecase.profile.ReportResUseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.curation.WidgetResponse
import com.qp.domain.entities.discover.DiscoverParams
import com.qp.domain.entities.feed.FeedParams
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.entities.feed.conversion.ProductConversion
import com.qp.domain.entities.feed.like.VideoLikeList
import com.qp.domain.entities.feed.like.VideosLikeRequest
import com.qp.domain.entities.feed.timeLine.MetaInfoRequest
import com.qp.domain.entities.feed.timeLine.ProductConversionRequest
import com.qp.domain.entities.profile.ReportReqDto
import com.qp.domain.entities.profile.ReportResponse
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.inject

class FeedInteractor : BaseApiInteractor() {
    /**
     * Koin's inject returns a Lazy, so each use case is resolved from the container on first
     * access rather than at construction. Every field below follows the same rule.
     */
    private val feedVideoUseCase: FeedVideoUseCase by inject(FeedVideoUseCase::class.java)
    private val curationUseCase: CurationUseCase by inject(CurationUseCase::class.java)
    private val videoLikeListUseCase: VideoLikeListUseCase by inject(VideoLikeListUseCase::class.java)
    private val reportResUseCase: ReportResUseCase by inject(ReportResUseCase::class.java)
    private val productConversionUseCase: ProductConversionUseCase by inject(ProductConversionUseCase::class.java)
    private val videoRecentInStringUseCase: VideoRecentInStringUseCase by inject(
        VideoRecentInStringUseCase::class.java
    )
    private val videoRecentUseCase: VideoRecentUseCase by inject(VideoRecentUseCase::class.java)
    private val metaInfoUseCase: MetaInfoUseCase by inject(MetaInfoUseCase::class.java)
    private val metaInfoInStringUseCase: MetaInfoInStringUseCase by inject(
        MetaInfoInStringUseCase::class.java
    )

    /**
     * Needs both gates: when either returns false, the method returns before any request is made.
     * The SDK check runs first, so the login check is reached only after it passes.
     */
    fun getContentLikeCount(
        request: VideosLikeRequest,
        result: (Throwable?, VideoLikeList?) -> Unit
    ) {
        if (isSDKValidated(result).not()) return
        if (isUserLoggedInInternal(result).not()) return
        // runBlocking holds the caller's thread until the flow completes. The callback therefore
        // runs on that thread, once per emitted value, and may run more than once if the use case
        // emits several results.
        runBlocking {
            videoLikeListUseCase.execute(request).collect { apiValue ->
                when (apiValue) {
                    is ResultFromApi.Failure -> result(apiValue.exception, null)
                    is ResultFromApi.Success -> result(null, apiValue.value)
                }
            }
        }
    }

    /**
     * Takes no request from the caller and builds a fixed DiscoverParams instead. Only the SDK
     * gate is applied, so no login is needed.
     */
    fun getCuratedTopRail(result: (Throwable?, WidgetResponse?) -> Unit) {
        if (isSDKValidated(result).not()) return
        runBlocking {
            // The HOME curation value and the literal arguments are fixed here, so every call asks
            // the use case for the same request.
            curationUseCase.execute(
                DiscoverParams(
                    CurationEnum.HOME.value,
                    10,
                    1
                )
            ).collect { apiValue ->
                when (apiValue) {
                    is ResultFromApi.Failure -> result(apiValue.exception, null)
                    is ResultFromApi.Success -> result(null, apiValue.value)
                }
            }
        }
    }

    /**
     * Like the curation call, this is gated only on the SDK check and passes the caller's
     * FeedParams through unchanged.
     */
    fun getFeedData(request: FeedParams, result: (Throwable?, HomeFeed?) -> Unit) {
        if (isSDKValidated(result).not()) return
        runBlocking {
            feedVideoUseCase.execute(request).collect { apiValue ->
                when (apiValue) {
                    is ResultFromApi.Failure -> result(apiValue.exception, null)
                    is ResultFromApi.Success -> result(null, apiValue.value)
                }
            }
        }
    }

    /**
     * The flag picks between two use cases with the same request. Exactly one of the last two
     * callback slots is filled on success: with false you get result(null, feed, null), and with
     * true you get result(null, null, text).
     */
    fun getRecentVideos(
        request: FeedParams,
        isJsonResponse: Boolean = false,
        result: (Throwable?, HomeFeed?, String?) -> Unit
    ) {
        if (isSDKValidated(result).not()) return
        runBlocking {
            if (isJsonResponse.not()) {
                videoRecentUseCase.execute(request).collect { apiValue ->
                    when (apiValue) {
                        is ResultFromApi.Failure -> result(apiValue.exception, null, null)
                        is ResultFromApi.Success -> result(null, apiValue.value, null)
                    }
                }
            } else {
                // Used only when isJsonResponse is true. A success puts the use case's string
                // value in the third slot and leaves the HomeFeed slot null.
                videoRecentInStringUseCase.execute(request).collect { apiValue ->
                    when (apiValue) {
                        is ResultFromApi.Failure -> result(apiValue.exception, null, null)
                        is ResultFromApi.Success -> result(null, null, apiValue.value)
                    }
                }
            }
        }
    }


    /**
     * Follows the same two-way split as getRecentVideos, but over the meta-info use cases. Its
     * success value also fills the HomeFeed slot.
     */
    fun metaInfo(
        metaInfoRequest: MetaInfoRequest,
        isJsonResponse: Boolean = false,
        result: (Throwable?, HomeFeed?, String?) -> Unit
    ) {
        if (isSDKValidated(result).not()) return
        runBlocking {
            if (isJsonResponse.not()) {
                metaInfoUseCase.execute(metaInfoRequest).collect { apiValue ->
                    when (apiValue) {
                        is ResultFromApi.Failure -> result(apiValue.exception, null, null)
                        is ResultFromApi.Success -> result(null, apiValue.value, null)
                    }
                }
            } else {
                // String branch: on success the caller receives the raw value in the third
                // argument, with null for the HomeFeed.
                metaInfoInStringUseCase.execute(metaInfoRequest).collect { apiValue ->
                    when (apiValue) {
                        is ResultFromApi.Failure -> result(apiValue.exception, null, null)
                        is ResultFromApi.Success -> result(null, null, apiValue.value)
                    }
                }
            }

        }
    }

    /**
     * Reporting needs both gates, with the SDK check run before the login check, as in
     * getContentLikeCount.
     */
    fun postContentReport(request: ReportReqDto, result: (Throwable?, ReportResponse?) -> Unit) {
        if (isSDKValidated(result).not()) return
        if (isUserLoggedInInternal(result).not()) return
        runBlocking {
            reportResUseCase.execute(request).collect { apiValue ->
                when (apiValue) {
                    is ResultFromApi.Failure -> result(apiValue.exception, null)
                    is ResultFromApi.Success -> result(null, apiValue.value)
                }
            }
        }
    }

    /**
     * Builds the request itself rather than taking one, so callers supply only the event reference
     * and asset id.
     */
    fun productConversion(
        eventRefId: Int,
        assetId: String,
        result: (Throwable?, ProductConversion?) -> Unit
    ) {
        if (isSDKValidated(result).not()) return
        if (isUserLoggedInInternal(result).not()) return
        runBlocking {
            // The event type is always the CONVERSION_CLICK constant. eventRefId and assetId pass
            // into the request unchanged, in that order after the type.
            val request = ProductConversionRequest(
                QPConstants.EventType.CONVERSION_CLICK.type,
                eventRefId,
                assetId
            )
            productConversionUseCase.execute(request).collect { apiValue ->
                when (apiValue) {
                    is ResultFromApi.Failure -> result(apiValue.exception, null)
                    is ResultFromApi.Success -> result(null, apiValue.value)
                }
            }
        }
    }
}
