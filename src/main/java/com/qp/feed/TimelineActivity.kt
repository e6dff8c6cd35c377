/*
 * Hosts a SubFeedFragment in gludinFeedContainer and picks its source from the launching intent.
 * When a "video_item" extra is present, it requests meta info for the ids in "VIDEO_ID" and adds
 * the fragment once the view model emits Success; otherwise it opens a search feed, a hashtag
 * challenge feed, or a list taken from DataHolder, chosen by "eventType" and "search_param". The
 * view model is built by hand from use cases fetched out of Koin's global context, so the modules
 * loaded in init must provide every one of them.
 */
package com.qp.feed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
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
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.base.presentation.constants.DataHolder
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.timeLine.MetaInfoRequest
import com.qp.feed.databinding.FeedLayoutTimelineBinding
import com.qp.feed.di.feedModule
import com.qp.feed.viewmodel.TimelineViewModel
import com.qp.feed.viewstate.FeedVideoViewState
import com.qp.presentation.di.presentationUiModule
import com.qp.presentation.player.square.SubFeedFragment
import com.qp.presentation.utils.BaseActivity
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules

class TimelineActivity : BaseActivity() {

    /**
     * Inflated in onCreate and released in onDestroy.
     */
    private var binding: FeedLayoutTimelineBinding? = null
    private var viewModel: TimelineViewModel? = null
    /**
     * Index the sub-feed opens at; -1 when the intent carries no "VIDEO_POSITION".
     */
    private var videoPosition: Int = -1

    init {
        // Modules must be available before onCreate resolves the use cases
        loadKoinModules(feedModule + presentationUiModule)
    }

    /**
     * Returns null while viewModel is unset, in which case the collect in onCreate is skipped.
     */
    private fun executeMetaVideo(request: MetaInfoRequest) = viewModel?.getMetaInfo(request)

    /**
     * Only Success changes the screen; Loading and Failure leave the container empty.
     */
    private fun onFeedMetaViewState(state: Any?) {
        when (state) {
            is FeedVideoViewState.Loading -> {
            }
            is FeedVideoViewState.Success -> {
                // A Success with a null listVideo adds nothing, and the cast requires the list to
                // be an ArrayList or it throws ClassCastException.
                state.homeFeed.listVideo?.let { listVideo ->
                    val subFeedFragment: SubFeedFragment =
                        SubFeedFragment.newInstance(listVideo as ArrayList<VideoInfo>, videoPosition, false)
                    supportFragmentManager.beginTransaction().apply {
                        // Without a bound container the transaction is still committed but adds
                        // nothing; a fragment restored after recreation is replaced.
                        binding?.gludinFeedContainer?.id?.let { replace(it, subFeedFragment) }
                    }.commit()
                }
            }
            is FeedVideoViewState.Failure -> {
            }
        }
    }

    private fun handleBackClick(v: View) {
        ViewInstrumentation.onClick(v)
        // Closes the activity, returning to the screen that launched it.
        finish()
    }

    private fun bindClickListeners() {
        binding?.imgBack?.setOnClickListener(::handleBackClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each use case is resolved from the global Koin context here; a missing definition fails
        // before the layout is set.
        viewModel = TimelineViewModel(
            timelineVideoUseCase = GlobalContext.get().get<TimelineVideoUseCase>(),
            challengeDetailUseCase = GlobalContext.get().get<ChallengeDetailUseCase>(),
            hashtagDetailVideoUseCase = GlobalContext.get().get<HashtagDetailVideoUseCase>(),
            freshArrivalUseCase = GlobalContext.get().get<FreshArrivalUseCase>(),
            allVideosUseCase = GlobalContext.get().get<AllVideosUseCase>(),
            categoryWiseVideoUseCase = GlobalContext.get().get<CategoryWiseVideoUseCase>(),
            videoDetailUseCase = GlobalContext.get().get<VideoDetailUseCase>(),
            videoLikeListUseCase = GlobalContext.get().get<VideoLikeListUseCase>(),
            downloadServiceUseCase = GlobalContext.get().get<DownloadServiceUseCase>(),
            eventActionUseCase = GlobalContext.get().get<EventActionUseCase>(),
            curationByIdUseCase = GlobalContext.get().get<CurationByIdUseCase>(),
            userFollowUseCase = GlobalContext.get().get<UserFollowUseCase>(),
            timelineVideoListUseCase = GlobalContext.get().get<TimelineVideoListUseCase>(),
            metaInfoUseCase = GlobalContext.get().get<MetaInfoUseCase>(),
            productEventUseCase = GlobalContext.get().get<ProductEventUseCase>(),
            analyticsEventUseCase = GlobalContext.get().get<AnalyticsEventUseCase>()
        )
        binding = FeedLayoutTimelineBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Overwritten in both the search and hashtag branches; only those paths pass it on.
        var fromValue = intent.getStringExtra("from")
        videoPosition = intent.getIntExtra("VIDEO_POSITION", -1)
        // Only the presence of this extra selects the meta-info path; the videos shown come from
        // the request built from "VIDEO_ID".
        if (intent.getParcelableArrayListExtra<VideoInfo>("video_item") != null) {

            val videoIDList = intent.extras?.getStringArrayList("VIDEO_ID");
            val request = MetaInfoRequest(
                "video", videoIDList
            )
            // Collects while the activity is started, pausing when it stops, and each emitted
            // state goes to onFeedMetaViewState.
            lifecycleScope.launchWhenStarted {
                executeMetaVideo(request)?.collect { onFeedMetaViewState(it) }
            }
        } else if (savedInstanceState == null) {
            var eventType = intent?.getStringExtra("eventType")

            // A null or empty eventType means the feed is chosen from the search or hashtag
            // extras.
            if (eventType.isNullOrEmpty()) {
                val searchParam = intent.getStringExtra("search_param") ?: ""
                // A non-empty "search_param" wins over "hashtag_id"; for example "cats" opens a
                // "searchPost" feed even if a hashtag id is also present.
                if (searchParam.isNotEmpty()) {
                    fromValue = "searchPost"
                    val subFeedFragment: SubFeedFragment =
                        SubFeedFragment.newInstance(fromValue, searchParam ?: "", videoPosition)
                    supportFragmentManager.beginTransaction().apply {
                        binding?.gludinFeedContainer?.id?.let {
                            add(
                                it, subFeedFragment
                            )
                        }
                    }.commit()
                } else {
                    // Falls back to an empty id when "hashtag_id" is absent.
                    val id = intent.getStringExtra("hashtag_id") ?: ""
                    fromValue = "ChallengeDetail"
                    val subFeedFragment: SubFeedFragment =
                        SubFeedFragment.newInstance(fromValue, id ?: "", videoPosition)
                    supportFragmentManager.beginTransaction().apply {
                        binding?.gludinFeedContainer?.id?.let {
                            add(
                                it, subFeedFragment
                            )
                        }
                    }.commit()
                }
            } else {
               // Any non-empty eventType reads the list DataHolder was given earlier; the cast
               // requires it to be an ArrayList of VideoInfo.
               var videoIdInfo = DataHolder.detailData as ArrayList<VideoInfo>
                val subFeedFragment: SubFeedFragment =
                    SubFeedFragment.newInstance(videoIdInfo, videoPosition, false)
                supportFragmentManager.beginTransaction().apply {
                    binding?.gludinFeedContainer?.id?.let { add(it, subFeedFragment) }
                }.commit()
            }
        }

        bindClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding and view model so the destroyed activity holds neither.
        binding?.unbind()
        binding = null
        viewModel = null
    }
}
