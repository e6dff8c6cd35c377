/*
 * Shows a grid of videos for one category and opens the timeline player when one is tapped. After
 * the view is created, the fragment asks the view model for the first page of the category's
 * curation data. It collects the resulting view states in its lifecycle scope, switching a shimmer
 * placeholder and appending any items found to the adapter. The adapter reports taps back through
 * the listener interface. Only category video taps and challenge video taps start an activity,
 * using an implicit VIEW intent limited to this app's package.
 */
package com.qp.discover.fragment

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
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.data.network.status.HttpStatus
import com.qp.discover.adapter.SelectedCategoryAdapter
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.discover.viewModel.DiscoverViewModel
import com.qp.discover.viewState.CurationDetailViewState
import com.qp.domain.entities.curation.RailItem
import com.qp.domain.entities.curation.WidgetData
import com.qp.domain.entities.discover.AllCategoriesRailItem
import com.qp.domain.entities.discover.AllCategoriesWidget
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.timeLine.CategoryParams
import com.qp.presentation.discover.R
import com.qp.presentation.discover.databinding.DiscoverSelectedCategoryFragmentBinding
import com.qp.presentation.utils.extensions.gone
import com.qp.presentation.utils.extensions.visible
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class SelectedCategoryFragment : Fragment(), DiscoverClickListener {
    private var binding: DiscoverSelectedCategoryFragmentBinding? = null
    private var adapter: SelectedCategoryAdapter? = null
    private var categoryId: String? = null
    private var categoryName: String? = null
    private  val discoverViewModel:DiscoverViewModel by viewModel()
    /**
     * Sent as the page size with page number 1, so at most one request of 50 items is made per
     * view creation.
     */
    private val pageSize = 50
    private val configManager: Lazy<ConfigManager> = KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))

    companion object {
        // The id and name go into the arguments, so a recreated instance keeps them. The request
        // and the toolbar title read them later, in onViewCreated.
        fun newInstance(id:String,categoryName:String): SelectedCategoryFragment {
            return SelectedCategoryFragment().apply {
                arguments = Bundle().apply {
                    putString("category_id", id)
                    putString("category_name", categoryName)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DiscoverSelectedCategoryFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Clears the binding, adapter and id, so any later binding?. or adapter?. call becomes a
     * no-op.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        adapter = null
        categoryId = null
    }


    private fun setupToolbar(){
        // Sets the title only when a name is present. A null or empty name leaves the layout's own
        // title text in place.
        if(!categoryName.isNullOrEmpty()){
            binding?.qpDiscoverAppBar?.qpDiscoverAppBarTitle?.text = categoryName
        }
        binding?.qpDiscoverAppBar?.qpSignupToolbarBackImage?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    // Requests the first page of the selected category's videos
    private fun executeChallengesRailApi() =
        discoverViewModel.getCurationDataById(CategoryParams(categoryId ?: "", pageSize, 1))

    /**
     * Maps each view state to the UI: Loading shows the shimmer, and Success or Failure hides it.
     * Any other state is ignored.
     */
    private fun onChallengesRailRailApiViewState(state: CurationDetailViewState) {
        when (state) {
            is CurationDetailViewState.Loading -> {
                binding?.qpDiscoverCardShimmerView?.visible()
            }
            is CurationDetailViewState.Success -> {
                binding?.qpDiscoverCardShimmerView?.gone()
                val widgetData = state.widgetData
                // Items are appended only when the status equals DATA_FOUND and the list is
                // non-empty. A success with no data just hides the shimmer and leaves the grid
                // unchanged.
                if (widgetData.statusCode == HttpStatus.DATA_FOUND.value
                    && widgetData.data.data.isNotEmpty()
                ) {
                    adapter?.add(widgetData.data.data)
                }
            }
            is CurationDetailViewState.Failure -> {
                binding?.qpDiscoverCardShimmerView?.gone()
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        categoryId = arguments?.getString("category_id")
        categoryName = arguments?.getString("category_name")
        setupToolbar()
        adapter = SelectedCategoryAdapter(requireActivity())
        adapter?.setListener(this)
        // The column count follows the global vertical-player flag: 3 columns for vertical
        // playback, 2 otherwise.
        if(DataHolder.isVerticalPlayer)
        binding?.qpDiscoverRecyclerView?.layoutManager = GridLayoutManager(requireContext(),3,GridLayoutManager.VERTICAL,false)
        else
        binding?.qpDiscoverRecyclerView?.layoutManager = GridLayoutManager(requireContext(),2,GridLayoutManager.VERTICAL,false)
        binding?.qpDiscoverRecyclerView?.adapter = adapter
        // The flow is collected in the fragment's lifecycleScope, so collection is cancelled when
        // the fragment is destroyed. Each onViewCreated launches a fresh request.
        lifecycleScope.launch {
            executeChallengesRailApi().collect {
                onChallengesRailRailApiViewState(it)
            }
        }
    }

    /**
     * Handlers with empty bodies ignore that click type on this screen.
     */
    override fun onVideoItemClick(position: Int, data: String) {

    }

    override fun onVideoItemClick(position: Int, data: RailItem) {

    }

    override fun onSeeMoreClick(position: Int, data: WidgetData) {

    }

    override fun onSeeALlCategoryClick(position: Int, data: AllCategoriesWidget) {

    }

    override fun onChallengesVideo(position: Int, data: List<VideoInfo>,id: String, ) {
        // Opens the timeline screen through its scheme URI, resolved with the configured app
        // context. The tapped hashtag id and the position are passed as extras.
        context?.startActivity(Intent(Intent.ACTION_VIEW)
            .setPackage(context?.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(Uri.parse(context?.getString(R.string.qp_presentation_scheme_timeline)?.let {
                it.getRedirectionUri(configManager.value?.configModel?.appContext)
            }))
          .putExtra("hashtag_id",id)
            .apply {
                // The video list does not travel in the intent. It is copied into a new ArrayList
                // and stored in the shared DataHolder. Because the apply block runs while the
                // intent argument is built, the list is stored before startActivity is called.
                val vdoInfoList = arrayListOf<VideoInfo>()
                data.map { vdoInfoList.add(it) }
                DataHolder.detailData = vdoInfoList
                putExtra(
                    "VIDEO_POSITION",
                    position,
                )
            })
    }

    override fun onChallenges(position: Int, data: String) {

    }

    override fun onHashtag(position: Int, data: String) {

    }

    override fun onJoin(position: Int, data: String) {

    }

    override fun onFreshArrival(id: Int, data: RailItem) {
    }

    override fun onProfileClick(id: Int, data: String) {
    }

    override fun onVideoItemClick(id: Int, data: VideoInfo,adapterSize:Int) {

    }

    /**
     * Delegates to the interface's default implementation.
     */
    override fun onSoundClick(position: Int, data: String) {
        super.onSoundClick(position, data)
    }

    override fun onItemClick(
        id: Int,
        data: RailItem,
        type: String,
        adapterList: List<RailItem>
    ) {
    }

    override fun onVideoItemClick(id: Int, data: AllCategoriesRailItem) {
        // Chooses the vertical or the regular timeline scheme to match the same flag used for the
        // grid width. It then passes the source marker "category", the category id and name, and
        // the tapped position. For example, tapping the third item while the flag is true opens
        // the vertical timeline with VIDEO_POSITION 2, assuming a zero-based position.
        context?.startActivity(Intent(Intent.ACTION_VIEW)
            .setPackage(context?.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(
                if(DataHolder.isVerticalPlayer){
                    Uri.parse(context?.getString(R.string.qp_presentation_scheme_timeline_vertical)
                        ?.let {
                            it.getRedirectionUri(configManager.value?.configModel?.appContext)
                        }
                    )
                }else{
                    Uri.parse(
                        context?.getString(R.string.qp_presentation_scheme_timeline)
                            ?.let {
                                it.getRedirectionUri(configManager.value?.configModel?.appContext)
                            }
                    )
                }
            )
            .apply {
                putExtra(
                    "from",
                    "category",
                )
                putExtra(
                    "category_id",
                    data.categoryId,
                )
                putExtra(
                    "category_name",
                    data.categoryName,
                )
                putExtra(
                    "VIDEO_POSITION",
                    id
                )
            })
    }



}
