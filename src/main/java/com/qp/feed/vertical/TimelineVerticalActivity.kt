/*
 * Drives a vertical feed pager whose PagerCallback watches scroll positions. It uses them to
 * request the next page before the end is reached, to report swipes and to pause the player when
 * the page changes. Paging state such as currentPage, totalPages, loadedCount and canLoadMore is
 * shared with the rest of the activity. After this callback sets canLoadMore to false, it must become
 * true again before another page can be requested. Two small dialog callbacks close the
 * video-not-found dialog, and helper methods reset the SDK close flag and forward like state.
 */
/*
 * Shows a full-screen vertical pager of videos whose source (deep link, category, fresh arrivals,
 * search results, profile, hashtag, challenge, activity timeline or a list of video ids) is chosen
 * in onCreate from the launching intent's extras. Each source runs a view-model flow whose
 * view-state handler strips the deep-linked video, converts the result to VideoInfo items and
 * hands them to showVideos. For a logged-in user, showVideos first fetches like status, then marks
 * liked items, drops videos from users who blocked the viewer and appends the rest to the pager
 * adapter. The source flags, currentPage, totalPages and startPosition are shared mutable state
 * read by loadByFlags and the swipe-refresh listener. Player and pager callbacks mostly turn into
 * analytics events gated by config.
 */
package com.qp.feed.vertical

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.app.usecase.config.ConfigManager
import com.app.usecase.constants.QPConstants
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.google.android.exoplayer2.ExoPlayer
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.APIName
import com.qp.base.presentation.utils.enableFullScreen
import com.qp.base.presentation.utils.LocaleUtil
import com.qp.config.analytics.QPAnalyticsCallback
import com.qp.data.network.status.HttpStatus
import com.qp.data.persistence.analytics.AnalyticsEvents
import com.qp.data.persistence.blocked_user.BlockedUserStorage
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.challengeDetail.ChallengeDetailParams
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.like.VideosLikeRequest
import com.qp.domain.entities.feed.report.VideoDetailParams
import com.qp.domain.entities.feed.timeLine.CategoryParams
import com.qp.domain.entities.feed.timeLine.MetaInfoRequest
import com.qp.domain.entities.feed.timeLine.ProductEventRequest
import com.qp.domain.entities.hashtagDetail.HashtagParams
import com.qp.domain.entities.profile.ProfileParams
import com.qp.domain.entities.profile.TimelineProfileParams
import com.qp.feed.R
import com.qp.feed.databinding.FeedVerticalTimelineActivityBinding
import com.qp.feed.di.feedModule
import com.qp.feed.vertical.adapter.VerticalFeedPagerAdapter
import com.qp.feed.viewmodel.TimelineViewModel
import com.qp.feed.viewstate.ChallengeDetailVideoViewState
import com.qp.feed.viewstate.CurationDetailViewState
import com.qp.feed.viewstate.FeedVideoViewState
import com.qp.presentation.analytics.FeedAnalyticsInteractor
import com.qp.presentation.di.presentationUiModule
import com.qp.presentation.dialog.CommonDialogButton
import com.qp.presentation.player.exceptions.PlayerException
import com.qp.presentation.player.viewstate.LikeViewState
import com.qp.presentation.utils.BaseActivity
import com.qp.presentation.utils.showLongToast
import com.qp.presentation.utils.enums.VideoStatus
import com.qp.presentation.utils.extensions.getTotalPages
import com.qp.presentation.utils.viewState.AllVideoViewState
import com.qp.presentation.utils.viewState.DiscoverViewState
import com.qp.presentation.viewstate.UserEventViewState
import com.qp.presentation.viewstate.VideoDetailViewState
import com.qp.presentation.workmanegers.NetworkWorkHandler
import com.qp.presentation.player.callback.VerticalFeedCallback
import com.qp.domain.entities.feed.Product

import org.koin.android.ext.android.getKoin

import java.net.ConnectException
import java.net.UnknownHostException

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

import timber.log.Timber

/**
 * Acts as both the pager adapter's feed callback and the player screen callback, because the
 * adapter is built with this activity passed twice. Most callbacks are empty; the others only send
 * analytics, open links or store the player.
 */
class TimelineVerticalActivity : BaseActivity(), VerticalFeedCallback, PlayerScreenCallback {
    private var feedAnalyticsCallback: QPAnalyticsCallback? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null

    private var exoPlayer: ExoPlayer? = null
    private var binding: FeedVerticalTimelineActivityBinding? = null
    private var pagerAdapter: VerticalFeedPagerAdapter? = null
    private var viewModel: TimelineViewModel? = null
    private var profileUserId: String? = null
    private var fromSource: String? = null
    private var videoId: String? = null
    private var sourceName: String? = null
    private var isChallenge = false
    private var isSoundSource = false
    private var isHashtag = false
    private var isActivityTimeline = false
    private var eventName: String? = null
    private var hashtagId: String? = null
    private var hashtagTitle: String? = null
    private var contentId: String? = null
    private var contentTitle: String? = null
    private var contentOwnerName: String? = null
    private var isProfile = false
    /**
     * Index to jump to once the first batch reaches the adapter; -1 means no jump. Only values
     * above zero cause a jump, and the field is reset to -1 afterwards so later batches don't move
     * the pager again.
     */
    private var startPosition = -1
    /**
     * Page size for paged requests (all-video, challenge, hashtag, user, user-event, video detail)
     * and for every getTotalPages call.
     */
    private val pageSize = 10
    /**
     * Larger single-page size used only for the category and fresh-arrival loads, which always ask
     * for page 1.
     */
    private val categoryPageSize = 50
    /**
     * Paging counters: currentPage and totalPages are set from intent extras or reset by swipe
     * refresh, and totalPages is recomputed on first-page successes. loadedCount grows by the
     * number of items each batch adds to the adapter, and canLoadMore is set back to true after
     * every batch.
     */
    private var totalPages = 0
    private var currentPage = 1
    private var loadedCount = 0
    private var canLoadMore = true

    /**
     * The delegates below resolve lazily on first access, after the init block has already loaded
     * the Koin modules they need.
     */
    private val configStorage: ConfigStorage by inject()
    private val blockedUserStorage by KoinJavaComponent.inject<BlockedUserStorage>(BlockedUserStorage::class.java)
    private val configManager by KoinJavaComponent.inject<ConfigManager>(ConfigManager::class.java, named("config_module"))
    private val analyticsInteractor: FeedAnalyticsInteractor by inject()
    private val userDataInfo: UserStorage by inject()

    /**
     * Runs at construction, before onCreate, so the getKoin().get() calls that build the view
     * model and the lazy injections can resolve from feedModule and presentationUiModule.
     */
    init {
        loadKoinModules(feedModule + presentationUiModule)
    }

