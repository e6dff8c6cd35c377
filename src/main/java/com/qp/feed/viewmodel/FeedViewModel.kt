/*
 * Connects the feed screens to the app's use cases: each method either hands a request to one use
 * case and reports progress, or stores or reads local data. The non-suspending methods create a
 * fresh MutableStateFlow, set it to Loading, launch a coroutine in viewModelScope that copies
 * every emission of the use case's flow into it, and return it at once. The suspending methods run
 * their use case directly in the caller's coroutine and return when it finishes. No state is kept
 * between calls, so the methods can be called in any order, and each call stands alone.
 */
package com.qp.feed.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.usecase.common.AnalyticsEventUseCase
import com.app.usecase.creator.CheckRepostVideoUseCase
import com.app.usecase.creator.UploadVideoUseCase
import com.app.usecase.curation.CurationUseCase
import com.app.usecase.feed.BlockedUserListUseCase
import com.app.usecase.feed.CarouselFeedUseCase
import com.app.usecase.feed.ClientTokenVerifyUseCase
import com.app.usecase.feed.FeedVideoUseCase
import com.app.usecase.feed.FollowingFeedUseCase
import com.app.usecase.feed.MetaIdsUseCase
import com.app.usecase.feed.TopProfileUseCase
import com.app.usecase.feed.VideoDetailUseCase
import com.app.usecase.feed.comment.PostCommentUseCase
import com.app.usecase.feed.database.AvailableReadUseCase
import com.app.usecase.feed.database.ClearFeedDataUseCase
import com.app.usecase.feed.database.FeedDataUseCase
import com.app.usecase.feed.database.InsertFeedDataUseCase
import com.app.usecase.feed.database.ReadFeedUseCase
import com.app.usecase.feed.like.VideoLikeListUseCase
import com.app.usecase.feed.timeLine.EventActionUseCase
import com.app.usecase.feed.timeLine.ProductEventUseCase
import com.app.usecase.profile.DraftByIdUseCase
import com.app.usecase.profile.SaveBlockUserByIdListUseCase
import com.app.usecase.profile.SaveBlockUserIdListUseCase
import com.app.usecase.profile.UserFollowUseCase
import com.app.usecase.user.SaveAccessTokenUseCase
import com.app.usecase.user.SaveCreatorCoachMarkUseCase
import com.app.usecase.user.SaveSwipeCoachMarkUseCase
import com.app.usecase.user.SaveUserDataUseCase
import com.app.usecase.utils.DownloadServiceUseCase
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.domain.entities.creator.CheckRepostVideoParams
import com.qp.domain.entities.creator.upload.UploadVideoParams
import com.qp.domain.entities.database.DraftVideo
import com.qp.domain.entities.database.FeedData
import com.qp.domain.entities.database.FollowingFeedData
import com.qp.domain.entities.discover.DiscoverParams
import com.qp.domain.entities.feed.CarouselFeedRequest
import com.qp.domain.entities.feed.ClientTokenVerifyReq
import com.qp.domain.entities.feed.FeedParams
import com.qp.domain.entities.feed.MetaIdsReqDto
import com.qp.domain.entities.feed.UserDetails
import com.qp.domain.entities.feed.comment.PostCommentReqDto
import com.qp.domain.entities.feed.like.VideosLikeRequest
import com.qp.domain.entities.feed.report.VideoDetailParams
import com.qp.domain.entities.feed.timeLine.ProductEventRequest
import com.qp.domain.entities.feed.timeLine.VideoEventByUserReq
import com.qp.domain.entities.profile.UserDataInfo
import com.qp.domain.entities.profile.UserFollowReqDto
import com.qp.domain.entities.utils.DownloadFileRequest
import com.qp.feed.viewstate.BlockedUserViewState
import com.qp.feed.viewstate.CheckRepostVideoViewState
import com.qp.feed.viewstate.ClientTokenVerifyViewState
import com.qp.feed.viewstate.CurationViewState
import com.qp.feed.viewstate.FeedDataViewState
import com.qp.feed.viewstate.FeedVideoViewState
import com.qp.feed.viewstate.FollowingVideoViewState
import com.qp.feed.viewstate.MetaIdsViewState
import com.qp.feed.viewstate.RepostVideoViewState
import com.qp.feed.viewstate.TopProfileViewState
import com.qp.presentation.player.viewstate.LikeViewState
import com.qp.presentation.viewstate.AnalyticEventViewState
import com.qp.presentation.viewstate.DownloadServiceViewState
import com.qp.presentation.viewstate.PostCommentViewState
import com.qp.presentation.viewstate.UserEventViewState
import com.qp.presentation.viewstate.UserFollowViewState
import com.qp.presentation.viewstate.VideoDetailViewState

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Every use case comes in through constructor injection, and each one is used by a single method
 * below. The class holds no mutable fields of its own: all results travel through the flows
 * returned to the caller.
 */
