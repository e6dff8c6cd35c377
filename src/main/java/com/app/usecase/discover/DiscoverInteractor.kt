/*
 * Runs discover-screen requests (curated rails, video, user, hashtag and challenge searches,
 * search suggestions, hashtag and challenge details, leaderboards) as blocking calls that report
 * through callbacks. Each public method first passes its callback to isSDKValidated. Only if that
 * returns true does it run one injected use case inside runBlocking and collect the resulting Flow
 * of ResultFromApi with a matching nested collector. The collector turns a Failure into the
 * exception plus null data, and a Success into the value cast to the expected model. Methods with
 * an isJsonResponse flag choose between a model use case and a string use case, and the result
 * lands in a different callback slot for each.
 */
package com.app.usecase.discover

import com.app.usecase.base.BaseApiInteractor
import com.app.usecase.challengeDetail.ChallengeDetailUseCase
import com.app.usecase.curation.CurationByIdUseCase
import com.app.usecase.curation.CurationInStringUseCase
import com.app.usecase.curation.CurationUseCase
import com.app.usecase.hashtagDetail.HashtagDetailUseCase
import com.app.usecase.hashtagDetail.HashtagDetailsVideosToStringUseCase
import com.app.usecase.hashtagDetail.HashtagDetailsVideosUseCase
import com.app.usecase.leaderboard.LeaderBoardUseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.challengeDetail.ChallengeDetailList
import com.qp.domain.entities.challengeDetail.ChallengeDetailParams
import com.qp.domain.entities.curation.WidgetDetailResponse
import com.qp.domain.entities.curation.WidgetResponse
import com.qp.domain.entities.discover.DiscoverInfo
import com.qp.domain.entities.discover.DiscoverParams
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.discover.allVideo.AllVideoInfo
import com.qp.domain.entities.discover.challenges.DiscoverChallenges
import com.qp.domain.entities.discover.hashtag.DiscoverHashtagInfo
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.entities.feed.timeLine.CategoryParams
import com.qp.domain.entities.hashtagDetail.HashtagDetailInfo
import com.qp.domain.entities.hashtagDetail.HashtagParams
import com.qp.domain.entities.leaderboard.LeaderBoardList
import com.qp.domain.entities.leaderboard.LeaderboardParams
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.inject

/**
 * The class keeps no state apart from its injected use cases, so calls do not depend on one
 * another or on their order.
 */
open class DiscoverInteractor : BaseApiInteractor() {

    /**
     * Koin's inject is lazy. Each use case is resolved on its first access, so a missing binding
     * fails at the first call that needs it, not when the interactor is built.
     */
    private val curationUseCase: CurationUseCase by inject(CurationUseCase::class.java)
    private val curationInStringUseCase: CurationInStringUseCase by inject(CurationInStringUseCase::class.java)
    private val curationByIdUseCase: CurationByIdUseCase by inject(CurationByIdUseCase::class.java)

    /**
     * getSearchedVideoList and the non-JSON branch of getSearchSuggestions both use this use case.
     * They send the same DiscoverRequest through it and differ only in which collector reads the
     * result.
     */
    private val allVideosUseCase: AllVideosUseCase by inject(AllVideosUseCase::class.java)
    private val allVideosInStringUseCase: AllVideosInStringUseCase by inject(
        AllVideosInStringUseCase::class.java
    )

    private val challengesSearchResultUseCase: ChallengesSearchResultUseCase by inject(
        ChallengesSearchResultUseCase::class.java
    )
    private val hashtagSearchUseCase: HashtagSearchUseCase by inject(HashtagSearchUseCase::class.java)
    /**
     * This profile use case backs getSearchedUserList, so user search results come back as
     * DiscoverInfo.
     */
    private val profileUseCase: GetProfileUseCase by inject(GetProfileUseCase::class.java)
    private val hashtagDetailUseCase: HashtagDetailUseCase by inject(HashtagDetailUseCase::class.java)
    private val challengeDetailUseCase: ChallengeDetailUseCase by inject(
        ChallengeDetailUseCase::class.java
    )
    private val leaderBoardUseCase: LeaderBoardUseCase by inject(LeaderBoardUseCase::class.java)

    private val hashtagDetailsVideosUseCase: HashtagDetailsVideosUseCase by inject(
        HashtagDetailsVideosUseCase::class.java
    )
    private val hashtagDetailsVideosToStringUseCase: HashtagDetailsVideosToStringUseCase by inject(
        HashtagDetailsVideosToStringUseCase::class.java
    )