    /**
     * Each execute helper returns the view model's flow, or null when viewModel is unset (before
     * onCreate or after onDestroy). Callers chain with ?. so a null result means no request and no
     * state updates.
     */
    private fun executeAllVideos(request: DiscoverRequest) = viewModel?.getAllVideo(request)

    /**
     * Category loads always fetch page 1 with categoryPageSize items and ignore currentPage.
     */
    private fun executeCategoryVideos(categoryId: String) =
        viewModel?.getCurationDataById(CategoryParams(categoryId, categoryPageSize, 1))

    /**
     * Uses the shared currentPage, so callers must set it first; the no-data challenge branch in
     * onCreate sets it to 1.
     */
    private fun executeChallengeDetailVideos(challengeId: String) =
        viewModel?.getChallengeDetailVideo(ChallengeDetailParams(challengeId, pageSize, currentPage))

    private fun executeFreshArrivalVideos(request: DiscoverRequest) = viewModel?.getFreshArrivalVideo(request)

    private fun executeHashtagDetailVideos(title: String) =
        viewModel?.getHashtagDetailVideo(HashtagParams(title, pageSize, currentPage))

    private fun executeMetaVideo(request: MetaInfoRequest) = viewModel?.getMetaInfo(request)

    /**
     * Returns null without any request when eventName was never set.
     */
    private fun executeUserEventsVideos() = eventName?.let {
        viewModel?.getUserEventsVideo(TimelineProfileParams(it, pageSize, currentPage))
    }

    /**
     * A missing profileUserId is sent as an empty string instead of skipping the call.
     */
    private fun executeUserVideos() =
        viewModel?.getUserVideo(ProfileParams(profileUserId ?: "", pageSize, currentPage))

    private fun executeVideoById() =
        viewModel?.getVideoDetails(VideoDetailParams(videoId ?: "", pageSize, currentPage))

    private fun executeVideoEvent(request: ProductEventRequest) = viewModel?.productEvent(request)

    /**
     * Sends the ids of the given list, in list order, so the like response can be matched back
     * against the same list.
     */
    private fun executeVideosLikes(videos: List<VideoInfo>) =
        viewModel?.getVideoLikeByUser(VideosLikeRequest(videos.mapTo(ArrayList()) { it.videoId }))

    /**
     * Handles all-video search results. On the first page it records totalPages and sends a
     * feed-loaded event. It then drops the deep-linked video, copies each item and hands the
     * copies to showVideos.
     */
    private fun onAllVideoViewState(state: AllVideoViewState) {
        when (state) {
            is AllVideoViewState.Loading -> binding?.progress?.visibility = View.VISIBLE
            is AllVideoViewState.Success -> {
                if (currentPage == 1) {
                    totalPages = 1.getTotalPages(pageSize)
                    lifecycleScope.launch { sendAnalyticsEvent(analyticsInteractor.feedLoadedEvent()) }
                }
                // toMutableList gives removeCurrentVideo its own list to modify in place, leaving
                // the view state's list untouched.
                val videos = removeCurrentVideo(state.allVideoInfo.data.videos.toMutableList())
                // Rebuild each item with only the fields the pager uses
                val mappedVideos = ArrayList<VideoInfo>()
                for (info in videos) {
                    // isVideoLike is forced to false so that liked state comes only from the like
                    // lookup in showVideos. Later marking changes these new objects, not the ones
                    // held by the view state.
                    mappedVideos.add(
                        VideoInfo(
                            commentCount = info.commentCount,
                            description = info.description,
                            likeCount = info.likeCount,
                            thumbnailUrl = info.thumbnailUrl,
                            title = info.title,
                            topicId = info.topicId,
                            user = info.user,
                            userId = info.userId,
                            videoId = info.videoId,
                            viewsCount = info.viewsCount,
                            taggedUsers = info.taggedUsers,
                            hashtagTitles = info.hashtagTitles,
                            hashtags = info.hashtags,
                            status = info.status,
                            isVideoLike = false,
                            contentUrl = info.contentUrl,
                            contentType = info.contentType,
                            products = info.products,
                            shoppable = info.shoppable,
                            contentExpiry = info.contentExpiry,
                            allowedRegions = info.allowedRegions,
                            commentEnabled = info.commentEnabled,
                            shareEnabled = info.shareEnabled,
                            likeEnabled = info.likeEnabled,
                            downloadEnabled = info.downloadEnabled
                        )
                    )
                }
                // When the user is logged in, the like lookup in showVideos hides the progress
                // indicator once it succeeds.
                showVideos(mappedVideos)
            }
            is AllVideoViewState.Failure -> {
                // Every failure branch clears both the progress indicator and the swipe spinner,
                // because showError only changes visibility for connection errors.
                binding?.progress?.visibility = View.GONE
                binding?.qpFeedSwipe?.isRefreshing = false
                showError(state.throwable)
            }
            else -> {}
        }
    }

    /**
     * Handles a category (curation) rail. It has no page bookkeeping and sends a feed-loaded event
     * on every success. Each rail entry contributes its embedded video, and the deep-linked video
     * is removed before display.
     */
    private fun onCategoryViewState(state: CurationDetailViewState) {
        when (state) {
            is CurationDetailViewState.Loading -> binding?.progress?.visibility = View.VISIBLE
            is CurationDetailViewState.Success -> {
                val data = state.widgetData.data
                lifecycleScope.launch { sendAnalyticsEvent(analyticsInteractor.feedLoadedEvent()) }
                val railItems = data.data.toMutableList()
                val videos = ArrayList<VideoInfo>()
                for (item in railItems) {
                    videos.add(item.video)
                }
                showVideos(removeCurrentVideo(videos.toMutableList()))
            }
            is CurationDetailViewState.Failure -> {
                binding?.progress?.visibility = View.GONE
                binding?.qpFeedSwipe?.isRefreshing = false
                showError(state.throwable)
            }
            else -> {}
        }
    }

    /**
     * Handles challenge videos. Unlike the other paged sources, it neither updates totalPages nor
     * sends a feed-loaded event on success.
     */
    private fun onChallengeDetailViewState(state: ChallengeDetailVideoViewState) {
        when (state) {
            is ChallengeDetailVideoViewState.Loading -> binding?.progress?.visibility = View.VISIBLE
            is ChallengeDetailVideoViewState.Success -> showVideos(
                removeCurrentVideo(state.challengeDetail.challengeDetailInfo.videos.toMutableList())
            )
            is ChallengeDetailVideoViewState.Failure -> {
                binding?.progress?.visibility = View.GONE
                binding?.qpFeedSwipe?.isRefreshing = false
                showError(state.throwable)
            }
            else -> {}
        }
    }

