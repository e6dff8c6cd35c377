/*
 * Shows a paged list of one user's followers and lets the viewer follow them or open their
 * profiles. Setup in onViewCreated builds the RecyclerView and then calls getMoreItems, which runs
 * two requests from the view model: the logged-in user's followings and one page of the profile
 * owner's followers. The followings result fills the shared DataHolder.followingMap, and follower
 * pages are filtered against the blocked-user list before they reach FollowerAdapter. The scroll
 * listener and swipe-to-refresh both drive paging through the currentPage, totalPages, loading and
 * refreshing fields. A follow action updates DataHolder and the adapter row, and also refreshes
 * the sibling following list when this is the viewer's own profile.
 */
package com.qp.profile.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.usecase.config.ConfigManager
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.dialog.CommonProgressDialog
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.data.network.response.HttpException
import com.qp.data.network.status.HttpStatus
import com.qp.data.persistence.blocked_user.BlockedUserStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.profile.ProfileParams
import com.qp.domain.entities.profile.UserDetails
import com.qp.domain.entities.profile.UserFollowReqDto
import com.qp.presentation.listeners.PageScrollListener
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.extensions.dialogInLoginSignupCase
import com.qp.presentation.utils.extensions.getTotalPages
import com.qp.presentation.viewstate.UserFollowViewState
import com.qp.profile.R
import com.qp.profile.adapter.FollowerAdapter
import com.qp.profile.callbacks.FollowItemClickListener
import com.qp.profile.databinding.ProfileFollowerFragmentBinding
import com.qp.profile.viewmodel.FollowerViewModel
import com.qp.profile.viewstate.FollowerViewState
import com.qp.profile.viewstate.FollowingViewState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class FollowerFragment : Fragment(), FollowItemClickListener {
    private var binding: ProfileFollowerFragmentBinding? = null
    private var userId: String? = null
    private var layoutManager: LinearLayoutManager? = null
    private var followerAdapter: FollowerAdapter? = null
    /**
     * Set from the first page's total count and reset to 0 on refresh; loadMoreItems only fetches
     * another page while currentPage is below it.
     */
    private var totalPages = 0
    /**
     * Set while a next page is in flight so the scroll listener's isLoading blocks duplicate page
     * requests; cleared on follower Success or on refresh.
     */
    private var loading = false
    /**
     * Set by swipe-to-refresh so the follower Loading state leaves the shimmer alone while the
     * refresh spinner is showing.
     */
    private var refreshing = false
    /**
     * True when the profile being shown belongs to the logged-in user; onFollowed uses it to
     * decide whether to refresh the sibling following list.
     */
    private var ownProfile = false
    private val followerViewModel: FollowerViewModel by viewModel()
    private val userStorage: UserStorage by inject()
    /**
     * Followers are requested in pages of 10, and the same size is passed to getTotalPages.
     */
    private val pageSize = 10
    var currentPage = 1
    /**
     * Both dependencies are lazy Koin lookups, so each use goes through .value.
     */
    private val configManager =
        KoinJavaComponent.inject<ConfigManager>(ConfigManager::class.java, named("config_module"))
    private val blockedUserStorage = KoinJavaComponent.inject<BlockedUserStorage>(BlockedUserStorage::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = arguments?.getString("USER_ID").toString()
        val followingCount = arguments?.getInt("FOLLOWING_COUNT")!!
        // Compares the logged-in user's id with the USER_ID argument read just above.
        ownProfile = userStorage.userDataInfo?.userId == userId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileFollowerFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
        currentPage = 1
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the cached views in onDestroy (the binding is released in onDestroyView), so
        // any handler that runs later finds null and its null-safe calls do nothing.
        userId = null
        layoutManager = null
        followerAdapter = null
    }

    override fun onFollowClick(position: Int, userDetails: UserDetails) {
        // Only a logged-in user can follow. Everyone else gets the login/signup dialog with the
        // "Profile" source.
        if (userStorage.userDataInfo?.isUserLoggedIn == true) {
            lifecycleScope.launch {
                // Every state the follow flow emits is handled with the tapped row position, so a
                // success can update that exact row.
                executeUserFollow(userDetails).collect { userFollowViewState ->
                    onUserFollowViewState(position, userFollowViewState, userDetails.userId.toString())
                }
            }
        } else {
            activity?.dialogInLoginSignupCase(configManager, "Profile")
        }
    }

    override fun onProfileClick(position: Int, userDetails: UserDetails) {
        // With the default profile screen enabled, the app opens its own screen through a deep
        // link; otherwise the host's loginCallback handles the click, and nothing happens if that
        // callback is null.
        val isDefaultProfile = configManager.value.configModel.isDefaultProfile
        if (isDefaultProfile) {
            // A tap on the viewer's own entry opens the home scheme with my_profile_fragment set.
            // Any other user opens the profile scheme with just USER_ID.
            if (userStorage.userDataInfo?.userId == userDetails.userId) {
                val intent = Intent(Intent.ACTION_VIEW)
                    .setPackage(context?.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(
                        Uri.parse(
                            context?.getString(R.string.qp_presentation_scheme_home)?.getRedirectionUri(
                                this.configManager.value.configModel.appContext
                            )
                        )
                    )
                    .putExtra("USER_ID", userDetails.userId)
                    .putExtra("my_profile_fragment", true)
                context?.startActivity(intent)
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                    .setPackage(context?.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(
                        Uri.parse(
                            context?.getString(R.string.qp_presentation_scheme_profile)
                                ?.getRedirectionUri(
                                    this.configManager.value.configModel.appContext
                                )
                        )
                    )
                    .putExtra("USER_ID", userDetails.userId)
                context?.startActivity(intent)
            }
        } else {
            val callback = this.configManager.value.configModel.loginCallback
            callback?.onUserProfileClick(userDetails.userId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAdapter()
        // Loads page 1 together with the followings as soon as the list is ready.
        getMoreItems()
    }

    private fun setAdapter() {
        followerAdapter = FollowerAdapter(viewLifecycleOwner)
        followerAdapter!!.setLoggedInUser(userStorage.userDataInfo)
        followerAdapter?.setOnClickListener(this)
        layoutManager = LinearLayoutManager(context)
        layoutManager!!.orientation = LinearLayoutManager.VERTICAL
        binding?.followingRecyclerView?.layoutManager = layoutManager
        binding?.followingRecyclerView?.adapter = followerAdapter
        binding?.followingRecyclerView?.addOnScrollListener(object :
            PageScrollListener(layoutManager as LinearLayoutManager) {
            // Triggered by PageScrollListener near the end of the list. Example: with totalPages
            // 3, scrolling moves currentPage from 1 to 2, then to 3, and then stops.
            override fun loadMoreItems() {
                if (currentPage < totalPages) {
                    loading = true
                    currentPage++
                    binding?.progressBar?.visibility = View.VISIBLE
                    getMoreItems()
                }
            }

            override fun onItemIsFirstVisibleItem(adapterPosition: Int) {}
            // Always reports more pages, so the currentPage < totalPages check above is what
            // actually ends paging.
            override fun isLastPage(): Boolean {
                return false
            }

            override fun isLoading(): Boolean {
                return loading
            }
        })
        binding?.swipeRefresh?.setOnRefreshListener { onSwipeRefresh() }
    }

    // Loads the logged-in user's followings alongside the current page of followers.
    private fun getMoreItems() {
        lifecycleScope.launch {
            // The followings request runs at the same time as the followers request. Either
            // result can arrive first, so follower states are handled only once the followings
            // have loaded or failed.
            val followingFlow = executeFollowing()
            val followerFlow = executeFollower()
            followingFlow.onEach { followingViewState ->
                onFollowingViewState(followingViewState)
            }.first { it is FollowingViewState.Success || it is FollowingViewState.Failure }
            followerFlow.collect { followerViewState ->
                onFollowerViewState(followerViewState)
            }
        }
    }

    private fun executeUserFollow(userDetails: UserDetails): StateFlow<UserFollowViewState> {
        return followerViewModel.getUserFollow(UserFollowReqDto(1, userDetails.userId))
    }

    private fun executeFollowing(): StateFlow<FollowingViewState> {
        val loggedInUserId = userStorage.userDataInfo?.userId
        // Asks for page 1 with a page size equal to the number of locally known followings, so one
        // request covers all of them. A null list gives a size of 1 and an empty list gives 0.
        val pageSize = DataHolder.followingList.value?.size ?: 1
        val profileParams =
            ProfileParams(loggedInUserId.orEmpty(), pageSize, 1)
        return followerViewModel.getUserFollowings(profileParams)
    }

    private fun executeFollower(): StateFlow<FollowerViewState> {
        // Uses the profile owner's id, not the logged-in user's, and the current page number.
        val profileParams = ProfileParams(userId.orEmpty(), pageSize, currentPage)
        return followerViewModel.getUserFollower(profileParams)
    }

    fun onFollowerViewState(followerViewState: FollowerViewState) {
        when (followerViewState) {
            is FollowerViewState.Loading -> {
                if (!refreshing) {
                    // The full shimmer appears only for the first page. Later pages use the small
                    // progressBar that loadMoreItems turned on.
                    if (currentPage == 1) {
                        binding?.shimmerFollowing?.visibility = View.VISIBLE
                        binding?.shimmerFollowing?.startShimmer()
                    } else {
                        binding?.shimmerFollowing?.visibility = View.INVISIBLE
                        binding?.shimmerFollowing?.stopShimmer()
                    }
                }
            }

            is FollowerViewState.Success -> {
                // The total count is read only from the first page, so totalPages stays fixed
                // while paging until a refresh resets it.
                if (currentPage == 1) {
                    totalPages = followerViewState.userFollowers.total.getTotalPages(pageSize)
                }
                binding?.shimmerFollowing?.visibility = View.GONE
                binding?.shimmerFollowing?.stopShimmer()
                binding?.dataContainer?.visibility = View.VISIBLE
                binding?.followingRecyclerView?.visibility = View.VISIBLE
                // Clearing loading here lets the scroll listener ask for the next page again.
                loading = false
                binding?.swipeRefresh?.isRefreshing = false
                refreshing = false
                binding?.progressBar?.visibility = View.INVISIBLE
                val userFollowerList = followerViewState.userFollowers
                val followingList = DataHolder.followingMap
                val blockedUserIds = blockedUserStorage.value.blockedByUserIds
                val filteredList = userFollowerList.listUsers

                if (filteredList != null) {
                    // Convert the mutable list for modification
                    val mutableList = filteredList.toMutableList()

                    var i = 0
                    // Removes blocked users in place, and the index moves forward only when an
                    // item is kept. Example with [a, b, c] where b is blocked: a is kept and i
                    // becomes 1; b is removed, c shifts to index 1 and i stays 1; c is kept and i
                    // becomes 2, which ends the loop.
                    while (i < mutableList.size) {
                        val userId = mutableList[i].userId
                        if (blockedUserIds.contains(userId)) {
                            mutableList.removeAt(i)
                        } else {
                            // Update "follow" status for remaining items
                            if (followingList.containsKey(userId)) {
                                mutableList[i].isFollowing = true
                            }
                            i++
                        }
                    }

                    // Update followerAdapter with the modified list
                    followerAdapter?.setDataList(mutableList)
                }
            }

            is FollowerViewState.Failure -> {
                binding?.shimmerFollowing?.visibility = View.GONE
                binding?.shimmerFollowing?.stopShimmer()
                if (loading) {
                    loading = false
                    currentPage--
                }
                binding?.progressBar?.visibility = View.INVISIBLE
                binding?.swipeRefresh?.isRefreshing = false
                refreshing = false
            }
            else -> {}
        }
    }

    fun onFollowingViewState(followingViewState: FollowingViewState) {
        when (followingViewState) {
            is FollowingViewState.Loading -> {
                binding?.shimmerFollowing?.visibility = View.VISIBLE
                binding?.shimmerFollowing?.startShimmer()
            }

            is FollowingViewState.Success -> {
                val userFollow = followingViewState.userFollowings
                val userFollowList = userFollow.listUsers
                // Rebuilds the shared map from scratch so it matches the latest followings
                // response. Only the keys are used, and each value is an empty string.
                DataHolder.followingMap.clear()
                userFollowList?.forEach {
                    DataHolder.followingMap[it.userId] = ""
                }
            }

            is FollowingViewState.Failure -> {
                binding?.shimmerFollowing?.visibility = View.GONE
                binding?.shimmerFollowing?.stopShimmer()
                // getMoreItems goes on to this page's followers; the next page or a refresh asks
                // for the followings again.
            }
            else -> {}
        }
    }

    fun onUserFollowViewState(
        position: Int,
        userFollowViewState: UserFollowViewState,
        followedUserId: String
    ) {
        when (userFollowViewState) {
            is UserFollowViewState.Loading -> {
                CommonProgressDialog.showProgressDialog(context)
            }

            is UserFollowViewState.Success -> {
                CommonProgressDialog.dismissProgressDialog()
                onFollowed(position, followedUserId)
            }

            is UserFollowViewState.Failure -> {
                CommonProgressDialog.dismissProgressDialog()
                // An HTTP error body is parsed as a BaseResponse. A USER_ALREADY_FOLLOW status is
                // handled the same as a successful follow, and any other failure only closes the
                // progress dialog.
                if (userFollowViewState.throwable is HttpException) {
                    val exception = userFollowViewState.throwable as HttpException
                    val errorBody = exception.rawBody?.charStream()?.let {
                        try {
                            Gson().fromJson(it, BaseResponse::class.java)
                        } catch (e: JsonParseException) {
                            null
                        }
                    }
                    if (HttpStatus.USER_ALREADY_FOLLOW.value == errorBody?.statusCode) {
                        onFollowed(position, followedUserId)
                    }
                }
            }
            else -> {}
        }
    }

    private fun onSwipeRefresh() {
        if (followerAdapter != null) {
            // Empties the adapter and resets totalPages so the next first page sets them again.
            followerAdapter?.removeAll()
            followerAdapter?.notifyDataSetChanged()
            totalPages = 0
        }
        // Paging state is reset only when the swipe layout exists and is enabled, and the reload
        // then starts from page 1.
        if (binding?.swipeRefresh != null && binding?.swipeRefresh!!.isEnabled) {
            loading = false
            refreshing = true
            currentPage = 1
            getMoreItems()
        }
    }

    fun onFollowed(position: Int, followedUserId: String) {
        // On the viewer's own profile a new follow also changes their following list, so the
        // sibling fragment held by the parent is refreshed.
        if (activity != null && ownProfile) {
            (parentFragment as FollowerFollowingFragment).followingFragment.refreshList()
        }
        DialogUtil.showToast(
            context,
            getString(R.string.qp_profile_followed_successfully)
        )
        // Records the followed id in both the shared list and the shared map so later pages and
        // other screens see it. A null list is replaced with a new one before the id is added.
        val followingList =
            DataHolder.followingList.value ?: ArrayList()
        followingList.add(followedUserId)
        DataHolder.followingList.value = followingList
        DataHolder.followingMap[followedUserId] = ""
        // Redraws only the tapped row instead of reloading the whole list.
        followerAdapter?.updateItemAt(position)
    }
}