    /**
     * With isJsonResponse false, success calls result(null, WidgetResponse, null). With true, it
     * calls result(null, null, text). A failure calls result(exception, null, null) in both modes.
     */
    fun getCuratedRailList(
        discoverParams: DiscoverParams,
        isJsonResponse: Boolean = false,
        result: (Throwable?, WidgetResponse?, String?) -> Unit
    ) {
        // The callback is cast to the generic three-argument shape that isSDKValidated takes. When
        // that returns false, no use case runs in this method.
        if (isSDKValidated(result)) {
            // runBlocking holds the calling thread until the flow completes, so every callback
            // runs before this method returns. Calling it from the main thread stalls that thread
            // for the whole request.
            runBlocking {
                // The flag picks the use case, and the use case's output decides the collector.
                // Pairing the string use case with the model collector would make the cast in emit
                // fail.
                if (isJsonResponse) {
                    curationInStringUseCase.execute(
                        discoverParams
                    ).collect(CuratedRailListStringCollector(result))
                } else {
                    curationUseCase.execute(
                        discoverParams
                    ).collect(CuratedRailListResultCollector(result))
                }
            }
        }
    }

    /**
     * The rail is fetched by its CategoryParams through curationByIdUseCase. The callback gets the
     * exception on failure and a WidgetDetailResponse on success.
     */
    fun getCuratedRailDetails(
        railId: CategoryParams,
        result: (Throwable?, WidgetDetailResponse?) -> Unit
    ) {
        if (isSDKValidated(result)) {
            runBlocking {
                curationByIdUseCase.execute(railId).collect(CuratedRailDetailResultCollector(result))
            }
        }
    }

    /**
     * Success gives AllVideoInfo. The third callback argument is an empty string on both success
     * and failure, not null.
     */
    fun getSearchedVideoList(
        request: DiscoverRequest,
        result: (Throwable?, AllVideoInfo?, String?) -> Unit
    ) {
        if (isSDKValidated(result)) {
            runBlocking {
                allVideosUseCase.execute(
                    request
                ).collect(SearchedVideoResultCollector(result))
            }
        }
    }

    /**
     * User search goes through profileUseCase. Without braces, runBlocking is the whole body of
     * the if.
     */
    fun getSearchedUserList(
        request: DiscoverRequest,
        result: (Throwable?, DiscoverInfo?) -> Unit
    ) {
        if (isSDKValidated(result)) runBlocking {
            profileUseCase.execute(request).collect(
                SearchedUserResultCollector(
                    result
                )
            )
        }
    }

    /**
     * Hashtag search returns DiscoverHashtagInfo on success and (exception, null) on failure.
     */
    fun getSearchedHashtagList(
        request: DiscoverRequest,
        result: (Throwable?, DiscoverHashtagInfo?) -> Unit
    ) {
        if (isSDKValidated(result)) runBlocking {
            hashtagSearchUseCase.execute(request).collect(SearchedHashtagResultCollector(result))
        }
    }

    /**
     * Leaderboard data for a challenge is fetched with LeaderboardParams and delivered as
     * LeaderBoardList.
     */
    fun getChallengeLeaderBoardDetails(request: LeaderboardParams,
                                       result: (Throwable?, LeaderBoardList?) -> Unit) {
        if (isSDKValidated(result)) runBlocking {
            leaderBoardUseCase.execute(request).collect(LeaderBoardResultCollector(result))
        }
    }

    /**
     * Challenge search returns DiscoverChallenges through the same validate-then-block pattern as
     * the other search calls.
     */
    fun getSearchedChallengesList(
        request: DiscoverRequest,
        result: (Throwable?, DiscoverChallenges?) -> Unit
    ) {
        if (isSDKValidated(result)) runBlocking {
            challengesSearchResultUseCase.execute(request)
                .collect(SearchedChallengesResultCollector(result))
        }
    }

    /**
     * Suggestions use the video search use cases. With isJsonResponse false, success calls
     * result(null, AllVideoInfo, null). With true, it calls result(null, null, text). Either way,
     * the third slot is null whenever a model is sent.
     */
    fun getSearchSuggestions(
        request: DiscoverRequest,
        isJsonResponse : Boolean = false,
        result: (Throwable?, AllVideoInfo?, String?) -> Unit
    ) {
        if (isSDKValidated(result)) runBlocking {
            if (isJsonResponse) {
                allVideosInStringUseCase.execute(request)
                    .collect(SearchSuggestionsStringCollector(result))
            } else {
                allVideosUseCase.execute(request)
                    .collect(SearchSuggestionsResultCollector(result))
            }

        }
    }

    /**
     * Hashtag videos come back as a HomeFeed model, or as raw text when isJsonResponse is true.
     * The collector must match the chosen use case, as in getCuratedRailList.
     */
    fun getHashtagVideo(
        request: HashtagParams,
        isJsonResponse: Boolean = false,
        result: (Throwable?, HomeFeed?, String?) -> Unit
    ) {
        if (isSDKValidated(result)) runBlocking {
            if (isJsonResponse) {
                hashtagDetailsVideosToStringUseCase.execute(request)
                    .collect(HashtagVideoStringCollector(result))
            } else {
                hashtagDetailsVideosUseCase.execute(request)
                    .collect(HashtagVideoResultCollector(result))
            }

        }
    }