    /**
     * Handles the video-id meta lookup started in onCreate when no other extra matches. The
     * parameter is Any?, so only the FeedVideoViewState branches react. Loading and Failure do
     * nothing, so neither progress nor an error is shown. On success the list is shown without
     * removeCurrentVideo filtering.
     */
    private fun onFeedMetaViewState(state: Any?) {
        when (state) {
            is FeedVideoViewState.Loading -> {}
            is FeedVideoViewState.Success -> {
                if (state.homeFeed.listVideo != null) {
                    // The pager jump requested here is not final; the effective jump happens in
                    // showVideos once items exist, using startPosition read from the same extra.
                    startPosition = intent.getIntExtra("VIDEO_POSITION", -1)
                    binding?.qpFeedPager?.setCurrentItem(startPosition, true)
                    state.homeFeed.listVideo?.let { showVideos(it.toList()) }
                }
            }
            is FeedVideoViewState.Failure -> {}
        }
    }

    /**
     * Handles fresh-arrival results. Discover items carry fewer fields, so status and contentType
     * become empty strings and contentUrl an empty list. Like state is taken from the item's own
     * isLike instead of being forced false.
     */
    private fun onFreshArrivalViewState(state: DiscoverViewState) {
        when (state) {
            is DiscoverViewState.Loading -> binding?.progress?.visibility = View.VISIBLE
            is DiscoverViewState.Success -> {
                if (currentPage == 1) {
                    // Unlike the all-video handler, totalPages here comes from the response's
                    // total, e.g. a total of 25 with pageSize 10.
                    totalPages = state.discoverInfo.total.getTotalPages(pageSize)
                    lifecycleScope.launch { sendAnalyticsEvent(analyticsInteractor.feedLoadedEvent()) }
                }
                val videos = ArrayList<VideoInfo>()
                for (item in state.discoverInfo.data) {
                    videos.add(
                        VideoInfo(
                            commentCount = item.commentCount,
                            description = item.description,
                            likeCount = item.likeCount,
                            thumbnailUrl = item.thumbnailUrl,
                            title = item.title,
                            topicId = item.topicId,
                            user = item.user,
                            userId = item.userId,
                            videoId = item.videoId,
                            viewsCount = item.viewsCount,
                            taggedUsers = item.taggedUsers,
                            hashtagTitles = item.hashtagTitles,
                            hashtags = item.hashtags,
                            status = "",
                            isVideoLike = item.isLike,
                            contentUrl = emptyList(),
                            contentType = "",
                            products = item.products,
                            shoppable = item.shoppable
                        )
                    )
                }
                showVideos(removeCurrentVideo(videos.toMutableList()))
            }
            is DiscoverViewState.Failure -> {
                binding?.progress?.visibility = View.GONE
                binding?.qpFeedSwipe?.isRefreshing = false
                showError(state.throwable)
            }
            else -> {}
        }
    }

    /**
     * Handles hashtag videos. First-page success records totalPages from the response total and
     * sends a feed-loaded event. A null listVideo shows nothing and leaves the progress indicator
     * as it is.
     */
    private fun onHashtagDetailViewState(state: FeedVideoViewState) {
        when (state) {
            is FeedVideoViewState.Loading -> binding?.progress?.visibility = View.VISIBLE
            is FeedVideoViewState.Success -> {
                if (currentPage == 1) {
                    totalPages = state.homeFeed.total.getTotalPages(pageSize)
                    lifecycleScope.launch { sendAnalyticsEvent(analyticsInteractor.feedLoadedEvent()) }
                }
                state.homeFeed.listVideo?.let { showVideos(removeCurrentVideo(it.toMutableList())) }
            }
            is FeedVideoViewState.Failure -> {
                binding?.progress?.visibility = View.GONE
                binding?.qpFeedSwipe?.isRefreshing = false
                showError(state.throwable)
            }
            else -> {}
        }
    }

    /**
     * Shared by the profile and activity-timeline loads. It also clears the swipe spinner on
     * success, because the profile source is the only one with swipe refresh enabled.
     */
    private fun onTimelineViewState(state: FeedVideoViewState) {
        when (state) {
            is FeedVideoViewState.Loading -> binding?.progress?.visibility = View.VISIBLE
            is FeedVideoViewState.Success -> {
                binding?.qpFeedSwipe?.isRefreshing = false
                if (currentPage == 1) {
                    totalPages = state.homeFeed.total.getTotalPages(pageSize)
                    lifecycleScope.launch { sendAnalyticsEvent(analyticsInteractor.feedLoadedEvent()) }
                }
                state.homeFeed.listVideo?.let { showVideos(removeCurrentVideo(it.toMutableList())) }
            }
            is FeedVideoViewState.Failure -> {
                binding?.progress?.visibility = View.GONE
                binding?.qpFeedSwipe?.isRefreshing = false
                showError(state.throwable)
            }
            else -> {}
        }
    }

