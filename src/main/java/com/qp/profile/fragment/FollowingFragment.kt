/*
 * Shows a paged list of the users that one profile follows and lets the viewer follow them or open
 * their profiles. Lifecycle callbacks build the adapter and scroll listener, then start a fetch;
 * each state the view model emits is turned into shimmer, progress and list updates. Paging state
 * (currentPage, totalPages, isLoading) is shared between the scroll listener, the state handler
 * and refreshList. Follow taps go through a second view-model flow, and a success is also recorded
 * in DataHolder. Profile taps either open an in-app deep link or hand off to a host login
 * callback, depending on configuration.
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
import androidx.recyclerview.widget.RecyclerView
import com.app.usecase.config.ConfigManager
import com.google.gson.Gson
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.dialog.CommonProgressDialog
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.data.network.response.HttpException
import com.qp.data.network.status.HttpStatus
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
import com.qp.profile.adapter.FollowingAdapter
import com.qp.profile.callbacks.FollowItemClickListener
import com.qp.profile.databinding.ProfileFollowingFragmentBinding
import com.qp.profile.viewmodel.FollowingViewModel
import com.qp.profile.viewstate.FollowingViewState
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class FollowingFragment : Fragment(), FollowItemClickListener {
    /**
     * Every view access below goes through binding?., so states that arrive after onDestroyView
     * clears this reference change nothing.
     */
    private var binding: ProfileFollowingFragmentBinding? = null
    private var userId: String? = null
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: FollowingAdapter? = null
    /**
     * Stays 0 until the first page succeeds, so loadMoreItems cannot request more pages before
     * then.
     */
    private var totalPages = 0
    /**
     * Read by the scroll listener to skip new page requests while one is pending. It is set in
     * loadMoreItems and cleared on Success or Failure.
     */
    private var isLoading = false
    /**
     * While true, the Loading state leaves the shimmer untouched; it is cleared on Success or
     * Failure.
     */
    private var isRefreshing = false
    private var isOwnProfile = false
    /**
     * Always false, so paging stops only when currentPage < totalPages fails.
     */
    private val isLastPage = false

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<FollowingViewModel>()
    }

    private val userStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<UserStorage>()
    }

    private val pageSize: Int = 10
    /**
     * One-based page index that executeFollowing reads when it builds each request.
     */
    private var currentPage = 1

    /**
     * Resolved lazily from Koin under the "config_module" qualifier; .value is first read on a
     * click.
     */
    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling toString() on a nullable String turns a missing argument into the text "null",
        // so userId is non-null from here until onDestroy.
        userId = arguments?.getString("USER_ID").toString()
        // If no user info is stored, null is compared with a String, so this is false.
        isOwnProfile = userStorage.userDataInfo?.userId == userId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view.
        binding = ProfileFollowingFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
        adapter = null
        layoutManager = null
        currentPage = 1
    }

    override fun onDestroy() {
        super.onDestroy()
        userId = null
    }

    /**
     * Reads currentPage at call time, so callers must update the page before fetching.
     */
    private fun executeFollowing() =
        viewModel.getUserFollowings(ProfileParams(userId ?: "", pageSize, currentPage))

    private fun executeUserFollow(userDetails: UserDetails) =
        viewModel.getUserFollow(UserFollowReqDto(1, userDetails.userId))

    /**
     * Each call starts a new collection in lifecycleScope, so it is cancelled when the fragment is
     * destroyed.
     */
    private fun getUserFollowings() {
        lifecycleScope.launch {
            executeFollowing().collect {
                onFollowingViewState(it)
            }
        }
    }

    private fun onFollowingViewState(state: FollowingViewState) {
        when (state) {
            is FollowingViewState.Loading -> {
                // The shimmer is only shown for the first page and not while pulling to refresh
                if (!isRefreshing) {
                    // Page 1 shows the shimmer. Later pages hide it, because loadMoreItems has
                    // already made progressBar visible.
                    if (currentPage == 1) {
                        binding?.shimmerFollowing?.visibility = View.VISIBLE
                        binding?.shimmerFollowing?.startShimmer()
                    } else {
                        binding?.shimmerFollowing?.visibility = View.INVISIBLE
                        binding?.shimmerFollowing?.stopShimmer()
                    }
                }
            }

            is FollowingViewState.Success -> {
                // The total is computed only from the first page, so later responses cannot change
                // the paging limit.
                if (currentPage == 1) {
                    totalPages = state.userFollowings.total.getTotalPages(pageSize)
                }
                binding?.shimmerFollowing?.visibility = View.GONE
                binding?.shimmerFollowing?.stopShimmer()
                binding?.dataContainer?.visibility = View.VISIBLE
                binding?.followingRecyclerView?.visibility = View.VISIBLE
                // Clearing the flag lets the scroll listener ask for the next page.
                isLoading = false
                binding?.swipeRefresh?.isRefreshing = false
                isRefreshing = false
                binding?.progressBar?.visibility = View.INVISIBLE
                state.userFollowings.listUsers?.let { users ->
                    adapter?.setDataList(users)
                    val size = users.size
                    // Only the viewer's own profile updates the parent's count. The cast requires
                    // the parent fragment to be a FollowerFollowingFragment, otherwise it throws
                    // ClassCastException.
                    if (activity != null && isOwnProfile) {
                        (parentFragment as FollowerFollowingFragment).updateCount(size)
                    }
                }
            }

            is FollowingViewState.Failure -> {
                binding?.shimmerFollowing?.visibility = View.GONE
                binding?.shimmerFollowing?.stopShimmer()
                isLoading = false
                binding?.swipeRefresh?.isRefreshing = false
                isRefreshing = false
                binding?.progressBar?.visibility = View.INVISIBLE
            }

            else -> Unit
        }
    }

    /**
     * The position and followedUserId are captured at tap time, so the adapter row and the shared
     * follow records refer to the tapped user.
     */
    private fun onUserFollowViewState(position: Int, state: UserFollowViewState, followedUserId: String) {
        when (state) {
            is UserFollowViewState.Loading -> {
                CommonProgressDialog.showProgressDialog(context)
            }

            is UserFollowViewState.Success -> {
                CommonProgressDialog.dismissProgressDialog()
                adapter?.updateItemAt(position)
                DialogUtil.showToast(context, getString(R.string.qp_profile_followed_successfully))
                // Adds the followed id to the shared list, writing it back through value, and to
                // followingMap keyed by id with an empty value.
                val followingList = DataHolder.followingList.value ?: ArrayList()
                followingList.add(followedUserId)
                DataHolder.followingList.value = followingList
                DataHolder.followingMap[followedUserId] = ""
            }

            is UserFollowViewState.Failure -> {
                CommonProgressDialog.dismissProgressDialog()
                val throwable = state.throwable
                if (throwable is HttpException) {
                    // Reads the raw error body as a BaseResponse so its statusCode can be compared
                    // with the already-followed status.
                    val response: BaseResponse? = runCatching {
                        Gson().fromJson(throwable.rawBody?.charStream(), BaseResponse::class.java)
                    }.getOrNull()
                    // A user that is already followed is treated like a successful follow
                    if (HttpStatus.USER_ALREADY_FOLLOW.value == response?.statusCode) {
                        adapter?.updateItemAt(position)
                        DialogUtil.showToast(context, getString(R.string.qp_profile_followed_successfully))
                        val followingList = DataHolder.followingList.value ?: ArrayList()
                        followingList.add(followedUserId)
                        DataHolder.followingList.value = followingList
                        DataHolder.followingMap[followedUserId] = ""
                    }
                }
            }

            else -> Unit
        }
    }

    private fun setAdapter() {
        // A new adapter and layout manager replace any previous ones on every call, and the
        // fragment receives item clicks.
        adapter = FollowingAdapter(viewLifecycleOwner).also {
            it.setOnClickListener(this@FollowingFragment)
        }
        layoutManager = LinearLayoutManager(context).also {
            it.orientation = RecyclerView.VERTICAL
        }
        binding?.followingRecyclerView?.layoutManager = layoutManager
        binding?.followingRecyclerView?.adapter = adapter

        binding?.followingRecyclerView?.addOnScrollListener(object :
            PageScrollListener(layoutManager!!) {
            // Example: with totalPages 3 and currentPage 1, two scrolls to the end fetch pages 2
            // and 3; a third does nothing because 3 < 3 is false.
            override fun loadMoreItems() {
                if (currentPage < totalPages) {
                    isLoading = true
                    currentPage += 1
                    binding?.progressBar?.visibility = View.VISIBLE
                    getUserFollowings()
                }
            }

            override fun isLastPage(): Boolean =
                this@FollowingFragment.isLastPage

            override fun isLoading(): Boolean =
                this@FollowingFragment.isLoading

            override fun onItemIsFirstVisibleItem(index: Int) {
            }
        })

        // Pulling to refresh resets paging through refreshList.
        binding?.swipeRefresh?.setOnRefreshListener {
            refreshList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the adapter and requests the first page each time the view is created.
        setAdapter()
        getUserFollowings()
    }

    /**
     * Empties the list and resets totalPages even when swipe refresh is disabled. Only when it is
     * enabled does it reset to page 1 and fetch again, with isRefreshing suppressing the shimmer.
     */
    fun refreshList() {
        adapter?.let {
            it.removeAll()
            it.notifyDataSetChanged()
            totalPages = 0
        }
        binding?.swipeRefresh?.let {
            if (it.isEnabled) {
                isLoading = false
                isRefreshing = true
                currentPage = 1
                getUserFollowings()
            }
        }
    }

    override fun onFollowClick(position: Int, userDetails: UserDetails) {
        // Logged-out users get the login/signup dialog instead of a network call.
        if (userStorage.userDataInfo?.isUserLoggedIn == true) {
            lifecycleScope.launch {
                executeUserFollow(userDetails).collect {
                    onUserFollowViewState(position, it, userDetails.userId)
                }
            }
        } else {
            activity?.dialogInLoginSignupCase(configManager, "Profile")
        }
    }

    override fun onProfileClick(position: Int, userDetails: UserDetails) {
        // With the default profile configured, the app opens profiles itself through an
        // ACTION_VIEW deep link restricted to its own package. Otherwise the host's loginCallback
        // handles the click.
        if (configManager.value.configModel.isDefaultProfile) {
            // Tapping your own entry opens the home scheme with my_profile_fragment set. Any other
            // user opens the profile scheme, and both pass USER_ID.
            if (userStorage.userDataInfo?.userId == userDetails.userId) {
                // own profile
                context?.startActivity(
                    Intent(Intent.ACTION_VIEW).setPackage(context?.packageName)
                        .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                        .setData(
                            Uri.parse(
                                context?.getString(R.string.qp_presentation_scheme_home)
                                    ?.getRedirectionUri(configManager?.value?.configModel?.appContext)
                            )
                        )
                        .putExtra("USER_ID", userDetails.userId)
                        .putExtra("my_profile_fragment", true)
                )
            } else {
                context?.startActivity(
                    Intent(Intent.ACTION_VIEW).setPackage(context?.packageName)
                        .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                        .setData(
                            Uri.parse(
                                context?.getString(R.string.qp_presentation_scheme_profile)
                                    ?.getRedirectionUri(configManager?.value?.configModel?.appContext)
                            )
                        )
                        .putExtra("USER_ID", userDetails.userId)
                )
            }
        } else {
            // The host app receives only the user id; nothing else happens here.
            configManager.value.configModel.loginCallback?.onUserProfileClick(
                userDetails.userId,
            )
        }
    }
}