    /**
     * Hashtag details are fetched with HashtagParams and delivered as HashtagDetailInfo.
     */
    fun getHashtagDetails(request: HashtagParams, result: (Throwable?, HashtagDetailInfo?) -> Unit) {
        if (isSDKValidated(result)) runBlocking {
            hashtagDetailUseCase.execute(request).collect(HashtagDetailResultCollector(result))
        }
    }

    /**
     * Challenge details are fetched with ChallengeDetailParams and delivered as
     * ChallengeDetailList.
     */
    fun getChallengesDetails(
        request: ChallengeDetailParams,
        result: (Throwable?, ChallengeDetailList?) -> Unit
    ) {
        if (isSDKValidated(result)) runBlocking {
            challengeDetailUseCase.execute(request).collect(ChallengeDetailResultCollector(result))
        }
    }


    /**
     * Unlike the other three-slot collectors, this one fills the third slot with an empty string
     * on both paths.
     */
    class SearchedVideoResultCollector(
        private val function: (
            Throwable?,
            AllVideoInfo?,
            String?
        ) -> Unit
    ) : FlowCollector<ResultFromApi<*>> {
        /**
         * emit runs once per flow element, so a flow that emits several results calls the callback
         * several times. If the success value is not an AllVideoInfo, the cast throws
         * ClassCastException, which propagates out of collect and runBlocking to the caller.
         */
        override suspend fun emit(api: ResultFromApi<*>) {
            when (api) {
                is ResultFromApi.Failure<*> -> function(
                    api.exception,
                    null,
                    ""
                )

                is ResultFromApi.Success<*> -> function(
                    null,
                    api.value as AllVideoInfo,
                    ""
                )
            }
        }
    }

    /**
     * Failure maps to (exception, null). Success casts the value to DiscoverInfo, which throws if
     * the use case produced another type.
     */
    class SearchedUserResultCollector(
        private val function: (Throwable?, DiscoverInfo?) -> Unit
    ) : FlowCollector<ResultFromApi<*>> {
        override suspend fun emit(api: ResultFromApi<*>) {
            when (api) {
                is ResultFromApi.Failure<*> -> function(api.exception, null)
                is ResultFromApi.Success<*> -> function(null, api.value as DiscoverInfo)
            }
        }
    }

    /**
     * Failure maps to (exception, null). Success casts the value to DiscoverHashtagInfo.
     */
    class SearchedHashtagResultCollector(
        private val function: (Throwable?, DiscoverHashtagInfo?) -> Unit
    ) : FlowCollector<ResultFromApi<*>> {
        override suspend fun emit(api: ResultFromApi<*>) {
            when (api) {
                is ResultFromApi.Failure<*> -> function(api.exception, null)
                is ResultFromApi.Success<*> -> function(null, api.value as DiscoverHashtagInfo)
            }
        }
    }

    /**
     * Failure maps to (exception, null). Success casts the value to DiscoverChallenges.
     */
    class SearchedChallengesResultCollector(
        private val function: (Throwable?, DiscoverChallenges?) -> Unit
    ) : FlowCollector<ResultFromApi<*>> {
        override suspend fun emit(api: ResultFromApi<*>) {
            when (api) {
                is ResultFromApi.Failure<*> -> function(api.exception, null)
                is ResultFromApi.Success<*> -> function(null, api.value as DiscoverChallenges)
            }
        }
    }

    /**
     * Both paths leave the third slot null, so the model slot is the only data on success.
     */
    class SearchSuggestionsResultCollector(
        private val function: (
            Throwable?,
            AllVideoInfo?,
            String?
        ) -> Unit
    ) : FlowCollector<ResultFromApi<*>> {
        override suspend fun emit(api: ResultFromApi<*>) {
            when (api) {
                is ResultFromApi.Failure<*> -> function(api.exception, null, null)
                is ResultFromApi.Success<*> -> function(null, api.value as AllVideoInfo, null)
            }
        }
    }

    /**
     * Failure maps to (exception, null). Success casts the value to HashtagDetailInfo.
     */
    class HashtagDetailResultCollector(
        private val function: (Throwable?, HashtagDetailInfo?) -> Unit
    ) : FlowCollector<ResultFromApi<*>> {
        override suspend fun emit(api: ResultFromApi<*>) {
            when (api) {
                is ResultFromApi.Failure<*> -> function(api.exception, null)
                is ResultFromApi.Success<*> -> function(null, api.value as HashtagDetailInfo)
            }
        }
    }