    /**
     * Handles the single deep-linked video. It checks the response code, then the video status,
     * case-insensitively. For example, a status of "Expired" matches EXPIRED and shows the expired
     * dialog, while INACTIVE, BLOCKED, FAILED or PENDING all show the unavailable dialog. Only a
     * status outside these with a non-empty contentUrl reaches the pager, as a one-item list.
     */
    private fun onVideoDetailViewState(state: VideoDetailViewState) {
        when (state) {
            is VideoDetailViewState.Loading -> binding?.progress?.visibility = View.VISIBLE
            is VideoDetailViewState.Success -> {
                // A code other than DATA_FOUND is treated as the post no longer existing.
                if (state.videoDetail.statusCode == HttpStatus.DATA_FOUND.value) {
                    val status = state.videoDetail.data.videoData.status
                    if (!status.equals(VideoStatus.INACTIVE.value, true) &&
                        !VideoStatus.BLOCKED.value.equals(status, true) &&
                        !VideoStatus.FAILED.value.equals(status, true) &&
                        !VideoStatus.PENDING.value.equals(status, true)
                    ) {
                        if (VideoStatus.EXPIRED.value.equals(status, true)) {
                            videoNotFoundDialog(getString(R.string.qp_common_video_expired))
                            binding?.progress?.visibility = View.GONE
                        } else if (VideoStatus.REGION_RESTRICTED.value.equals(status, true)) {
                            videoNotFoundDialog(getString(R.string.qp_common_video_region_restriction))
                            binding?.progress?.visibility = View.GONE
                        } else if (VideoStatus.DELETED.value.equals(status, true)) {
                            videoNotFoundDialog(getString(R.string.qp_common_video_deleted))
                            binding?.progress?.visibility = View.GONE
                        } else if (state.videoDetail.data.videoData.contentUrl.isEmpty()) {
                            videoNotFoundDialog(getString(R.string.qp_common_video_unavailable))
                            binding?.progress?.visibility = View.GONE
                        } else {
                            binding?.progress?.visibility = View.GONE
                            binding?.dataContainer?.visibility = View.VISIBLE
                            binding?.qpFeedSwipe?.isRefreshing = false
                            val videoData = state.videoDetail.data.videoData
                            val videos = ArrayList<VideoInfo>()
                            // Unlike the list sources, the detail copy keeps nearly every field,
                            // including isVideoLike from the response. contentType is still
                            // blanked.
                            videos.add(
                                VideoInfo(
                                    commentCount = videoData.commentCount,
                                    description = videoData.description,
                                    likeCount = videoData.likeCount,
                                    shareCount = videoData.shareCount,
                                    thumbnailUrl = videoData.thumbnailUrl,
                                    title = videoData.title,
                                    topicId = videoData.topicId,
                                    user = videoData.user,
                                    userId = videoData.userId,
                                    videoId = videoData.videoId,
                                    viewsCount = videoData.viewsCount,
                                    taggedUsers = videoData.taggedUsers,
                                    hashtagTitles = videoData.hashtagTitles,
                                    hashtags = videoData.hashtags,
                                    status = videoData.status,
                                    isVideoLike = videoData.isVideoLike,
                                    contentUrl = videoData.contentUrl,
                                    contentType = "",
                                    products = videoData.products,
                                    shoppable = videoData.shoppable,
                                    currentContentPosition = videoData.currentContentPosition,
                                    id = videoData.id,
                                    type = videoData.type,
                                    visibility = videoData.visibility,
                                    videoOwnerName = videoData.videoOwnerName,
                                    topicCreatedAt = videoData.topicCreatedAt,
                                    duration = videoData.duration,
                                    width = videoData.width,
                                    height = videoData.height,
                                    thumbnailUrls = videoData.thumbnailUrls,
                                    createdAt = videoData.createdAt,
                                    updatedAt = videoData.updatedAt,
                                    updatedTimestamp = videoData.updatedTimestamp,
                                    deepLink = videoData.deepLink,
                                    shareThumbnail = videoData.shareThumbnail,
                                    gamCustomParams = videoData.gamCustomParams,
                                    deeplinkAttached = videoData.deeplinkAttached,
                                    deepLinkTitle = videoData.deepLinkTitle,
                                    playDuration = videoData.playDuration,
                                    userAction = videoData.userAction,
                                    contentExpiry = videoData.contentExpiry,
                                    allowedRegions = videoData.allowedRegions,
                                    labels = videoData.labels,
                                    commentEnabled = videoData.commentEnabled,
                                    shareEnabled = videoData.shareEnabled,
                                    likeEnabled = videoData.likeEnabled,
                                    downloadEnabled = videoData.downloadEnabled,
                                    soundId = videoData.soundId,
                                    soundName = videoData.soundName,
                                    soundThumbnail = videoData.soundThumbnail,
                                    s3Url = videoData.s3Url,
                                    repostCount = videoData.repostCount,
                                    repost = videoData.repost,
                                    originalVideoId = videoData.originalVideoId
                                )
                            )
                            showVideos(videos)
                        }
                    } else {
                        videoNotFoundDialog(getString(R.string.qp_common_video_unavailable))
                        binding?.progress?.visibility = View.GONE
                    }
                } else {
                    binding?.progress?.visibility = View.GONE
                    binding?.qpFeedSwipe?.isRefreshing = false
                    videoNotFoundDialog(getString(R.string.qp_common_post_not_exists))
                }
                // Runs after both success and failure, so the rest of the deep link's source feed
                // still loads behind the deep-linked video. removeCurrentVideo in those handlers
                // keeps it from appearing twice.
                setSourceFlags()
            }
            is VideoDetailViewState.Failure -> {
                setSourceFlags()
                binding?.progress?.visibility = View.GONE
                binding?.qpFeedSwipe?.isRefreshing = false
                showError(state.throwable)
            }
            else -> {}
        }
    }

    /**
     * Only a successful product event with success set forwards the asset id and event reference
     * id to the config's login callback. Loading, failure and unsuccessful results are ignored.
     */
    private fun onVideoEventViewState(state: UserEventViewState) {
        if (state is UserEventViewState.Success) {
            val videoUserEvent = state.videoUserEvent
            if (videoUserEvent != null && videoUserEvent.success) {
                val result = videoUserEvent.result
                configManager.configModel.loginCallback?.onProductCTAClicked(result.assetId, result.eventRefId)
            }
        }
    }

    /**
     * Merges the like lookup into the batch that showVideos passed in, then appends the batch to
     * the adapter. It does the same visibility, paging and start-position bookkeeping as the
     * logged-out path of showVideos.
     */
    private fun onVideosLikeByUserViewState(list: List<VideoInfo>, state: LikeViewState) {
        when (state) {
            is LikeViewState.Loading -> {}
            is LikeViewState.Success -> {
                binding?.progress?.visibility = View.GONE
                binding?.dataContainer?.visibility = View.VISIBLE
                val videos = list.toMutableList()
                val likeList = state.likeList
                val blockedByUserIds = blockedUserStorage.blockedByUserIds
                // Mark liked videos and drop those of users who blocked the viewer, except for deep links
                var index = 0
                // The index advances only when nothing is removed, because removeAt shifts later
                // items down. For example, with [A, B, C] where B's owner blocked the viewer, B is
                // removed at index 1 and C is then checked at index 1, giving [A, C].
                while (index < videos.size) {
                    if (likeList.videosId.contains(videos[index].videoId)) {
                        videos[index].isVideoLike = true
                    }
                    if (fromSource != "DEEPLINK_VIDEO" && blockedByUserIds.contains(videos[index].userId)) {
                        videos.removeAt(index)
                        continue
                    }
                    index++
                }
                // The second argument tells the adapter whether this screen came from a video deep
                // link.
                pagerAdapter?.updateList(videos, fromSource == "DEEPLINK_VIDEO")
                // Counts only the videos kept after blocked-user filtering.
                loadedCount += videos.size
                canLoadMore = true
                // The jump has no animation and happens once; startPosition of 0 or -1 never
                // triggers it.
                if (startPosition > 0) {
                    binding?.qpFeedPager?.setCurrentItem(startPosition, false)
                    startPosition = -1
                }
            }
            is LikeViewState.Failure -> {
                binding?.progress?.visibility = View.GONE
                binding?.qpFeedSwipe?.isRefreshing = false
                showError(state.throwable)
            }
            else -> {}
        }
    }