class FeedViewModel @Inject constructor(
        private val topProfileUseCase: TopProfileUseCase,
        internal val feedVideoUseCase: FeedVideoUseCase,
        private val videoLikeListUseCase: VideoLikeListUseCase,
        private val downloadServiceUseCase: DownloadServiceUseCase,
        private val eventActionUseCase: EventActionUseCase,
        private val postCommentUseCase: PostCommentUseCase,
        private val clientTokenVerifyUseCase: ClientTokenVerifyUseCase,
        private val saveAccessTokenUseCase: SaveAccessTokenUseCase,
        private val saveUserDataUseCase: SaveUserDataUseCase,
        private val curationUseCase: CurationUseCase,
        private val blockedUserListUseCase: BlockedUserListUseCase,
        private val saveBlockUserIdListUseCase: SaveBlockUserIdListUseCase,
        private val saveBlockUserByIdListUseCase: SaveBlockUserByIdListUseCase,
        private val saveSwipeCoachMarkUseCase: SaveSwipeCoachMarkUseCase,
        private val saveCreatorCoachMarkUseCase: SaveCreatorCoachMarkUseCase,
        private val userFollowUseCase: UserFollowUseCase,
        private val metaIdsUseCase: MetaIdsUseCase,
        private val insertFeedDataUseCase: InsertFeedDataUseCase,
        private val feedDataUseCase: FeedDataUseCase,
        private val availableReadUseCase: AvailableReadUseCase,
        private val readFeedUseCase: ReadFeedUseCase,
        private val clearFeedDataUseCase: ClearFeedDataUseCase,
        private val productEventUseCase: ProductEventUseCase,
        private val analyticsEventUseCase: AnalyticsEventUseCase,
        private val videoDetailUseCase: VideoDetailUseCase,
        private val carouselFeedUseCase: CarouselFeedUseCase,
        private val uploadVideoUseCase: UploadVideoUseCase,
        private val checkRepostVideoUseCase: CheckRepostVideoUseCase,
        internal val followingFeedUseCase: FollowingFeedUseCase,
        private val draftByIdUseCase: DraftByIdUseCase
) : ViewModel() {

    // Adds one raw feed entry to local storage, but only when isForYou is true. With the default
    // isForYou of true, insertFeed(data = json) stores a FeedData that is marked unread and
    // stamped with the current time.
    suspend fun insertFeed(isForYou: Boolean = true, data: String) {
        if (isForYou) {
            // The entry starts as unread, so it counts toward availableRead until updateReadStatus
            // changes it. The timestamp is wall-clock milliseconds taken at insert time, for
            // example 1700000000000.
            val feedData = FeedData(data = data, isRead = false, createdData = System.currentTimeMillis())
            // run here is Kotlin's scope function, not a coroutine builder, so the block runs
            // inline in the caller's coroutine and insertFeed suspends until the insert returns.
            viewModelScope.run {
                insertFeedDataUseCase.execute(feedData)
            }
        } else {
            // Following feed data is built but not persisted
            FollowingFeedData(data = data, isRead = false, createdData = System.currentTimeMillis())
            viewModelScope.run { }
        }
    }

    // Passes the token straight to storage, suspending until the save returns.
    suspend fun saveAccessToken(token: String) {
        viewModelScope.run {
            saveAccessTokenUseCase.execute(token)
        }
    }

    // Builds the stored profile from the sign-in details plus the isLoggedIn flag. The fourth and
    // fifth constructor arguments are filled with empty strings, not with values from signInInfo.
    suspend fun saveUserDetails(signInInfo: UserDetails, isLoggedIn: Boolean) {
        val userData = UserDataInfo(signInInfo.userId, signInInfo.fullName, signInInfo.userName, "", "", isLoggedIn)
        viewModelScope.run {
            saveUserDataUseCase.execute(userData)
        }
    }

    // Stores the ids of users this user has blocked. The list goes to the use case unchanged,
    // including when it is empty.
    suspend fun saveBlockedUser(blockedUserList: List<String>) {
        viewModelScope.run {
            saveBlockUserIdListUseCase.execute(blockedUserList)
        }
    }

    // Stores the ids of users who have blocked this user, kept apart from the list saved by
    // saveBlockedUser.
    suspend fun saveBlockByUser(blockedByUserIds: List<String>) {
        viewModelScope.run {
            saveBlockUserByIdListUseCase.execute(blockedByUserIds)
        }
    }

    // Saves whether the swipe coach mark has been shown. Despite the "is" name, it writes the flag
    // and returns nothing.
    suspend fun isDoneSwipeCoachMark(isDone: Boolean) {
        viewModelScope.run {
            saveSwipeCoachMarkUseCase.execute(isDone)
        }
    }

    // Saves the creator coach mark flag the same way that isDoneSwipeCoachMark saves the swipe
    // flag.
    suspend fun isDoneCreatorCoachMark(isDone: Boolean) {
        viewModelScope.run { saveCreatorCoachMarkUseCase.execute(isDone) }
    }

    // Returns the count last emitted by availableReadUseCase, or 0 when isForYou is false or the
    // flow ends without emitting. Because collect only returns once the flow completes, this call
    // suspends until the use case's flow finishes.
    suspend fun availableRead(isForYou: Boolean) = viewModelScope.run {
        var count = 0
        if (isForYou) {
            // Each emission overwrites count, so if the flow emits 3 and then 5, the result is 5.
            availableReadUseCase.execute().collect { count = it ?: count }
        }
        count
    }

    // Forwards status to the read-status use case for the For You feed only. With isForYou false,
    // the call does nothing.
    suspend fun updateReadStatus(status: Int, isForYou: Boolean) {
        viewModelScope.run {
            if (isForYou) readFeedUseCase.execute(status)
        }
    }

    // Clears the stored For You feed by calling the use case with true. With isForYou false,
    // nothing is cleared.
    suspend fun clearFeed(isForYou: Boolean) {
        viewModelScope.run {
            if (isForYou) clearFeedDataUseCase.execute(true)
        }
    }

    // Fetches a page of feed videos. isForYou picks the use case: true uses feedVideoUseCase, and
    // false uses followingFeedUseCase. Both report through the same FeedVideoViewState flow.
    fun getVideos(request: FeedParams, isForYou: Boolean = true): MutableStateFlow<FeedVideoViewState> {
        val mutableFeedViewState = MutableStateFlow<FeedVideoViewState>(FeedVideoViewState.Initial)
        // Loading is set before the flow is returned, and a StateFlow keeps only its latest value.
        // So a collector sees Loading first and never sees Initial.
        mutableFeedViewState.value = FeedVideoViewState.Loading
        // The coroutine belongs to viewModelScope, so it is cancelled when the ViewModel is
        // cleared, and the flow stops updating even if the request has not finished.
        viewModelScope.launch {
            // For example, getVideos(params, false) sends params to followingFeedUseCase, and its
            // results go to the same returned flow.
            fetchFeedVideo(isForYou, this@FeedViewModel, request, mutableFeedViewState)
        }
        // The caller gets the flow right away, while the request is still running. Every call
        // makes a new flow and a new coroutine, so two calls never share results.
        return mutableFeedViewState
    }

    // Returns a flow of type FollowingVideoViewState that it sets to Loading before returning.
    fun getLocalFollowingFeed(isFirstIndex: Boolean): MutableStateFlow<FollowingVideoViewState> {
        val mutableFeedViewState = MutableStateFlow<FollowingVideoViewState>(FollowingVideoViewState.Initial)
        mutableFeedViewState.value = FollowingVideoViewState.Loading
        viewModelScope.launch {

        }
        return mutableFeedViewState
    }

    // Reads stored feed data. isForYou is passed to the use case, which chooses which stored feed
    // to read.
    fun getLocalFeed(isForYou: Boolean): MutableStateFlow<FeedDataViewState> {
        val mutableFeedViewState = MutableStateFlow<FeedDataViewState>(FeedDataViewState.Initial)
        mutableFeedViewState.value = FeedDataViewState.Loading
        viewModelScope.launch {
            feedDataUseCase.execute(isForYou).collect(FeedDataCollector<Any>(mutableFeedViewState))
        }
        return mutableFeedViewState
    }

    // Reposting goes through the video upload use case with the given UploadVideoParams, and its
    // progress is shown as RepostVideoViewState.
    fun repostVideo(request: UploadVideoParams): MutableStateFlow<RepostVideoViewState> {
        val mutableRepostVideoViewState = MutableStateFlow<RepostVideoViewState>(RepostVideoViewState.Initial)
        mutableRepostVideoViewState.value = RepostVideoViewState.Loading
        viewModelScope.launch {
            uploadVideoUseCase.execute(request).collect(RepostVideoStateCollector(mutableRepostVideoViewState))
        }
        return mutableRepostVideoViewState
    }

    // Carousel results use the same FeedVideoViewState type as getVideos, so the UI can handle
    // both kinds of result the same way.
    fun getCarouselFeed(request: CarouselFeedRequest): MutableStateFlow<FeedVideoViewState> {
        val mutableFeedViewState = MutableStateFlow<FeedVideoViewState>(FeedVideoViewState.Initial)
        mutableFeedViewState.value = FeedVideoViewState.Loading
        viewModelScope.launch {
            carouselFeedUseCase.execute(request).collect(FeedVideoCollector<Any>(mutableFeedViewState))
        }
        return mutableFeedViewState
    }

    // Loads the list of profiles that topProfileUseCase returns. It needs no request and follows
    // the same Loading-then-results pattern.
    fun getfollowUserList(): MutableStateFlow<TopProfileViewState> {
        val mutableTopProfileViewState = MutableStateFlow<TopProfileViewState>(TopProfileViewState.Initial)
        mutableTopProfileViewState.value = TopProfileViewState.Loading
        viewModelScope.launch {
            topProfileUseCase.execute().collect(TopProfileStateCollector(mutableTopProfileViewState))
        }
        return mutableTopProfileViewState
    }

    // Sends a follow request and reports the outcome as UserFollowViewState.
    fun getUserFollow(request: UserFollowReqDto): MutableStateFlow<UserFollowViewState> {
        val mutableUserFollowViewState = MutableStateFlow<UserFollowViewState>(UserFollowViewState.Initial)
        mutableUserFollowViewState.value = UserFollowViewState.Loading
        viewModelScope.launch {
            userFollowUseCase.execute(request).collect(UserFollowCollector(mutableUserFollowViewState))
        }
        return mutableUserFollowViewState
    }

    // Loads curation data for the given DiscoverParams.
    fun getCurationData(request: DiscoverParams): MutableStateFlow<CurationViewState> {
        val mutableCurationViewState = MutableStateFlow<CurationViewState>(CurationViewState.Initial)
        mutableCurationViewState.value = CurationViewState.Loading
        viewModelScope.launch {
            curationUseCase.execute(request).collect(CurationCollector<Any>(mutableCurationViewState))
        }
        return mutableCurationViewState
    }

    // Fetches the blocked-user list. Storing that list locally is a separate step, done through
    // saveBlockedUser.
    fun getBlockedUserList(): MutableStateFlow<BlockedUserViewState> {
        val mutableBlockedUserViewState = MutableStateFlow<BlockedUserViewState>(BlockedUserViewState.Initial)
        mutableBlockedUserViewState.value = BlockedUserViewState.Loading
        viewModelScope.launch {
            blockedUserListUseCase.execute().collect(BlockedUserCollector<Any>(mutableBlockedUserViewState))
        }
        return mutableBlockedUserViewState
    }

    // Fetches details for a single video and copies each result from the use case into the
    // returned flow as it arrives.
    fun getVideoDetails(request: VideoDetailParams): MutableStateFlow<VideoDetailViewState> {
        val mutableVideoDetailViewState = MutableStateFlow<VideoDetailViewState>(VideoDetailViewState.Initial)
        mutableVideoDetailViewState.value = VideoDetailViewState.Loading
        viewModelScope.launch {
            videoDetailUseCase.execute(request).collect(VideoDetailCollector(mutableVideoDetailViewState))
        }
        return mutableVideoDetailViewState
    }

    // Fetches meta ids for the request. It uses the same pattern as getVideoDetails, with its own
    // view state type.
    fun getMetaIds(request: MetaIdsReqDto): MutableStateFlow<MetaIdsViewState> {
        val mutableMetaIdsViewState = MutableStateFlow<MetaIdsViewState>(MetaIdsViewState.Initial)
        mutableMetaIdsViewState.value = MetaIdsViewState.Loading
        viewModelScope.launch {
            metaIdsUseCase.execute(request).collect(MetaIdsCollector<Any>(mutableMetaIdsViewState))
        }
        return mutableMetaIdsViewState
    }

    // Posts a comment, and the returned flow shows Loading until the use case emits.
    fun postComment(request: PostCommentReqDto): MutableStateFlow<PostCommentViewState> {
        val mutablePostCommentViewState = MutableStateFlow<PostCommentViewState>(PostCommentViewState.Initial)
        mutablePostCommentViewState.value = PostCommentViewState.Loading
        viewModelScope.launch {
            postCommentUseCase.execute(request).collect(PostCommentStateCollector(mutablePostCommentViewState))
        }
        return mutablePostCommentViewState
    }

    // Requests like data for the given VideosLikeRequest and reports it as LikeViewState.
    fun getVideoLikeByUser(request: VideosLikeRequest): MutableStateFlow<LikeViewState> {
        val mutableVideoLikeViewState = MutableStateFlow<LikeViewState>(LikeViewState.Initial)
        mutableVideoLikeViewState.value = LikeViewState.Loading
        viewModelScope.launch {
            videoLikeListUseCase.execute(request).collect(LikeCollector<Any>(mutableVideoLikeViewState))
        }
        return mutableVideoLikeViewState
    }

    // Starts a file download through the download use case. The returned flow follows each state
    // that the use case emits.
    fun downloadVideo(request: DownloadFileRequest): MutableStateFlow<DownloadServiceViewState> {
        val mutableDownloadViewState = MutableStateFlow<DownloadServiceViewState>(DownloadServiceViewState.Initial)
        mutableDownloadViewState.value = DownloadServiceViewState.Loading
        viewModelScope.launch {
            downloadServiceUseCase.execute(request).collect(DownloadServiceCollector<Any>(mutableDownloadViewState))
        }
        return mutableDownloadViewState
    }

    // Sends a user action event on a video. productEvent uses the same UserEventViewState type, so
    // the caller must keep the two returned flows apart.
    fun userEvent(req: VideoEventByUserReq): MutableStateFlow<UserEventViewState> {
        val mutableUserEventViewState = MutableStateFlow<UserEventViewState>(UserEventViewState.Initial)
        mutableUserEventViewState.value = UserEventViewState.Loading
        viewModelScope.launch {
            eventActionUseCase.execute(req).collect(UserEventStateCollector(mutableUserEventViewState))
        }
        return mutableUserEventViewState
    }

    // Sends a product event and reports it through a new flow of type UserEventViewState, separate
    // from the one userEvent returns.
    fun productEvent(request: ProductEventRequest): MutableStateFlow<UserEventViewState> {
        val mutableUserEventViewState = MutableStateFlow<UserEventViewState>(UserEventViewState.Initial)
        mutableUserEventViewState.value = UserEventViewState.Loading
        viewModelScope.launch {
            productEventUseCase.execute(request).collect(ProductEventCollector(mutableUserEventViewState))
        }
        return mutableUserEventViewState
    }

    // Sends an analytics event request. Callers that don't need the result can simply ignore the
    // returned flow, because the coroutine runs whether or not anything collects it.
    fun analyticEvent(request: AnalyticsEventsRequest): MutableStateFlow<AnalyticEventViewState> {
        val mutableAnalyticEventViewState = MutableStateFlow<AnalyticEventViewState>(AnalyticEventViewState.Initial)
        mutableAnalyticEventViewState.value = AnalyticEventViewState.Loading
        viewModelScope.launch {
            analyticsEventUseCase.execute(request).collect(AnalyticEventCollector(mutableAnalyticEventViewState))
        }
        return mutableAnalyticEventViewState
    }

    // Checks a client token. Saving a token is done separately by saveAccessToken, which the
    // caller must call.
    fun verifyClientToken(request: ClientTokenVerifyReq): MutableStateFlow<ClientTokenVerifyViewState> {
        val mutableUserClientTokenVerifyViewState = MutableStateFlow<ClientTokenVerifyViewState>(ClientTokenVerifyViewState.Initial)
        mutableUserClientTokenVerifyViewState.value = ClientTokenVerifyViewState.Loading
        viewModelScope.launch {
            clientTokenVerifyUseCase.execute(request).collect(ClientTokenVerifyCollector<Any>(mutableUserClientTokenVerifyViewState))
        }
        return mutableUserClientTokenVerifyViewState
    }

    // Asks whether a video can be reposted. repostVideo is the separate call that does the repost.
    fun checkRepostVideo(request: CheckRepostVideoParams): MutableStateFlow<CheckRepostVideoViewState> {
        val mutableCheckRepostVideoViewState = MutableStateFlow<CheckRepostVideoViewState>(CheckRepostVideoViewState.Initial)
        mutableCheckRepostVideoViewState.value = CheckRepostVideoViewState.Loading
        viewModelScope.launch {
            checkRepostVideoUseCase.execute(request).collect(CheckRepostVideoCollector<Any>(mutableCheckRepostVideoViewState))
        }
        return mutableCheckRepostVideoViewState
    }

    // Returns the last draft emitted for draftId, or null if the flow ends without emitting. It
    // suspends until that flow completes.
    suspend fun getDraftById(draftId: Int): DraftVideo? {
        var draftVideo: DraftVideo? = null
        viewModelScope.run {
            // If the flow emits more than once, each emission replaces the one before, so only the
            // final draft is returned.
            draftByIdUseCase.execute(draftId).collect { draftVideo = it }
        }
        return draftVideo
    }


}