    /**
     * Failure maps to (exception, null). Success casts the value to ChallengeDetailList.
     */
    class ChallengeDetailResultCollector(
        private val function: (
            Throwable?,
            ChallengeDetailList?
        ) -> Unit
    ) : FlowCollector<ResultFromApi<*>> {
        override suspend fun emit(api: ResultFromApi<*>) {
            when (api) {
                is ResultFromApi.Failure<*> -> function(
                    api.exception,
                    null
                )

                is ResultFromApi.Success<*> -> {
                    function(
                        null,
                        api.value as ChallengeDetailList
                    )
                }
            }
        }
    }

    /**
     * On success the WidgetResponse slot is null and the text goes in the third slot. The value
     * must be a String, or the cast throws.
     */
    class CuratedRailListStringCollector(
        private val function: (
            Throwable?,
            data: WidgetResponse?,
            String?
        ) -> Unit
    ) : FlowCollector<ResultFromApi<*>> {
        override suspend fun emit(api: ResultFromApi<*>) {
            when (api) {
                is ResultFromApi.Failure<*> -> function(
                    api.exception,
                    null,
                    null
                )

                is ResultFromApi.Success<*> -> {
                    function(
                        null,
                        null,
                        api.value as String
                    )
                }
            }
        }
    }

    /**
     * Failure maps to (exception, null). Success casts the value to LeaderBoardList.
     */
    class LeaderBoardResultCollector(
        private val function: (
            Throwable?,
            LeaderBoardList?
        ) -> Unit
    ) : FlowCollector<ResultFromApi<*>> {
        override suspend fun emit(api: ResultFromApi<*>) {
            when (api) {
                is ResultFromApi.Failure<*> -> function(
                    api.exception,
                    null
                )

                is ResultFromApi.Success<*> -> {
                    function(
                        null,
                        api.value as LeaderBoardList
                    )
                }
            }
        }
    }


    /**
     * This is the model counterpart of CuratedRailListStringCollector. Success puts the
     * WidgetResponse in the second slot and null in the third.
     */
    class CuratedRailListResultCollector(
        private val function: (
            Throwable?,
            WidgetResponse?,
            String?
        ) -> Unit
    ) : FlowCollector<ResultFromApi<*>> {
        override suspend fun emit(api: ResultFromApi<*>) {
            when (api) {
                is ResultFromApi.Failure<*> -> function(
                    api.exception,
                    null,
                    null
                )

                is ResultFromApi.Success<*> -> {
                    function(
                        null,
                        api.value as WidgetResponse,
                        null
                    )
                }
            }
        }
    }


    /**
     * Failure maps to (exception, null). Success casts the value to WidgetDetailResponse.
     */
    class CuratedRailDetailResultCollector(
        private val function: (
            Throwable?,
            WidgetDetailResponse?
        ) -> Unit
    ) : FlowCollector<ResultFromApi<*>> {
        override suspend fun emit(api: ResultFromApi<*>) {
            when (api) {
                is ResultFromApi.Failure<*> -> function(api.exception, null)
                is ResultFromApi.Success<*> -> function(
                    null,
                    api.value as WidgetDetailResponse
                )
            }
        }
    }

    /**
     * Success puts the HomeFeed in the second slot and leaves the text slot null.
     */
    class HashtagVideoResultCollector(
        private val function: (Throwable?, HomeFeed?, String?) -> Unit
    ) : FlowCollector<ResultFromApi<*>> {
        override suspend fun emit(api: ResultFromApi<*>) {
            when (api) {
                is ResultFromApi.Failure<*> -> function(api.exception, null, null)
                is ResultFromApi.Success<*> -> function(null, api.value as HomeFeed, null)
            }
        }
    }

    /**
     * Success puts the raw string in the third slot with a null HomeFeed. A non-String value makes
     * the cast throw.
     */
    class HashtagVideoStringCollector(
        private val function: (Throwable?, HomeFeed?, String?) -> Unit
    ) : FlowCollector<ResultFromApi<*>> {
        override suspend fun emit(api: ResultFromApi<*>) {
            when (api) {
                is ResultFromApi.Failure<*> -> function(api.exception, null, null)
                is ResultFromApi.Success<*> -> function(null, null, api.value as String)
            }
        }
    }

    /**
     * Success puts the raw string in the third slot with a null AllVideoInfo, mirroring
     * HashtagVideoStringCollector.
     */
    class SearchSuggestionsStringCollector(
        private val function: (
            Throwable?,
            AllVideoInfo?,
            String?
        ) -> Unit
    ) : FlowCollector<ResultFromApi<*>> {
        override suspend fun emit(api: ResultFromApi<*>) {
            when (api) {
                is ResultFromApi.Failure<*> -> function(api.exception, null, null)
                is ResultFromApi.Success<*> -> function(null, null, api.value as String)
            }
        }
    }

}