    /**
     * Events are sent only when analytics is enabled in the config model and the SDK has been
     * validated; otherwise they are dropped without notice. Callers launch this on lifecycleScope,
     * so pending sends stop when the activity is destroyed.
     */
    private fun sendAnalyticsEvent(events: AnalyticsEvents) {
        if (configManager.configModel.isAnalyticsEvents && DataHolder.isSDKValidated) {
            viewModel?.analyticEvent(AnalyticsEventsRequest(events.eventName, events.params))
        }
    }

    private fun sendContentSwipeEvent() {
        lifecycleScope.launch { sendAnalyticsEvent(analyticsInteractor.contentSwipeEvent()) }
    }

    /**
     * Product events are sent only for a logged-in user, and the result is handled in
     * onVideoEventViewState.
     */
    private fun userEvent(request: ProductEventRequest) {
        if (tokenStorage.value.isLogin) {
            lifecycleScope.launch {
                executeVideoEvent(request)?.onEach { onVideoEventViewState(it) }?.launchIn(this)
            }
        }
    }

    /**
     * The locale override is built from the configured language and applied before
     * super.attachBaseContext, before any resources are created, so every string on this screen
     * uses that language.
     */
    override fun attachBaseContext(newBase: Context) {
        val config = LocaleUtil.setLocalizedConfiguration(
            configManager.configModel.language
        )
        applyOverrideConfiguration(config)
        super.attachBaseContext(newBase)
    }

    /**
     * Observes the shared close flag for this activity's lifecycle and finishes the screen when it
     * turns true while the activity is not yet destroyed.
     */
    private fun observeCloseSdk() {
        DataHolder.closeQPSDK.observe(this) { close ->
            if (!isDestroyed && close) {
                ProcessLifecycleOwner.get().lifecycleScope.launch {
                    delayedCloseCoroutine()
                }
                finish()
            }
        }
    }

    /**
     * Called after the deep-linked video resolves. Maps the deep link's source_name to its flag
     * and starts that source's list load. SOUND sets no flag, so it loads only if a flag was
     * already set, and any other value loads nothing.
     */
    private fun setSourceFlags() {
        when (sourceName) {
            "CHALLENGE" -> {
                isChallenge = true
                loadByFlags()
            }
            "SOUND" -> {
                loadByFlags()
            }
            "PROFILE" -> {
                isProfile = true
                loadByFlags()
            }
            "ACTIVITY_TIMELINE" -> {
                isActivityTimeline = true
                loadByFlags()
            }
            "HASHTAG" -> {
                isHashtag = true
                loadByFlags()
            }
            else -> {}
        }
    }

    /**
     * Only the first true flag is used, in the order profile, hashtag, challenge, activity
     * timeline. If none is set, nothing happens. Requests use the current value of currentPage.
     */
    private fun loadByFlags() {
        when {
            isProfile -> lifecycleScope.launch {
                executeUserVideos()?.onEach { onTimelineViewState(it) }?.launchIn(this)
            }
            isHashtag -> {
                val title = hashtagTitle ?: ""
                lifecycleScope.launch {
                    executeHashtagDetailVideos(title)?.onEach { onHashtagDetailViewState(it) }?.launchIn(this)
                }
            }
            isChallenge -> {
                // The challenge load uses hashtagId, while the hashtag load uses hashtagTitle.
                val challengeId = hashtagId ?: ""
                lifecycleScope.launch {
                    executeChallengeDetailVideos(challengeId)?.onEach { onChallengeDetailViewState(it) }?.launchIn(this)
                }
            }
            isActivityTimeline -> lifecycleScope.launch {
                executeUserEventsVideos()?.onEach { onTimelineViewState(it) }?.launchIn(this)
            }
        }
    }

    /**
     * The toolbar back arrow records the click for view instrumentation and then does the normal
     * back navigation.
     */
    private fun setupToolbar() {
        binding?.toolbar?.imgBack?.setOnClickListener {
            ViewInstrumentation.onClick(it)
            onBackPressed()
        }
    }

    /**
     * Swipe refresh is wired only when the intent carries a non-empty USER_ID. A refresh empties
     * the adapter, resets totalPages and, if swiping is enabled, reloads from page 1 through
     * loadByFlags.
     */
    private fun setupSwipeRefresh() {
        val userId = intent?.getStringExtra("USER_ID")
        if (!userId.isNullOrEmpty()) {
            binding?.qpFeedSwipe?.setOnRefreshListener {
                pagerAdapter?.removeAll()
                totalPages = 0
                loadedCount = 0
                if (binding?.qpFeedSwipe?.isEnabled == true) {
                    currentPage = 1
                    loadByFlags()
                }
            }
        }
    }

    override fun hideFollowButton(followView: TextView) {
    }

    /**
     * The event is chosen from the item's current isVideoLike, not from the like argument. For
     * example, an item already liked produces an unlike event.
     */
    override fun likeAction(currentFeedItem: VideoInfo, like: Boolean) {
        if (currentFeedItem.isVideoLike) {
            lifecycleScope.launch {
                sendAnalyticsEvent(analyticsInteractor.videoUnlikeEvent(currentFeedItem))
            }

        } else {
            lifecycleScope.launch {
                sendAnalyticsEvent(analyticsInteractor.videoLikeEvent(currentFeedItem))
            }

        }
    }


    override fun mediaReady(currentFeedItem: VideoInfo?) {
    }

    override fun navigateToHashtagDetailPage(hashtagTitle: String, currentFeedItem: VideoInfo) {
    }

    override fun navigateToSignUp(currentFeedItem: VideoInfo?) {
    }

    override fun navigateToUserProfileScreen(userId: String) {
    }

    override fun onApiError(apiName: APIName, throwable: Throwable?) {
    }

    override fun onBackPressCall() {
        onBackPressed()
    }

    override fun onBusinessAccountDelete() {
    }

    override fun onCommentBottomSheetDismiss() {
    }

    override fun onCommentClick(currentFeedItem: VideoInfo) {
    }

    override fun onCommentEdit(currentFeedItem: VideoInfo) {
    }

    override fun onCommentDelete(currentFeedItem: VideoInfo) {
    }

    /**
     * Passes the userComment flag straight into the comment-submitted event.
     */
    override fun onCommentSubmitted(userComment: Boolean) {
        lifecycleScope.launch { sendAnalyticsEvent(analyticsInteractor.commentSubmittedEvent(userComment)) }
    }

