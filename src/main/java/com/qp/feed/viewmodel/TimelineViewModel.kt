/*
 * Exposes the feed screens' requests as one state flow per call. Each public method creates a
 * fresh MutableStateFlow and moves it from Initial to Loading. It then launches collection of one
 * use case's flow in viewModelScope and returns the flow at once. A matching FlowCollector later
 * writes Success or Failure into that same flow. No state is shared between calls, clearing the
 * ViewModel cancels collection and leaves each flow at its last value, and timeline event lists
 * also pass through convertEventDataIntoUserVideoFormat.
 */
package com.qp.feed.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.usecase.challengeDetail.ChallengeDetailUseCase
import com.app.usecase.common.AnalyticsEventUseCase
import com.app.usecase.curation.CurationByIdUseCase
import com.app.usecase.discover.AllVideosUseCase
import com.app.usecase.discover.CategoryWiseVideoUseCase
import com.app.usecase.discover.FreshArrivalUseCase
import com.app.usecase.feed.HashtagDetailVideoUseCase
import com.app.usecase.feed.TimelineVideoUseCase
import com.app.usecase.feed.VideoDetailUseCase
import com.app.usecase.feed.like.VideoLikeListUseCase
import com.app.usecase.feed.timeLine.EventActionUseCase
import com.app.usecase.feed.timeLine.MetaInfoUseCase
import com.app.usecase.feed.timeLine.ProductEventUseCase
import com.app.usecase.profile.TimelineVideoListUseCase
import com.app.usecase.profile.UserFollowUseCase
import com.app.usecase.utils.DownloadServiceUseCase
import com.qp.domain.entities.challengeDetail.ChallengeDetailParams
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.like.VideosLikeRequest
import com.qp.domain.entities.feed.report.VideoDetailParams
import com.qp.domain.entities.feed.timeLine.CategoryParams
import com.qp.domain.entities.feed.timeLine.MetaInfoRequest
import com.qp.domain.entities.feed.timeLine.ProductEventRequest
import com.qp.domain.entities.feed.timeLine.VideoEventByUserReq
import com.qp.domain.entities.hashtagDetail.HashtagParams
import com.qp.domain.entities.profile.ProfileParams
import com.qp.domain.entities.profile.TimelineProfileParams
import com.qp.domain.entities.profile.TimelineVideoList
import com.qp.domain.entities.profile.UserFollowReqDto
import com.qp.domain.entities.utils.DownloadFileRequest
import com.qp.feed.viewstate.ChallengeDetailVideoViewState
import com.qp.feed.viewstate.CurationDetailViewState
import com.qp.feed.viewstate.FeedVideoViewState
import com.qp.presentation.player.viewstate.LikeViewState
import com.qp.presentation.utils.viewState.AllVideoViewState
import com.qp.presentation.utils.viewState.DiscoverViewState
import com.qp.presentation.viewstate.AnalyticEventViewState
import com.qp.presentation.viewstate.DownloadServiceViewState
import com.qp.presentation.viewstate.UserEventViewState
import com.qp.presentation.viewstate.UserFollowViewState
import com.qp.presentation.viewstate.VideoDetailViewState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds one use case per request kind and no mutable fields, so adding a request means adding a
 * constructor parameter, a method and a collector.
 */
