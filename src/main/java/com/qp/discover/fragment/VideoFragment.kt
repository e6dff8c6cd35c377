/*
 * Shows a grid of videos for a search keyword and opens the video player when one is tapped.
 * newInstance stores the keyword, and onCreateView inflates the binding. onViewCreated then builds
 * the adapter and grid, asks the view model for the first page and collects the resulting view
 * states in lifecycleScope. Each state switches between the shimmer, the empty-text view and the
 * list, and successful data is filtered against the blocked-by list before it reaches the adapter.
 * A tap on a video packs the adapter's whole list, the tapped position and the ids into a
 * deep-link intent.
 */
package com.qp.discover.fragment

import com.qp.base.presentation.utils.getRedirectionUri
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.app.usecase.config.ConfigManager
import com.qp.base.presentation.constants.DataHolder
import com.qp.data.network.status.HttpStatus
import com.qp.data.persistence.blocked_user.BlockedUserStorage
import com.qp.discover.adapter.VideoAdapter
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.discover.viewModel.DiscoverViewModel
import com.qp.domain.entities.curation.RailItem
import com.qp.domain.entities.curation.WidgetData
import com.qp.domain.entities.discover.AllCategoriesRailItem
import com.qp.domain.entities.discover.AllCategoriesWidget
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.discover.R
import com.qp.presentation.discover.databinding.DiscoverFragmentVideoBinding
import com.qp.presentation.utils.extensions.gone
import com.qp.presentation.utils.extensions.visible
import com.qp.presentation.utils.viewState.AllVideoViewState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class VideoFragment : Fragment(), DiscoverClickListener {

    companion object {
        /**
         * The keyword goes into the arguments Bundle and onViewCreated reads it back, falling
         * back to an empty string when it is null.
         */
        fun newInstance(keyword: String): VideoFragment {
            val fragment = VideoFragment()
            fragment.arguments = Bundle().apply { putString("keyword", keyword) }
            return fragment
        }
    }

    /**
     * Non-null only between onCreateView and onDestroy; every later use goes through ?. so view
     * updates after onDestroy do nothing.
     */
    private var binding: DiscoverFragmentVideoBinding? = null
    private val discoverViewModel: DiscoverViewModel by viewModel()
    private var keyword: String? = null
    private var videoAdapter: VideoAdapter? = null
    /**
     * Both values are fixed, so this screen only ever requests page 1 with 10 items.
     */
    private val pageSize = 10
    private val pageNumber = 1

    /**
     * Resolved lazily under the "config_module" qualifier and read only when a deep link is built
     * on a video tap.
     */
    private val configManager by KoinJavaComponent.inject<ConfigManager>(
        ConfigManager::class.java, named("config_module")
    )

    /**
     * Kept as a Lazy and read through .value in the Success branch, so the storage is resolved on
     * the first successful response.
     */
    private val blockedUserStorage : Lazy<BlockedUserStorage> = KoinJavaComponent.inject(BlockedUserStorage::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DiscoverFragmentVideoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        keyword = null
        videoAdapter = null

    }

    override fun onVideoItemClick(position: Int, data: VideoInfo, size: Int) {

        // Copies the adapter's current list into an ArrayList so it can be placed in the intent as
        // an extra; it is null when the adapter is null.
        val videoList = videoAdapter?.getVideoList()?.let { ArrayList(it) }

        // The deep-link scheme follows DataHolder.isVerticalPlayer, the same flag that picks the
        // grid's column count in onViewCreated.
        val intent = Intent(Intent.ACTION_VIEW).setPackage(context?.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(
                if (DataHolder.isVerticalPlayer) Uri.parse(
                    context?.getString(R.string.qp_presentation_scheme_timeline_vertical)?.let { it.getRedirectionUri(configManager.configModel.appContext) }
                ) else Uri.parse(
                    context?.getString(R.string.qp_presentation_scheme_timeline)?.let{it.getRedirectionUri(configManager.configModel.appContext) }
                )
            ).also { intent ->
                val idList: ArrayList<String?> = ArrayList()
                // Builds the ids in the same order as videoList, so the receiver can use
                // VIDEO_POSITION as an index into both; a null videoList leaves idList empty.
                videoList?.forEach {
                    idList.add(it.videoId)
                }
                intent.putExtra("video_item", videoList)
                    .putExtra("VIDEO_POSITION", position)
                    .putStringArrayListExtra(
                       "VIDEO_ID",
                        idList
                    )
                    .putExtra("CONTENT_ID", data.videoId)
                    .putExtra("CONTENT_TITLE", data.title).putExtra("CONTENT_OWNER_NAME",  data.videoOwnerName)
            }
        // When the fragment is detached, context is null and nothing is launched.
        context?.startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            keyword = arguments?.getString("keyword")
            // A new adapter is created each time the view is created, and this fragment is
            // registered as its click listener.
            videoAdapter = VideoAdapter(requireActivity()).apply { setListener(this@VideoFragment) }
            binding?.qpDiscoverRecyclerView?.apply {
                // The vertical player gets 3 columns and the other player gets 2.
                layoutManager =
                    if(DataHolder.isVerticalPlayer){
                        GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
                    }else{
                        GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
                    }

                adapter = videoAdapter
            }
            // With the defaults this becomes DiscoverRequest(keyword or "", "", 10, 1).
            val discoverRequest = DiscoverRequest(keyword ?: "", "", pageSize, pageNumber)

            // Collection runs in the fragment's lifecycleScope and is cancelled when the fragment
            // is destroyed.
            lifecycleScope.launch {
                executeVideosApi(discoverRequest).collect { onVideosApiViewState(it) }
            }
        }

    private fun executeVideosApi(discoverRequest: DiscoverRequest) =
        discoverViewModel.getAllVideosRailApi(discoverRequest)

    private fun onVideosApiViewState(state: AllVideoViewState) {
        when (state) {
            is AllVideoViewState.Initial -> Unit
            is AllVideoViewState.Loading -> {
                binding?.qpDiscoverCardShimmerView?.visible()
            }
            is AllVideoViewState.Success -> {
                binding?.qpDiscoverCardShimmerView?.gone()
                val allVideoInfo = state.allVideoInfo
                // Only a DATA_FOUND status changes the list; any other status code hides the
                // shimmer and leaves the views as they were.
                if (allVideoInfo.statusCode == HttpStatus.DATA_FOUND.value) {
                    val videos = allVideoInfo.data.videos.toMutableList()
                    val blockedByUserIds = blockedUserStorage.value.blockedByUserIds
                    // Drop videos whose owners have blocked the current user
                    val visibleVideos = videos.filter { !blockedByUserIds.contains(it.userId) }.toMutableList()
                    // For example, if 10 videos arrive and the owners of 3 of them are in
                    // blockedByUserIds, 7 are added; if all 10 are filtered out, the no-data text
                    // is shown instead.
                    if (visibleVideos.isNotEmpty()) {
                        binding?.qpDiscoverTvNoData?.visibility = View.GONE
                        binding?.qpDiscoverRecyclerView?.visibility = View.VISIBLE
                        // add receives the filtered list; since only one page is requested, this
                        // is the single load into the adapter.
                        videoAdapter?.add(visibleVideos)
                    } else {
                        binding?.qpDiscoverTvNoData?.visibility = View.VISIBLE
                        binding?.qpDiscoverRecyclerView?.visibility = View.GONE
                    }
                }
            }
            is AllVideoViewState.Failure -> {
                // A failure is shown the same way as an empty result: the shimmer is hidden and
                // the no-data text replaces the list.
                binding?.qpDiscoverCardShimmerView?.gone()
                binding?.qpDiscoverTvNoData?.visibility = View.VISIBLE
                binding?.qpDiscoverRecyclerView?.visibility = View.GONE
            }
        }
    }


    /**
     * Only the VideoInfo overload of onVideoItemClick acts on this screen; this and the remaining
     * listener callbacks have empty bodies.
     */
    override fun onProfileClick(position: Int, userId: String) {
    }

    override fun onHashtag(position: Int, hashtag: String) {

    }

    override fun onChallenges(position: Int, hashtag: String) {

    }

    override fun onChallengesVideo(
        position: Int,
        data: List<VideoInfo>,
        id: String,
    ) {

    }

    override fun onJoin(position: Int, title: String) {

    }

    override fun onSeeMoreClick(position: Int, data: WidgetData) {

    }

    override fun onVideoItemClick(position: Int, data: String) {

    }

    override fun onSeeALlCategoryClick(position: Int, data: AllCategoriesWidget) {

    }

    override fun onItemClick(position: Int, data: RailItem,  contentType: String,  listOfRail: List<RailItem>) {

    }

    override fun onFreshArrival(position: Int, data: RailItem) {

    }

    override fun onVideoItemClick(position: Int, data: RailItem) {

    }
    override fun onVideoItemClick(position: Int, data: AllCategoriesRailItem) {

    }

}