    override fun onContentStopPlayEvent(currentFeedItem: VideoInfo) {
        lifecycleScope.launch { sendAnalyticsEvent(analyticsInteractor.contentStopEvent()) }
    }

    /**
     * The view model is built by hand from sixteen Koin lookups resolved in constructor order, so
     * its constructor parameters must each have a binding in the loaded modules. It must exist
     * before any execute helper runs below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = TimelineViewModel(
            getKoin().get(),
            getKoin().get(),
            getKoin().get(),
            getKoin().get(),
            getKoin().get(),
            getKoin().get(),
            getKoin().get(),
            getKoin().get(),
            getKoin().get(),
            getKoin().get(),
            getKoin().get(),
            getKoin().get(),
            getKoin().get(),
            getKoin().get(),
            getKoin().get(),
            getKoin().get()
        )
        binding = FeedVerticalTimelineActivityBinding.inflate(layoutInflater)
        // binding was assigned on the line before, so the non-null assertions here cannot fail.
        setContentView(binding!!.root)
        enableFullScreen(binding!!.root, binding?.toolbar?.toolbarLayout)
        lifecycleScope.launch {
        }
        firebaseAnalytics = configManager.configModel.firebaseAnalytics
        configManager.configModel.qpAnalyticsCallback?.let {
            feedAnalyticsCallback = it
        }
        lifecycleScope.launch { sendAnalyticsEvent(analyticsInteractor.screenViewEvent("ActivityTimeline")) }

        lifecycleScope.launch {
            sendAnalyticsEvent(analyticsInteractor.feedOpenEvent(userDataInfo))
        }
        // Seeds the shared following list from stored config only when it is null or empty, so a
        // list already filled by another screen is kept.
        if (DataHolder.followingList.value.isNullOrEmpty()) {
            DataHolder.followingList.value = configStorage?.configResponse?.followingList?.toMutableList()
        }

        setupToolbar()
        pagerAdapter = VerticalFeedPagerAdapter(supportFragmentManager, lifecycle, this, this)
        binding?.qpFeedPager?.adapter = pagerAdapter
        // Keeps two pages on each side of the current one alive in the pager.
        binding?.qpFeedPager?.offscreenPageLimit = 2
        setupSwipeRefresh()
        // PagerCallback requests the next page before the end, sends swipe events and pauses the
        // player when the page changes.
        binding?.qpFeedPager?.registerOnPageChangeCallback(PagerCallback())

        // Swipe refresh starts disabled; only the USER_ID branch below turns it on.
        binding?.qpFeedSwipe?.isEnabled = false
        binding?.qpFeedSwipe?.isRefreshing = false
        // Calling toString on a missing extra yields the text "null", so an intent without "from"
        // falls through to the else branch instead of matching a named source.
        fromSource = intent.getStringExtra("from").toString()

        // The intent must carry an extras bundle; the non-null assertion throws otherwise. Missing
        // keys inside it just give null.
        contentId = intent.extras!!.getString("CONTENT_ID")
        contentTitle = intent.extras!!.getString("CONTENT_TITLE")
        contentOwnerName = intent.extras!!.getString("CONTENT_OWNER_NAME")
        // Chooses exactly one source. The deep link, category, fresh-arrival, all-video, meta and
        // empty-challenge paths fetch over the network, while the profile, event, challenge and
        // hashtag paths reuse DataHolder.detailData handed over by the previous screen.
        when (fromSource) {
            "DEEPLINK_VIDEO" -> {
                binding?.qpFeedSwipe?.isEnabled = false
                // videoId is also what removeCurrentVideo filters on, so it must be set before any
                // list handler runs.
                videoId = intent.getStringExtra("VIDEO_ID").toString()
                sourceName = intent.getStringExtra("source_name").toString()
                val id = intent.getStringExtra("id").toString()
                // The generic "id" extra is routed to the field each source's loader reads, so
                // setSourceFlags can load that source after the video detail arrives.
                when (sourceName) {
                    "PROFILE" -> profileUserId = id
                    "HASHTAG" -> hashtagTitle = id
                    "CHALLENGE" -> hashtagId = id
                    "ACTIVITY_TIMELINE" -> {
                        eventName = intent.getStringExtra("event_name").toString()
                        profileUserId = id
                    }
                    "SOUND" -> {}
                    else -> {}
                }
                lifecycleScope.launch {
                    executeVideoById()?.onEach { onVideoDetailViewState(it) }?.launchIn(this)
                }
            }
            "category" -> {
                val catId = intent.getStringExtra("category_id").toString()
                startPosition = intent.getIntExtra("VIDEO_POSITION", -1)
                // The pager has no items yet, so this request has no visible effect; the real jump
                // happens in showVideos once the first batch is added, using startPosition.
                binding?.qpFeedPager?.setCurrentItem(startPosition, true)
                lifecycleScope.launch {
                    executeCategoryVideos(catId)?.onEach { onCategoryViewState(it) }?.launchIn(this)
                }
            }
            "fresh_arrival" -> {
                startPosition = intent.getIntExtra("VIDEO_POSITION", -1)
                binding?.qpFeedPager?.setCurrentItem(startPosition, true)
                val request = DiscoverRequest(
                    search = "",
                    categoryId = "",
                    limit = categoryPageSize,
                    offset = 1
                )
                lifecycleScope.launch {
                    executeFreshArrivalVideos(request)?.onEach { onFreshArrivalViewState(it) }?.launchIn(this)
                }
            }
            "all video" -> {
                startPosition = intent.getIntExtra("VIDEO_POSITION", -1)
                val searchQuery = intent.getStringExtra("search_param").toString()
                binding?.qpFeedPager?.setCurrentItem(startPosition, true)
                // The search parameter is sent as search, with categoryId left empty.
                val request = DiscoverRequest(
                    search = searchQuery,
                    categoryId = "",
                    limit = pageSize,
                    offset = 1
                )
                lifecycleScope.launch {
                    executeAllVideos(request)?.onEach { onAllVideoViewState(it) }?.launchIn(this)
                }
            }
            // Profile videos come already loaded in DataHolder.detailData. The paging position and
            // total are restored from offset and total_page, with -1 when absent, and isProfile
            // makes later refreshes use the user-video loader.
            QPConstants.VideoRedirectionType.PROFILE_VIDEO.toString() -> {
                val detailData = DataHolder.detailData
                currentPage = intent.getIntExtra("offset", -1)
                intent.getIntExtra("offset", -1)
                totalPages = intent.getIntExtra("total_page", -1)
                startPosition = intent.getIntExtra("VIDEO_POSITION", -1)
                profileUserId = intent.getStringExtra("USER_ID").toString()
                isProfile = true
                showVideos(detailData.toList())
            }
            else -> {
                // When no named source matches, extras are tried in order: USER_ID loads the
                // profile feed, eventType reuses event data, hashtag_id opens a challenge,
                // hashtag_title opens a hashtag, and otherwise a VIDEO_ID list is looked up.
                val userId = intent?.getStringExtra("USER_ID")
                if (!userId.isNullOrEmpty()) {
                    binding?.qpFeedSwipe?.isEnabled = true
                    // The swipe spinner doubles as the loading indicator here and is cleared by
                    // onTimelineViewState.
                    binding?.qpFeedSwipe?.isRefreshing = true
                    isProfile = true
                    profileUserId = intent.getStringExtra("USER_ID").toString()
                    startPosition = intent.getIntExtra("VIDEO_POSITION", -1)
                    lifecycleScope.launch {
                        executeUserVideos()?.onEach { onTimelineViewState(it) }?.launchIn(this)
                    }
                } else {
                    val eventNameValue = intent?.getStringExtra("eventType")
                    if (!eventNameValue.isNullOrEmpty()) {
                        val item = DataHolder.detailData
                        currentPage = intent.getIntExtra("offset", -1)
                        intent.getIntExtra("offset", -1)
                        totalPages = intent.getIntExtra("total_page", -1)
                        startPosition = intent.getIntExtra("VIDEO_POSITION", -1)
                        isActivityTimeline = true
                        eventName = intent?.getStringExtra("eventType") ?: ""
                        showVideos(item.toList())
                    } else {
                        val hashtagIdValue = intent?.getStringExtra("hashtag_id")
                        if (!hashtagIdValue.isNullOrEmpty()) {
                            intent?.extras?.let {
                                isProfile = false
                                isHashtag = false
                                isChallenge = true
                                hashtagId = it.getString("hashtag_id") ?: ""
                                startPosition = intent.getIntExtra("VIDEO_POSITION", -1)
                                hashtagTitle = it.getString("hashtag_title") ?: ""
                                currentPage = intent.getIntExtra("offset", -1)
                                intent.getIntExtra("offset", -1)
                                totalPages = intent.getIntExtra("total_page", -1)
                                val item = DataHolder.detailData
                                // If the previous screen handed over no challenge videos, the
                                // challenge's first page is fetched instead.
                                if (item.isEmpty() && !hashtagId.isNullOrEmpty()) {
                                    currentPage = 1
                                    val challengeId = hashtagId ?: ""
                                    lifecycleScope.launch {
                                        executeChallengeDetailVideos(challengeId)?.onEach { state ->
                                            onChallengeDetailViewState(state)
                                        }?.launchIn(this)
                                    }
                                } else {
                                    showVideos(item.toList())
                                }
                            }
                        } else {
                            val hashtagTitleValue = intent?.getStringExtra("hashtag_title")
                            if (!hashtagTitleValue.isNullOrEmpty()) {
                                intent?.extras?.let {
                                    isProfile = false
                                    isHashtag = true
                                    isChallenge = false
                                    currentPage = intent.getIntExtra("offset", -1)
                                    intent.getIntExtra("offset", -1)
                                    totalPages = intent.getIntExtra("total_page", -1)
                                    hashtagTitle = it.getString("hashtag_title") ?: ""
                                    startPosition = intent.getIntExtra("VIDEO_POSITION", -1)
                                    showVideos(DataHolder.detailData.toList())
                                }
                            } else {
                                // Here VIDEO_ID is read as a string list, unlike the single string
                                // read for deep links.
                                val videoIds = intent.extras!!.getStringArrayList("VIDEO_ID")
                                val request = MetaInfoRequest("video", videoIds)
                                lifecycleScope.launch {
                                    executeMetaVideo(request)?.onEach { onFeedMetaViewState(it) }?.launchIn(this)
                                }
                            }
                        }
                    }
                }
            }
        }
        // A hashtag title is shown with the qp_common_hash resource put in front unless it already
        // starts with "#". For example, "summer" gets the prefix and "#summer" stays as it is. The
        // title view is hidden when hashtagTitle is null or blank.
        binding?.toolbar?.tvTitle?.let { tvTitle ->
            val titleText = hashtagTitle?.let { title ->
                if (!title.startsWith("#")) {
                    "${getString(R.string.qp_common_hash)}$title"
                } else {
                    title
                }
            }
            tvTitle.text = titleText
            tvTitle.visibility =
                if (hashtagTitle.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        // The network work created here is cancelled in onStop.
        NetworkWorkHandler.createNetworkWorkInstance(this)
        NetworkWorkHandler.createWork(1)
        observeCloseSdk()
    }

    /**
     * Drops view, adapter, view model and source references. Any flow callback arriving later sees
     * nulls, and the execute helpers return null, so no new requests start.
     */
    override fun onDestroy() {
        super.onDestroy()

        binding?.unbind()
        binding = null
        pagerAdapter = null
        viewModel = null

        profileUserId = null
        fromSource = null
        videoId = null
        eventName = null
        hashtagId = null
        hashtagTitle = null

        feedAnalyticsCallback = null
        firebaseAnalytics = null
        exoPlayer = null
    }