class TimelineViewModel constructor(
    private val timelineVideoUseCase: TimelineVideoUseCase,
    private val challengeDetailUseCase: ChallengeDetailUseCase,
    private val hashtagDetailVideoUseCase: HashtagDetailVideoUseCase,
    private val freshArrivalUseCase: FreshArrivalUseCase,
    private val allVideosUseCase: AllVideosUseCase,
    private val categoryWiseVideoUseCase: CategoryWiseVideoUseCase,
    private val videoDetailUseCase: VideoDetailUseCase,
    private val videoLikeListUseCase:VideoLikeListUseCase,
    private val downloadServiceUseCase: DownloadServiceUseCase,
    private val eventActionUseCase: EventActionUseCase,
    private val curationByIdUseCase: CurationByIdUseCase,
    private val userFollowUseCase: UserFollowUseCase,
    private val timelineVideoListUseCase: TimelineVideoListUseCase,
    private val metaInfoUseCase: MetaInfoUseCase,
    private val productEventUseCase: ProductEventUseCase,
    private val analyticsEventUseCase: AnalyticsEventUseCase
) : ViewModel() {

    // Maps the timeline entries to the feed model used by the player
    internal fun convertEventDataIntoUserVideoFormat(data: TimelineVideoList): HomeFeed {
        // Entries keep their order, and only each entry's metakeyData is kept; an empty data list
        // still yields a HomeFeed with the paging values copied.
        val currentList = mutableListOf<VideoInfo>()
        data.data.forEach {
            currentList.add(it.metakeyData)
        }
        // Paging values pass through unchanged: page 2, perPage 10, total 25 with 3 entries
        // becomes page 2, perPage 10, total 25 and a list of those 3 items.
        return HomeFeed(
            page = data.page,
            perPage = data.perPage,
            total = data.total,
            listVideo = currentList
        )
    }

    /**
     * Every method below follows this pattern, creating a new flow per call so that two calls
     * never share state or cancel each other's request.
     */
    fun analyticEvent(request: AnalyticsEventsRequest): MutableStateFlow<AnalyticEventViewState> {
        val flow = MutableStateFlow<AnalyticEventViewState>(AnalyticEventViewState.Initial)
        // Loading replaces Initial before the flow is returned, so callers never observe Initial.
        flow.value = AnalyticEventViewState.Loading
        viewModelScope.launch {
            // collect runs until the use case flow completes, and each emitted result overwrites
            // flow.value; an exception thrown by the use case or the collector ends the coroutine
            // instead of becoming a Failure state.
            analyticsEventUseCase.execute(request).collect(AnalyticEventCollector(flow))
        }
        // Returned before any result arrives; the outcome shows up later on this same object.
        return flow
    }

    /**
     * Starts the download request; DownloadVideoCollector puts the DownloadResponse or the
     * exception into the returned flow.
     */
    fun downloadVideo(request: DownloadFileRequest): MutableStateFlow<DownloadServiceViewState> {
        val flow = MutableStateFlow<DownloadServiceViewState>(DownloadServiceViewState.Initial)
        flow.value = DownloadServiceViewState.Loading
        viewModelScope.launch {
            downloadServiceUseCase.execute(request).collect(DownloadVideoCollector(flow))
        }
        return flow
    }

    /**
     * AllVideoCollector fills this flow with AllVideoInfo on success.
     */
    fun getAllVideo(request: DiscoverRequest): MutableStateFlow<AllVideoViewState> {
        val flow = MutableStateFlow<AllVideoViewState>(AllVideoViewState.Initial)
        flow.value = AllVideoViewState.Loading
        viewModelScope.launch {
            allVideosUseCase.execute(request).collect(AllVideoCollector(flow))
        }
        return flow
    }

    /**
     * Shares DiscoverRequest and DiscoverViewState with getFreshArrivalVideo but asks the category
     * use case, through CategoryVideoCollector.
     */
    fun getCategoryVideo(request: DiscoverRequest): MutableStateFlow<DiscoverViewState> {
        val flow = MutableStateFlow<DiscoverViewState>(DiscoverViewState.Initial)
        flow.value = DiscoverViewState.Loading
        viewModelScope.launch {
            categoryWiseVideoUseCase.execute(request).collect(CategoryVideoCollector(flow))
        }
        return flow
    }

    /**
     * ChallengeDetailCollector publishes a ChallengeDetailList on success.
     */
    fun getChallengeDetailVideo(params: ChallengeDetailParams): MutableStateFlow<ChallengeDetailVideoViewState> {
        val flow = MutableStateFlow<ChallengeDetailVideoViewState>(ChallengeDetailVideoViewState.Initial)
        flow.value = ChallengeDetailVideoViewState.Loading
        viewModelScope.launch {
            challengeDetailUseCase.execute(params).collect(ChallengeDetailCollector(flow))
        }
        return flow
    }

    /**
     * Internal, unlike its neighbours; takes CategoryParams and yields a WidgetDetailResponse
     * through CurationDetailCollector.
     */
    internal fun getCurationDataById(params: CategoryParams): MutableStateFlow<CurationDetailViewState> {
        val flow = MutableStateFlow<CurationDetailViewState>(CurationDetailViewState.Initial)
        flow.value = CurationDetailViewState.Loading
        viewModelScope.launch {
            curationByIdUseCase.execute(params).collect(CurationDetailCollector(flow))
        }
        return flow
    }


    /**
     * Same request and state types as getCategoryVideo, answered by freshArrivalUseCase and
     * FreshArrivalCollector.
     */
    fun getFreshArrivalVideo(request: DiscoverRequest): MutableStateFlow<DiscoverViewState> {
        val flow = MutableStateFlow<DiscoverViewState>(DiscoverViewState.Initial)
        flow.value = DiscoverViewState.Loading
        viewModelScope.launch {
            freshArrivalUseCase.execute(request).collect(FreshArrivalCollector(flow))
        }
        return flow
    }

    /**
     * One of four methods whose success is FeedVideoViewState.Success with isForYou set to
     * true; HashtagDetailCollector casts the value to HomeFeed.
     */
    fun getHashtagDetailVideo(params: HashtagParams): MutableStateFlow<FeedVideoViewState> {
        val flow = MutableStateFlow<FeedVideoViewState>(FeedVideoViewState.Initial)
        flow.value = FeedVideoViewState.Loading
        viewModelScope.launch {
            hashtagDetailVideoUseCase.execute(params).collect(HashtagDetailCollector(flow))
        }
        return flow
    }

    /**
     * MetaInfoCollector also casts to HomeFeed, so the meta info use case must emit one for a
     * Success to reach this flow.
     */
    fun getMetaInfo(request: MetaInfoRequest): MutableStateFlow<FeedVideoViewState> {
        val flow = MutableStateFlow<FeedVideoViewState>(FeedVideoViewState.Initial)
        flow.value = FeedVideoViewState.Loading
        viewModelScope.launch {
            metaInfoUseCase.execute(request).collect(MetaInfoCollector(flow))
        }
        return flow
    }

    /**
     * The only method whose collector needs the view model itself, because
     * UserVideoEventsCollector converts TimelineVideoList results.
     */
    fun getUserEventsVideo(params: TimelineProfileParams): MutableStateFlow<FeedVideoViewState> {
        val flow = MutableStateFlow<FeedVideoViewState>(FeedVideoViewState.Initial)
        flow.value = FeedVideoViewState.Loading
        viewModelScope.launch {
            // this@TimelineViewModel names the outer instance, since a plain this inside launch is
            // the CoroutineScope.
            timelineVideoListUseCase.execute(params).collect(UserVideoEventsCollector(flow, this@TimelineViewModel))
        }
        return flow
    }

    /**
     * UserFollowCollector publishes a UserFollow on success.
     */
    fun getUserFollow(dto: UserFollowReqDto): MutableStateFlow<UserFollowViewState> {
        val flow = MutableStateFlow<UserFollowViewState>(UserFollowViewState.Initial)
        flow.value = UserFollowViewState.Loading
        viewModelScope.launch {
            userFollowUseCase.execute(dto).collect(UserFollowCollector(flow))
        }
        return flow
    }

    /**
     * Unlike getUserEventsVideo, this use case already yields a HomeFeed, so UserVideoCollector
     * needs no conversion.
     */
    fun getUserVideo(params: ProfileParams): MutableStateFlow<FeedVideoViewState> {
        val flow = MutableStateFlow<FeedVideoViewState>(FeedVideoViewState.Initial)
        flow.value = FeedVideoViewState.Loading
        viewModelScope.launch {
            timelineVideoUseCase.execute(params).collect(UserVideoCollector(flow))
        }
        return flow
    }

    /**
     * Success carries a NotificationDetail, cast by VideoDetailCollector.
     */
    fun getVideoDetails(params: VideoDetailParams): MutableStateFlow<VideoDetailViewState> {
        val flow = MutableStateFlow<VideoDetailViewState>(VideoDetailViewState.Initial)
        flow.value = VideoDetailViewState.Loading
        viewModelScope.launch {
            videoDetailUseCase.execute(params).collect(VideoDetailCollector(flow))
        }
        return flow
    }

    /**
     * VideoLikeCollector publishes the VideoLikeList for the request.
     */
    fun getVideoLikeByUser(request: VideosLikeRequest): MutableStateFlow<LikeViewState> {
        val flow = MutableStateFlow<LikeViewState>(LikeViewState.Initial)
        flow.value = LikeViewState.Loading
        viewModelScope.launch {
            videoLikeListUseCase.execute(request).collect(VideoLikeCollector(flow))
        }
        return flow
    }

    /**
     * Shares UserEventViewState and the VideoUserEvent result with userEvent, but uses a different
     * use case and collector.
     */
    fun productEvent(request: ProductEventRequest): MutableStateFlow<UserEventViewState> {
        val flow = MutableStateFlow<UserEventViewState>(UserEventViewState.Initial)
        flow.value = UserEventViewState.Loading
        viewModelScope.launch {
            productEventUseCase.execute(request).collect(ProductEventCollector(flow))
        }
        return flow
    }

    /**
     * Sends the VideoEventByUserReq through eventActionUseCase; UserEventCollector publishes the
     * resulting VideoUserEvent or the exception.
     */
    fun userEvent(req: VideoEventByUserReq): MutableStateFlow<UserEventViewState> {
        val flow = MutableStateFlow<UserEventViewState>(UserEventViewState.Initial)
        flow.value = UserEventViewState.Loading
        viewModelScope.launch {
            eventActionUseCase.execute(req).collect(UserEventCollector(flow))
        }
        return flow
    }
}