    override fun onDoubleTap(currentFeedItem: VideoInfo) {
    }

    override fun onPlayerErrorReceived(error: PlayerException, currentFeedItem: VideoInfo?) {
    }

    /**
     * An empty link or any exception while starting the view intent, such as no app to handle it,
     * shows the invalid-URL toast. The product-click event is sent only after startActivity
     * returned normally.
     */
    override fun onShoppableItemClick(product: Product, position: Int) {
        if (openProductLink(product)) {
            lifecycleScope.launch { sendAnalyticsEvent(analyticsInteractor.productClickEvent(product)) }
        }
    }

    override fun onSingleTap(currentFeedItem: VideoInfo, isPlay: Boolean) {
    }

    override fun onStop() {
        super.onStop()
        NetworkWorkHandler.cancelWork()
    }

    override fun onTaggedUserProfile(userId: String) {
    }

    override fun onUserDeactivate() {
    }

    override fun onUserFollow(currentFeedItem: VideoInfo?) {
        currentFeedItem?.let {
            lifecycleScope.launch { sendAnalyticsEvent(analyticsInteractor.userFollowEvent(it)) }
        }
    }

    override fun onVideoRestarted(currentFeedItem: VideoInfo?) {
        currentFeedItem?.let {
            lifecycleScope.launch { sendAnalyticsEvent(analyticsInteractor.videoRestartEvent(it)) }
        }
    }

    /**
     * Keeps the most recent player reported by the pager; onDestroy drops it.
     */
    override fun playerMeta(videoInfo: VideoInfo, player: com.google.android.exoplayer2.ExoPlayer) {
        exoPlayer = player
    }

    override fun onVideoEnd(currentFeedItem: VideoInfo?) {
    }

    override fun scrollToNextVideo(currentFeedItem: VideoInfo) {
    }

    override fun scrolledToPreviousVideo(currentFeedItem: VideoInfo) {
    }

    /**
     * A null item sends no share event; onUserFollow and onVideoRestarted follow the same rule.
     */
    override fun shareAction(currentFeedItem: VideoInfo?) {
        currentFeedItem?.let {
            lifecycleScope.launch { sendAnalyticsEvent(analyticsInteractor.videoShareEvent(it)) }
        }
    }

    /**
     * isPlaying true sends a resume event, false a pause event.
     */
    override fun videoPlayPause(isPlaying: Boolean, currentFeedItem: VideoInfo) {
        if (isPlaying) {
            lifecycleScope.launch { sendAnalyticsEvent(analyticsInteractor.videoResumeEvent(currentFeedItem)) }
        } else {
            lifecycleScope.launch { sendAnalyticsEvent(analyticsInteractor.videoPauseEvent(currentFeedItem)) }
        }
    }

    override fun videoStarted(currentFeedItem: VideoInfo?) {
        currentFeedItem?.let { lifecycleScope.launch { sendAnalyticsEvent(analyticsInteractor.videoStartEvent(it)) } }
    }

    override fun videoWatched(currentFeedItem: VideoInfo?) {
    }

    /**
     * Removes every entry whose videoId equals the deep-linked videoId, using ==. When videoId is
     * null, only entries with a null id would match. The same list instance is changed in place
     * and returned.
     */
    private fun removeCurrentVideo(list: MutableList<VideoInfo>): MutableList<VideoInfo> {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().videoId == videoId) {
                iterator.remove()
            }
        }
        return list
    }

    private fun showError(e: Throwable) {
        // A failed next-page load lets the pager request the same page again.
        if (!canLoadMore) {
            currentPage -= 1
            canLoadMore = true
        }
        // Name-resolution and connection failures count as offline and swap the data view for the
        // error view with no toast. Any other error is logged through Timber and shown as a
        // generic long toast.
        if (e !is UnknownHostException && e !is ConnectException) {
            Timber.e(e)
            showLongToast(getString(R.string.qp_common_generic_error_message))
        } else {
            // No connection: show the error view instead of a toast
            binding?.errorContainer?.visibility = View.VISIBLE
            binding?.dataContainer?.visibility = View.GONE
        }
    }

    /**
     * Both buttons just dismiss the dialog, leaving the activity open on whatever the pager
     * already holds.
     */
    fun videoNotFoundDialog(message: String) {
        CommonDialogButton(
            messageText = message,
            twoButtonEnable = false,
            pageName = "HomeFeed",
            tabName = "NA",
            popupName = "confirmation popup"
        ).apply {
            setPositiveButtonText(resources.getString(R.string.qp_common_ok))
            setPositiveCallback(VideoNotFoundPositiveCallback(this))
            setNegativeCallback(VideoNotFoundNegativeCallback(this))
        }.show(supportFragmentManager, "")
    }

    /**
     * For a logged-in user, the batch goes through the like lookup and
     * onVideosLikeByUserViewState, which also removes videos from users who blocked the viewer.
     * Logged-out users get the batch added directly, without that filtering.
     */
    private fun showVideos(list: List<VideoInfo>) {
        if (tokenStorage.value.isLogin) {
            lifecycleScope.launch {
                executeVideosLikes(list)?.onEach { onVideosLikeByUserViewState(list, it) }?.launchIn(this)
            }
        } else {
            binding?.progress?.visibility = View.GONE
            binding?.dataContainer?.visibility = View.VISIBLE

            pagerAdapter?.updateList(list, fromSource == "DEEPLINK_VIDEO")
            loadedCount += list.size
            canLoadMore = true
            if (startPosition > 0) {
                binding?.qpFeedPager?.setCurrentItem(startPosition, false)
                startPosition = -1
            }
        }
    }

    /**
     * Must run inside a coroutine; after a 200 ms pause it sets DataHolder.closeQPSDK back to
     * false.
     */
    private suspend fun delayedCloseCoroutine() {
        delay(200L)
        DataHolder.closeQPSDK.value = false
    }

    private fun likeStateCoroutine(
        vList: List<VideoInfo>,
        likeStateVideoClickedStatus: LikeViewState
    ) {
        onVideosLikeByUserViewState(vList, likeStateVideoClickedStatus)
    }


    private inner class PagerCallback : ViewPager2.OnPageChangeCallback() {

        /**
         * Starts from the pager's current item, or 0 when binding is null, so the first scroll at
         * that item sends no swipe event.
         */
        var oldPos: Int = binding?.qpFeedPager?.currentItem ?: 0

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // onPageScrolled fires many times during one swipe, so this guard, together with
            // canLoadMore being set to false below, keeps a page from being requested twice. The
            // swipe tracking also sits inside the guard, so it runs only while loading is allowed
            // and pages remain.
            if (canLoadMore && currentPage < totalPages) {
                // Request the next page a few items before the end of the loaded list
                if (position == loadedCount - 4) {
                    // For example, with 20 items loaded, reaching position 16 raises currentPage
                    // by one and calls loadByFlags.
                    currentPage += 1
                    loadByFlags()
                    canLoadMore = false
                }
                // After a sound-source switch, oldPos restarts at 0, so any later position above 0
                // counts as a swipe.
                if (isSoundSource) {
                    oldPos = 0
                    isSoundSource = false
                }
                // Comparing with the last recorded position means repeated callbacks on the same
                // page send no event, while moving from 3 to 4 sends one event and stores 4.
                if (position > oldPos) {
                    oldPos = position
                    sendContentSwipeEvent()
                } else if (position < oldPos) {
                    oldPos = position
                    sendContentSwipeEvent()
                }
            }
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }


        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Pauses only when the selected page differs from the oldPos last recorded by
            // onPageScrolled.
            if (oldPos != position) {
                exoPlayer?.pause()
            }
        }
    }

    private class VideoNotFoundPositiveCallback(val button: CommonDialogButton) :
        CommonDialogButton.PositiveCallback {
        /**
         * Both dialog callbacks only dismiss the dialog they were built with.
         */
        override fun onclickPositive() {
            button.dismiss()
        }
    }

    private class VideoNotFoundNegativeCallback(val button: CommonDialogButton) :
        CommonDialogButton.NegativeCallback {
        override fun onclickNegative() {
            button.dismiss()
        }
    }
}
