/*
 * Shows a user's profile: a header with counts and follow, block and report actions, a paged grid
 * of posted videos, and locally stored drafts when the viewer is the profile owner. onViewCreated
 * resolves the target user id from the arguments and stops at a not-found dialog if that user
 * appears in the blocked-by list. Otherwise it builds the adapters and listeners and launches
 * coroutines that collect StateFlows from UserProfileViewModel into the on…ViewState handlers,
 * which switch shimmers, empty states and header text. The fields page, totalPages and
 * isRefreshing are shared by the scroll listener, pull-to-refresh and the video handler, while
 * contentTab records which list is current. DataHolder.isVerticalPlayer chooses between a
 * three-column grid with video/draft tabs and a two-column layout with a content-type popup and an
 * embedded SubFeedFragment; onStop and onResume use wasStopped to refresh content when the user
 * comes back.
 */
package com.qp.profile.fragment

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.usecase.config.ConfigManager
import com.app.usecase.constants.QPConstants
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.base.presentation.utils.getTabBarColor
import com.qp.config.analytics.QPAnalyticsCallback
import com.qp.data.network.response.HttpException
import com.qp.data.network.status.HttpStatus
import com.qp.data.persistence.blocked_user.BlockedUserStorage
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.database.DraftVideo
import com.qp.domain.entities.feed.ContentUrl
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.profile.BlockUserReqDto
import com.qp.domain.entities.profile.ProfileParams
import com.qp.domain.entities.profile.UserDetails
import com.qp.domain.entities.profile.UserFollowReqDto
import com.qp.presentation.dialog.CommonDialog
import com.qp.presentation.dialog.CommonDialogVerticalButton
import com.qp.presentation.networkImage.FrescoInitializer
import com.qp.presentation.player.square.SubFeedFragment
import com.qp.presentation.tooltip.SimpleTooltip
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.enums.ContentType
import com.qp.presentation.utils.enums.UGCType
import com.qp.presentation.utils.extensions.createBackgroundGradientDrawable
import com.qp.presentation.utils.extensions.createButtonGradientDrawable
import com.qp.presentation.utils.extensions.dialogInLoginSignupCase
import com.qp.presentation.utils.extensions.dialogVerifyPhoneNumber
import com.qp.presentation.utils.extensions.getDefaultColor
import com.qp.presentation.utils.extensions.getTotalPages
import com.qp.presentation.utils.extensions.isEnableDisableVerticalCreator
import com.qp.presentation.utils.extensions.isNetworkAvailable
import com.qp.presentation.utils.ui.bgDisableBackgroundColor
import com.qp.presentation.utils.ui.textColorTextView
import com.qp.presentation.viewstate.BlockUserViewState
import com.qp.presentation.viewstate.UserDetailsViewState
import com.qp.presentation.viewstate.UserFollowViewState
import com.qp.profile.R
import com.qp.profile.adapter.ProfileDraftVideoAdapter
import com.qp.profile.adapter.ProfileVideoAdapter
import com.qp.profile.analytics.ProfileAnalyticsInteractor
import com.qp.profile.callbacks.DraftVideoItemClickListener
import com.qp.profile.callbacks.VideoItemClickListener
import com.qp.profile.databinding.ProfileViewProfileBinding
import com.qp.profile.di.profileModule
import com.qp.profile.dialogs.ReportUserOptionDialog
import com.qp.profile.viewmodel.UserProfileViewModel
import com.qp.profile.viewstate.DraftVideoViewState
import com.qp.profile.viewstate.FollowersFollowingDetail
import com.qp.profile.viewstate.UserDetailParcelable
import com.qp.profile.viewstate.UserVideosViewState
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * Implements both item-click interfaces so the video and draft adapters, which are given this
 * fragment as their listener, call back into it for taps, thumbnails, removal and alerts.
 */
class ProfileViewFragment : Fragment(), VideoItemClickListener, DraftVideoItemClickListener {

    /**
     * Set only when Edit is tapped on the owner's profile. onResume compares it with the stored
     * user data to decide whether the profile changed while the edit screen was open.
     */
    private var userDetailParcelable: UserDetailParcelable? = null
    /**
     * Built fresh by openFollowersFollowing and sent as the "followers_following_info" extra; it
     * is not read anywhere else in this class.
     */
    private var followersFollowingDetail: FollowersFollowingDetail? = null
    /**
     * Becomes true in onStop and is reset in onViewCreated. onResume uses it to refetch after the
     * screen comes back, and the profile Loading state skips its shimmer while it is true so
     * existing content is not covered again.
     */
    private var wasStopped: Boolean = false

    // 1: posted videos, 2: drafts
    private var contentTab: Int = 1
    /**
     * Set when the details call reports a missing user. The video Success handler uses it to pick
     * which empty-state views to change.
     */
    private var isUserNotFound: Boolean = false
    /**
     * Limits the "no drafts" dialog to one showing per selection of the drafts tab. The draft tab
     * listener clears it, and onDraftVideoViewState sets it after showing the dialog.
     */
    private var isEmptyDraftDialogShown: Boolean = false
    /**
     * Child fragment used in the two-column layout. showSubFeed replaces the container with a new
     * instance, and the Drafts popup option removes it through childFragmentManager.
     */
    private var subFeedFragment: SubFeedFragment? = null
    private var resumeProfileJob: Job? = null
    private var videoJob: Job? = null

    // region Properties

    private val profileViewModel: UserProfileViewModel by viewModel()
    /**
     * Source of the signed-in user. Its userId is compared with userId to set isOwnProfile, and
     * isUserLoggedIn gates follow, message, block and report.
     */
    internal val userStorage: UserStorage by inject()
    /**
     * Non-null from onCreateView until onDestroyView. Every access uses a safe call, so callbacks
     * that arrive outside that window change nothing on screen.
     */
    var binding: ProfileViewProfileBinding? = null

    /**
     * User-id to whom the videos and Profiles is to be fetched.
     * This user id will be used in all further API calls related to the profile.
     */
    var userId: String? = null
    /**
     * Latest profile from a Success state, and null until the first one arrives, which is why most
     * click listeners ignore taps while it is null. A follow Success changes its follow and
     * followersCount fields in place instead of refetching.
     */
    var userDetails: UserDetails? = null
    /**
     * Copy of the first profile received after the view is created. Later Success states rebind
     * the header only when the new details are not equal to this copy; it is not updated
     * afterwards.
     */
    var userDetailsSnapshot: UserDetails? = null
    /**
     * Computed in onViewCreated after userId is resolved. It is false when no user is signed in,
     * because a null stored id never equals the resolved string.
     */
    var isOwnProfile: Boolean = false
    /**
     * fullName and the two counts are cached when the header is bound and passed on by
     * openFollowersFollowing.
     */
    var fullName: String? = null
    var followersCount = 0
    var followingCount = 0

    // 0: followers, 1: following
    var listType = 0
    /**
     * Shared field that is assigned more than once: setUserVideoAdapter stores the video grid's
     * manager, then onViewCreated stores a new one for the draft list. The scroll listener keeps
     * its own reference to the video manager, so it does not depend on this field.
     */
    var layoutManager: GridLayoutManager? = null
    var videoAdapter: ProfileVideoAdapter? = null
    var draftAdapter: ProfileDraftVideoAdapter? = null
    /**
     * Page count from the first page of results. The scroll listener stops asking for pages once
     * page reaches it, and refreshVideos sets it back to 0 until a new first page arrives.
     */
    var totalPages: Int = 0
    /**
     * Guards paging: the scroll listener sets it before requesting the next page and refuses
     * further requests until a video Success or Failure clears it.
     */
    var isRefreshing: Boolean = false
    /**
     * While true, the video Loading state leaves the shimmers alone; refreshVideos sets it so a
     * pull-to-refresh shows only the swipe spinner.
     */
    var isVideoLoading: Boolean = false
    private val initialPage = 1
    /**
     * One-based page sent with each video request. It is reset to initialPage when the view is
     * created and to 1 on refresh or tab changes, and advanced by one per scroll load.
     */
    var page: Int = initialPage
    // Video page kept while the drafts tab is showing.
    private var videoPage: Int = initialPage
    /**
     * Items requested per page; it is also the divisor passed to getTotalPages on the first
     * Success.
     */
    private val pageSize = 10
    private val analyticsInteractor: ProfileAnalyticsInteractor by inject()
    var analyticsCallback: QPAnalyticsCallback? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Resolved lazily from Koin with the "config_module" qualifier on the first .value read. It
     * supplies analytics objects, the app context for redirection URIs, and menu and bottom-bar
     * settings.
     */
    internal val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))
    /**
     * Holds two id lists: blockedUserIds, which sets isBlocked and is rewritten after a block or
     * unblock succeeds, and blockedByUserIds, which stops the profile from loading at all.
     */
    private val blockedUserStorage: Lazy<BlockedUserStorage> =
        KoinJavaComponent.inject(BlockedUserStorage::class.java)
    /**
     * Whether the viewer has blocked this profile. It is toggled after a block call succeeds and
     * drives the main button text, the hidden video container and the tooltip's Block option.
     */
    var isBlocked: Boolean = false
    // endregion

    private val configStorage: ConfigStorage by inject()

    internal val isLastPage = false

    /**
     * Loads the profile Koin module when the instance is constructed. The by viewModel() and by
     * inject() delegates resolve lazily on first use, so the module's definitions are registered
     * before any of them is read.
     */
    init {
        loadKoinModules(profileModule)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The analytics callback is copied only when the config provides one; otherwise
        // analyticsCallback stays null.
        val qpAnalyticsCallback = configManager.value.configModel.qpAnalyticsCallback
        if (qpAnalyticsCallback != null) analyticsCallback = qpAnalyticsCallback
    }

    /**
     * Initializes Fresco once per process, and only when an Application is available, before the
     * layout is inflated, so Fresco drawee views in it can be created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val application = activity?.application
        if (application != null){
            if (!Fresco.hasBeenInitialized())
                FrescoInitializer.initialize(WeakReference<Application>(application), false)
        }
        binding = ProfileViewProfileBinding.inflate(inflater, container, false)
        // Safe because binding was assigned on the line before.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
        layoutManager = null
        draftAdapter = null
        videoAdapter = null
    }

    /**
     * Clears every data reference; onDestroyView has already cleared the view references.
     * onViewCreated and checkCurrentUserIsBlockedByOtherUser rebuild what they need.
     */
    override fun onDestroy() {
        super.onDestroy()
        userId = null
        userDetails = null
        userDetailsSnapshot = null
        fullName = null
        analyticsCallback = null
        firebaseAnalytics = null
        userDetailParcelable = null
        followersFollowingDetail = null
        subFeedFragment = null
    }

    /**
     * Shows a modal tooltip under the tapped inactive image. Nothing appears when the fragment is
     * detached, because context is null and no builder is created.
     */
    override fun onInactiveImageClick(view: ImageView, position: Int) {
        val tooltip = context?.let {
            SimpleTooltip.Builder(it)
                    .anchorView(view)
                    .gravity(Gravity.BOTTOM)
                    .dismissOnOutsideTouch(true)
                    .dismissOnInsideTouch(false)
                    .modal(true)
                    .arrowHeight(20f)
                    .arrowWidth(30f)
                    .contentView(R.layout.profile_inactive_tooltip)
                    .focusable(true)
                    .build()
        }
        // Show the tooltip, if one was built.
        tooltip?.show()
    }

    /**
     * Has two refresh paths. If Edit was opened earlier, it reloads details and videos when the
     * stored user data no longer matches what was captured; otherwise it reloads only the videos
     * after the screen was stopped. The drafts list is re-read when it is the current tab.
     */
    override fun onResume() {
        super.onResume()
        // The current values are built in the same field order as the edit snapshot, but with
        // description null and an empty business id, so equality depends on how
        // UserDetailParcelable compares those fields.
        userDetailParcelable?.let { updatePrevDetail ->
            val currentDetail = UserDetailParcelable(
                    userStorage.userDataInfo?.fullName,
                    userStorage.userDataInfo?.userId,
                    null,
                    userStorage.userDataInfo?.profileImageUrl,
                    userStorage.userDataInfo?.userName,
                    "",
                    userStorage.userDataInfo?.email,
                    ""
            )
            // The blocked-by check also re-resolves userId, so the reload requests use the id from
            // the arguments.
            if (updatePrevDetail != currentDetail && !checkCurrentUserIsBlockedByOtherUser()) {
                // Each launch replaces the collector left by an earlier resume, since collecting a
                // StateFlow never completes on its own.
                resumeProfileJob?.cancel()
                resumeProfileJob = lifecycleScope.launch { executeProfileDetails().collect { onProfileDetailViewState(it) } }
                refreshVideos()
            }
            userDetailParcelable = null
        } ?: run {
            if (wasStopped) {
                // The grid appends each page it receives, so it is loaded again from the first page
                // rather than given the current page a second time.
                refreshVideos()
            }
        }

        // Drafts are read again on return only when the drafts tab is showing, since they may have
        // changed while the screen was away.
        if (wasStopped && contentTab == 2) {
            getDraftVideo()
        }
    }

    override fun onStop() {
        super.onStop()
        // Read by onResume and the profile Loading handler; onViewCreated clears it.
        wasStopped = true
    }

    /**
     * Resets per-view state first, because the fragment instance can outlive its view. All loading
     * and listener setup happens only when the profile owner has not blocked the viewer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wasStopped = false
        userDetailsSnapshot = null
        contentTab = 1
        binding?.qpProfileTabVideo?.isClickable = true
        binding?.qpProfileTabVideo?.isEnabled = true
        if (DataHolder.isVerticalPlayer)
            binding?.qpProfileTabVideo?.text = getString(R.string.qp_common_video)
        binding?.imgBack?.setImageResource(R.drawable.presentation_back)
        binding?.imgBack?.alpha = 1.0f
        // This call must come before the isOwnProfile comparison below, because it is what assigns
        // userId from the arguments. When it returns true, the not-found dialog has already been
        // shown.
        if (!checkCurrentUserIsBlockedByOtherUser()) {
            // Start paging from the first page for this view.
            page = initialPage
            setUserVideoAdapter()
            firebaseAnalytics = configManager.value.configModel.firebaseAnalytics
            binding?.appbarLayout?.background = requireContext().createBackgroundGradientDrawable()
            binding?.linearLayout2?.background = requireContext().createBackgroundGradientDrawable()
            binding?.qpProfileTabVideo?.background =
                    requireContext().createButtonGradientDrawable(50f)
            binding?.qpProfileTabVideo?.background =
                    requireContext().createButtonGradientDrawable(50f)

            // Own-profile status decides which tabs, buttons and actions appear for the rest of
            // setup.
            isOwnProfile = userId == userStorage.userDataInfo?.userId
            // On someone else's profile the drafts tab is hidden and isBlocked is read from the
            // stored block list. The vertical layout shows the video tabs, and the other layout
            // hides the content-type button, since drafts belong only to the owner.
            if (!isOwnProfile) {
                binding?.qpProfileTabDraft?.visibility=View.GONE
                isBlocked = blockedUserStorage.value.blockedUserIds.contains(userId)
                if (DataHolder.isVerticalPlayer) {
                    binding?.qpProfileContentType?.visibility=View.GONE
                    binding?.qpProfileVideoType?.visibility=View.VISIBLE
                    binding?.qpProfileTabVideo?.visibility=View.VISIBLE
                } else {
                    binding?.qpProfileContentType?.visibility=View.GONE
                    binding?.qpProfileVideoType?.visibility=View.GONE
                }
            } else {
                // On the owner's profile the vertical layout shows both tabs, while the other
                // layout uses the content-type popup to switch between posts and drafts.
                if (DataHolder.isVerticalPlayer) {
                    binding?.qpProfileVideoType?.visibility=View.VISIBLE
                    binding?.qpProfileTabDraft?.visibility=View.VISIBLE
                    binding?.qpProfileTabVideo?.visibility=View.VISIBLE
                    binding?.qpProfileContentType?.visibility=View.GONE
                } else {
                    binding?.qpProfileContentType?.visibility=View.VISIBLE
                    binding?.qpProfileVideoType?.visibility=View.GONE
                }
            }

            // Tint the empty-state image with the tab bar color, when the image has a drawable.
            binding?.imageNoVideo?.drawable?.let {
                DrawableCompat.setTint(
                    it,
                    Color.parseColor(requireContext().getTabBarColor())
                )
            }
            // For the owner, the UGC level from config decides the top bar. FULL_UGC hides Back
            // and may show notifications. TOP_BAR shows Back and greys out actions. Any other
            // level also greys out actions, and shows Back only when there is no bottom bar.
            if (isOwnProfile) {
                when (isEnableDisableVerticalCreator(configStorage.configResponse, configManager.value.configModel, userStorage)) {
                    UGCType.FULL_UGC -> {
                        binding?.imgBack?.visibility = View.GONE
                        // The notification icon appears only when the custom navigation menu map
                        // has a "CUSTOMISED" key.
                        if(configManager.value.configModel.customNavigationMenu.containsKey("CUSTOMISED"))
                            binding?.imgNotification?.visibility=View.VISIBLE
                        else
                            binding?.imgNotification?.visibility=View.GONE
                    }
                    UGCType.TOP_BAR -> {
                        binding?.imgBack?.visibility = View.VISIBLE
                        disableActions()
                    }
                    else -> {
                        // Without a bottom bar, Back is the only way out, so it is made visible;
                        // otherwise it keeps its layout visibility.
                        if (!configManager.value.configModel.isBottomBarEnable)
                            binding?.imgBack?.visibility = View.VISIBLE
                        disableActions()
                    }

                }
            } else binding?.imgBack?.visibility = View.VISIBLE
            if (DataHolder.isVerticalPlayer)
                setUserVideoAdapter()
            // The draft adapter is given the signed-in id and this fragment as its click listener,
            // so draft taps reach draftItemClick and removeItemClick.
            draftAdapter = ProfileDraftVideoAdapter()
            draftAdapter?.run {
                setLoginUserId(userStorage.userDataInfo?.userId)
                setOnClickListener(this@ProfileViewFragment)
            }

            // The draft grid uses three columns for the vertical player and two otherwise. This
            // assignment replaces the video grid's manager in the layoutManager field.
            layoutManager = if (DataHolder.isVerticalPlayer)
                GridLayoutManager(context, 3)
            else
                GridLayoutManager(context, 2)
            layoutManager?.orientation = RecyclerView.VERTICAL
            binding?.qpProfileDraftRecyclerView?.layoutManager = layoutManager
            binding?.qpProfileDraftRecyclerView?.adapter = draftAdapter
            setupClickListeners()
            // Profile details and the first video page are requested in parallel, in separate
            // coroutines.
            lifecycleScope.launch { executeProfileDetails().collect { onProfileDetailViewState(it) } }
            lifecycleScope.launch { executeUserVideos().collect { onUserVideoViewState(it) } }
            // The vertical player shows the grid filled by the first page above (a second request
            // here listed every video twice) and hides the sub-feed container; the other layout
            // shows the SubFeedFragment there.
            if (DataHolder.isVerticalPlayer) {
                binding?.qpProfileSubFeed?.visibility = View.GONE
            } else {
                binding?.qpProfileSubFeed?.visibility = View.VISIBLE
                showSubFeed()
            }
        }
    }

    /**
     * Wires every header and tab control. Most handlers ignore taps until userDetails is loaded,
     * then check sign-in before network, showing the login/signup dialog or a network toast as
     * needed.
     */
    private fun setupClickListeners() {
        // The offset becomes more negative as the app bar collapses. Below -420 (for example -500)
        // the compact toolbar appears and the two-column content-type button hides; above -420
        // (for example -100) this is reversed. At exactly -420 nothing changes.
        binding?.appbarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset < -420) {
                binding?.toolbarProfile?.visibility = View.VISIBLE
                if(!DataHolder.isVerticalPlayer)
                    binding?.qpProfileContentType?.visibility = View.GONE
            }
            if (verticalOffset > -420) {
                binding?.toolbarProfile?.visibility = View.GONE
                // The content-type button is restored only on the owner's profile, matching the
                // visibility chosen in onViewCreated.
                if(!DataHolder.isVerticalPlayer && isOwnProfile)
                binding?.qpProfileContentType?.visibility = View.VISIBLE
            }
        })
        // Opens the followers list (listType 0) only for a signed-in user with a network
        // connection.
        binding?.follower?.setOnClickListener {
            if (userDetails != null) {
                if (userStorage.userDataInfo?.isUserLoggedIn == true) {
                    if (activity?.isNetworkAvailable() == true) {
                        listType = 0
                        openFollowersFollowing()
                    } else
                        DialogUtil.showToast(activity, activity?.resources?.getString(R.string.qp_common_network_error))
                } else activity?.dialogInLoginSignupCase(configManager, "Profile")
            }
        }
        // Same checks as the followers handler, but opens the following list (listType 1).
        binding?.following?.setOnClickListener {
            if (userDetails != null) {
                if (userStorage.userDataInfo?.isUserLoggedIn == true) {
                    if (activity?.isNetworkAvailable() == true) {
                        listType = 1
                        openFollowersFollowing()
                    } else
                        DialogUtil.showToast(activity, activity?.resources?.getString(R.string.qp_common_network_error))
                } else activity?.dialogInLoginSignupCase(configManager, "Profile")
            }
        }
        // The owner is sent to the profile deep link with "my_profile_to" = "more"; on other
        // profiles the block/report tooltip opens instead.
        binding?.imgMore?.setOnClickListener {
            if (userDetails != null) {
                if (isOwnProfile) {
                    context?.startActivity(
                        Intent("android.intent.action.VIEW")
                            .setPackage(context?.packageName)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .setData(
                                Uri.parse(
                                    context?.getString(R.string.qp_presentation_scheme_profile)?.let {
                                        // The scheme string and the configured app context are
                                        // combined into the deep-link URI.
                                        it.getRedirectionUri(configManager.value.configModel.appContext)
                                    }
                                )
                            )
                            .putExtra("my_profile_to", "more")
                    )
                } else showMoreTooltip(binding?.imgMore)
            }
        }
        // Toolbar copy of the More button, with the same behaviour, for when the header is
        // collapsed.
        binding?.imgToolbarMore?.setOnClickListener {
            if (userDetails != null) {
                if (isOwnProfile) {
                    context?.startActivity(
                        Intent("android.intent.action.VIEW")
                            .setPackage(context?.packageName)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .setData(
                                Uri.parse(
                                    context?.getString(R.string.qp_presentation_scheme_profile)?.let {
                                        it.getRedirectionUri(configManager.value.configModel?.appContext)
                                    }
                                )
                            )
                            .putExtra("my_profile_to", "more")
                    )
                } else showMoreTooltip(binding?.imgToolbarMore)
            }
        }
        // Acts as Edit for the owner. On other profiles it acts as Follow/Unfollow, or as Unblock
        // while blocked, with the label set by updateFollowState.
        binding?.txtEditProfile?.setOnClickListener {
            userDetails?.let { details ->
                if (isOwnProfile) {
                    if (activity?.isNetworkAvailable() == true) {
                        // Storing this snapshot before leaving is what lets onResume detect edits
                        // made on the edit screen.
                        userDetailParcelable = UserDetailParcelable(
                            details.fullName,
                            details.userId,
                            details.description,
                            details.profileImageUrl,
                            details.userName,
                            details.businessId,
                            details.email,
                            ""
                        )
                        context?.startActivity(
                            Intent("android.intent.action.VIEW")
                                .setPackage(context?.packageName)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .setData(
                                    Uri.parse(
                                        context?.getString(R.string.qp_presentation_scheme_profile)?.let {
                                            it.getRedirectionUri(configManager.value.configModel.appContext)
                                        }
                                    )
                                )
                                .putExtra("my_profile_to", "edit_profile")
                                .putExtra("user_info", userDetailParcelable)
                        )
                    } else
                        DialogUtil.showToast(activity, activity?.resources?.getString(R.string.qp_common_network_error))
                } else if (userStorage.userDataInfo?.isUserLoggedIn == true) {
                    // When blocked, the button reads Unblock, so a tap opens the unblock
                    // confirmation instead of sending a follow request.
                    if (isBlocked) showConfirmBlockUserDialog()
                    else if (activity?.isNetworkAvailable() == true)
                        // The follow result is handled by onUserFollowViewState, which updates the
                        // counts locally.
                        lifecycleScope.launch { executeUserFollow().collect { onUserFollowViewState(it) } }
                    else
                        DialogUtil.showToast(activity, activity?.resources?.getString(R.string.qp_common_network_error))
                } else activity?.dialogInLoginSignupCase(configManager, "Profile")
            }
        }

        // Unlike the other handlers, the network check comes first here. The owner opens the
        // message inbox with isLoggedByMe; for other profiles, a signed-in viewer opens a chat
        // using the user's name, id and full name as extras.
        binding?.message?.setOnClickListener {
            if (activity?.isNetworkAvailable() == true) {
                userDetails?.let { details ->
                    if (isOwnProfile) {
                        val intent = Intent("android.intent.action.VIEW").setPackage(context?.packageName)
                        intent.data = Uri.parse(
                            getString(R.string.qp_presentation_scheme_profile_dm).getRedirectionUri(
                                configManager.value.configModel.appContext
                            )
                        )
                        intent.putExtra("isLoggedByMe", isOwnProfile)
                        context?.startActivity(intent)
                    } else if (userStorage.userDataInfo?.isUserLoggedIn == true) {
                        val intent = Intent("android.intent.action.VIEW").setPackage(context?.packageName)
                        intent.data = Uri.parse(
                            getString(R.string.qp_presentation_scheme_profile_dm).getRedirectionUri(
                                configManager.value.configModel.appContext
                            )
                        )
                        intent.putExtra("user_name", details.userName)
                        intent.putExtra("USER_ID", details.userId)
                        intent.putExtra("user_full_name", details.fullName)
                        context?.startActivity(intent)
                    } else activity?.dialogInLoginSignupCase(configManager, "Profile")
                }
            } else
                DialogUtil.showToast(activity, activity?.resources?.getString(R.string.qp_common_network_error))
        }
        // Delegates to the activity's back handling.
        binding?.imgBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        // Switches to drafts: swaps the tab styling, shows the draft list, sets page to 1 and
        // contentTab to 2, then fetches drafts. The dialog flag is cleared so an empty result can
        // prompt again.
        binding?.qpProfileTabDraft?.setOnClickListener {
            if (userDetails != null) {
                isEmptyDraftDialogShown = false
                binding?.qpProfileTabDraft?.apply {
                    background =
                        requireContext().createButtonGradientDrawable(50f)
                    setTextColor(Color.parseColor(requireContext().getDefaultColor()))
                }
                binding?.qpProfileTabVideo?.apply {
                    setBackgroundResource(0)
                    setTextColor(Color.parseColor(requireContext().getTabBarColor()))
                }
                binding?.qpProfileDraftRecyclerView?.visibility = View.VISIBLE
                binding?.qpProfileVideoRecyclerView?.visibility = View.GONE
                if (contentTab == 1) videoPage = page
                page = initialPage
                contentTab = 2
                getDraftVideo()
            }
        }
        // Switches back to videos without a new request; the empty state is chosen from what the
        // adapter already holds. For example, an itemCount of 0 shows the no-video text and image.
        binding?.qpProfileTabVideo?.setOnClickListener {
            if (userDetails != null) {
                binding?.qpProfileTabVideo?.apply {
                    background =
                        requireContext().createButtonGradientDrawable(50f)
                    setTextColor(Color.parseColor(requireContext().getDefaultColor()))
                }
                binding?.qpProfileTabDraft?.apply {
                    setBackgroundResource(0)
                    setTextColor(Color.parseColor(requireContext().getTabBarColor()))
                }
                binding?.qpProfileVideoRecyclerView?.visibility = View.VISIBLE
                binding?.qpProfileDraftRecyclerView?.visibility = View.GONE
                binding?.qpProfileDraftRecyclerView?.visibility = View.GONE
                binding?.qpProfileVideoRecyclerView?.visibility = View.VISIBLE
                if (contentTab == 2) page = videoPage
                contentTab = 1
                if ((videoAdapter?.itemCount ?: 0) > 0) {
                    binding?.txtNoVideo?.visibility = View.GONE
                    binding?.imageNoVideo?.visibility = View.GONE
                } else {
                    binding?.txtNoVideo?.visibility = View.VISIBLE
                    binding?.imageNoVideo?.visibility = View.VISIBLE
                }
            }
        }
        // Opens the rewards deep link; it checks the network before userDetails.
        binding?.qpProfileClRewards?.setOnClickListener{
            if (activity?.isNetworkAvailable() == true) {
                if (userDetails != null) {
                    val intent = Intent("android.intent.action.VIEW").setPackage(context?.packageName)
                    intent.data = Uri.parse(
                        getString(R.string.qp_presentation_scheme_rewards).getRedirectionUri(
                            configManager.value.configModel.appContext
                        )
                    )
                    context?.startActivity(intent)
                }
            } else
                DialogUtil.showToast(activity, activity?.resources?.getString(R.string.qp_common_network_error))
        }
        // Opens the notification screen; the icon is only visible in the FULL_UGC case with a
        // customised menu.
        binding?.imgNotification?.setOnClickListener{
            if (userDetails != null) {
                context?.startActivity(
                    Intent("android.intent.action.VIEW")
                        .setPackage(context?.packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(
                            Uri.parse(
                                context?.getString(R.string.qp_presentation_scheme_notification_activity)?.let {
                                    it.getRedirectionUri(configManager.value.configModel.appContext)
                                }
                            )
                        )
                )
            }
        }
        // Used in the two-column layout to choose between posts and drafts.
        binding?.qpProfileContentType?.setOnClickListener {
            showContentTypePopup()
        }
    }

    /**
     * Greys out the follower and like controls to half opacity and makes them non-clickable. On
     * the owner's profile it also disables the video container and both tabs.
     */
    private fun disableActions() {
        binding?.follower?.apply {
            isEnabled = false
            isClickable = false
            alpha = 0.5f
        }
        binding?.like?.apply {
            isEnabled = false
            isClickable = false
            alpha = 0.5f
        }
        if(isOwnProfile) {
            binding?.qpProfileVideoContainer?.apply {
                isEnabled = false
                isClickable = false
                alpha = 0.5f
            }
            binding?.qpProfileTabVideo?.isClickable = false
            binding?.qpProfileTabVideo?.isEnabled = false
            binding?.qpProfileTabDraft?.isEnabled = false
            binding?.qpProfileTabDraft?.isClickable = false
            binding?.qpProfileVideoType?.isClickable = false
        }
    }

    /**
     * Resolves userId from the "USER_ID" string argument, falling back to the Safe Args userId
     * when that is empty. It then returns true after showing the not-found UI if the id is in
     * blockedByUserIds.
     */
    private fun checkCurrentUserIsBlockedByOtherUser(): Boolean {
        userId = arguments?.getString("USER_ID", "") ?: ""
        if (userId?.isEmpty() == true) {
            // With no arguments at all, the fallback is skipped and userId stays empty.
            arguments?.let {
                val args: ProfileViewFragmentArgs by navArgs()
                userId = args.userId.toString()
            }
        }

        // The header chrome is revealed and the shimmers are stopped so the dialog appears over a
        // settled screen; its OK button finishes the activity.
        if(blockedUserStorage.value.blockedByUserIds.contains(userId)){
            binding?.appbarLayout?.visibility = View.VISIBLE
            binding?.txtAbout?.visibility = View.VISIBLE
            binding?.txtAboutDesc?.visibility = View.VISIBLE
            binding?.shimmerProfile?.visibility = View.GONE
            showNotFoundDialog(resources.getString(R.string.qp_profile_not_found_msg))
            binding?.imageNoVideo?.drawable?.let {
                DrawableCompat.setTint(
                    it,
                    Color.parseColor(requireContext().getTabBarColor())
                )
            }
            binding?.shimmerVideo?.visibility = View.GONE
            binding?.shimmerVideo?.stopShimmer()
            binding?.qpProfileVideoType?.visibility = View.GONE
            binding?.appbarLayout?.background =
                requireContext().createBackgroundGradientDrawable()
            binding?.linearLayout2?.background =
                requireContext().createBackgroundGradientDrawable()
            // True tells callers to skip every load and listener setup.
            return true
        }

        return false
    }

    /**
     * Drives the header from the details flow: a shimmer while loading, binding on a found result,
     * and the not-found dialog on a not-found status or an HTTP USER_NOT_FOUND error.
     */
    private fun onProfileDetailViewState(viewState: UserDetailsViewState) {

        when (viewState) {
            is UserDetailsViewState.Loading -> {
                // Skipped after a stop, so a refresh on return does not cover the header that is
                // already shown.
                if (!wasStopped) {
                    binding?.shimmerProfile?.visibility = View.VISIBLE
                    if (DataHolder.isVerticalPlayer) {
                        binding?.shimmerVideoVertical?.visibility = View.VISIBLE
                        binding?.shimmerVideoVertical?.startShimmer()
                        binding?.shimmerVideo?.visibility = View.GONE
                    } else {
                        binding?.shimmerVideoVertical?.visibility = View.GONE
                        binding?.shimmerVideo?.visibility = View.VISIBLE
                        binding?.shimmerVideo?.startShimmer()
                    }
                }
            }
            is UserDetailsViewState.Success -> {
                binding?.appbarLayout?.visibility = View.VISIBLE
                binding?.txtAbout?.visibility = View.VISIBLE
                binding?.txtAboutDesc?.visibility = View.VISIBLE
                binding?.shimmerProfile?.visibility = View.GONE
                binding?.swiperefresh?.visibility=View.VISIBLE
                // Stored before the status check, so the click listeners treat the profile as
                // loaded even when the status is not DATA_FOUND.
                userDetails = viewState.userProfile.userDetails
                // DATA_FOUND is the only status treated as a real profile; any other status in a
                // Success goes to the not-found branch.
                if (viewState.userProfile.statusCode == HttpStatus.DATA_FOUND.value) {
                    if (isOwnProfile) {
                        binding?.imgMore?.visibility = View.VISIBLE
                        binding?.imgToolbarMore?.visibility = View.VISIBLE
                        binding?.txtEditProfile?.text = resources.getString(R.string.qp_common_edit)
                        // The rewards chip follows the config flag; the points text inside it
                        // depends on the user's points.
                        if (configStorage.configResponse?.rewards?.enable == true) {
                            binding?.qpProfileClRewards?.visibility = View.VISIBLE
                        } else {
                            binding?.qpProfileClRewards?.visibility = View.GONE
                        }
                         // A null count counts as 0. For example, 120 points shows "120" with 7dp
                         // vertical padding, while 0 or null hides the count and uses an even 9dp.
                         if(userDetails?.rewardPoints?:0 > 0) {
                             binding?.qpProfileTvRewardsPoint?.text = userDetails?.rewardPoints.toString()
                             binding?.qpProfileTvRewardsPoint?.visibility = View.VISIBLE
                             binding?.qpProfileClRewards?.setPadding(
                                 resources.getDimension(R.dimen.qp_presentation_dp9).toInt(),
                                 resources.getDimension(R.dimen.qp_presentation_dp7).toInt(),
                                 resources.getDimension(R.dimen.qp_presentation_dp9).toInt(),
                                 resources.getDimension(R.dimen.qp_presentation_dp7).toInt()
                             )
                        }else {
                             binding?.qpProfileClRewards?.setPadding(
                                 resources.getDimension(R.dimen.qp_presentation_dp9).toInt(),
                                 resources.getDimension(R.dimen.qp_presentation_dp9).toInt(),
                                 resources.getDimension(R.dimen.qp_presentation_dp9).toInt(),
                                 resources.getDimension(R.dimen.qp_presentation_dp9).toInt()
                                 )
                             binding?.qpProfileTvRewardsPoint?.visibility =
                                 View.GONE

                         }
                    } else {
                        // Other users' profiles never show rewards; the main button is set to
                        // Follow, Unfollow or Unblock.
                        binding?.qpProfileClRewards?.visibility = View.GONE
                        updateFollowState()
                    }
                    // First result for this view: cache the snapshot, counts and name used by
                    // openFollowersFollowing, and bind the header. The description is trimmed
                    // here, and a placeholder string is used when it is null or empty.
                    if (userDetailsSnapshot == null) {
                        userDetailsSnapshot = userDetails?.copy()
                        followersCount = userDetails?.followersCount ?: 0
                        followingCount = userDetails?.followingCount ?: 0
                        fullName = userDetails?.fullName
                        binding?.txtUserHandle?.text = userDetails?.userName
                        binding?.txtFollowValue?.text =
                                userDetails?.followersCount.toString()
                        binding?.txtFollowingValue?.text =
                                userDetails?.followingCount.toString()
                        binding?.txtLikeValue?.text =
                                userDetails?.videoCount.toString()
                        binding?.txtUserName?.text = userDetails?.fullName
                        binding?.imgUserProfile?.setImageURI(userDetails?.profileImageUrl)
                        binding?.imgToolbarUserProfile?.setImageURI(userDetails?.profileImageUrl)
                        binding?.txtToolbarUserName?.text =
                                userDetails?.fullName
                        binding?.txtToolbarUserHandle?.text = userDetails?.userName
                        if (!userDetails?.description.isNullOrEmpty()) {
                            binding?.txtAboutDesc?.text = userDetails?.description?.trim()
                        } else
                            binding?.txtAboutDesc?.text = getString(R.string.qp_profile_no_description_available)
                    } else {
                        // Later results, such as the reload from onResume, rebind only when the
                        // details differ from the first snapshot. Because the snapshot is never
                        // replaced, every later differing result is rebound.
                        if (userDetails != userDetailsSnapshot) {
                            followersCount = userDetails?.followersCount ?: 0
                            followingCount = userDetails?.followingCount ?: 0
                            fullName = userDetails?.fullName
                            binding?.txtUserHandle?.text = userDetails?.userName
                            binding?.txtFollowValue?.text = userDetails?.followersCount.toString()
                            binding?.txtFollowingValue?.text = userDetails?.followingCount.toString()
                            binding?.txtLikeValue?.text = userDetails?.videoCount.toString()
                            binding?.txtUserName?.text = userDetails?.fullName
                            binding?.imgUserProfile?.setImageURI(userDetails?.profileImageUrl)
                            binding?.imgToolbarUserProfile?.setImageURI(userDetails?.profileImageUrl)
                            binding?.txtToolbarUserName?.text = userDetails?.fullName
                            binding?.txtToolbarUserHandle?.text = userDetails?.userName
                            if (!userDetails?.description.isNullOrEmpty()) {
                                binding?.txtAboutDesc?.text = userDetails?.description
                            } else
                                binding?.txtAboutDesc?.text =
                                    getString(R.string.qp_profile_no_description_available)
                        }
                    }
                } else {
                    // A Success without DATA_FOUND hides the no-video placeholders and marks the
                    // user as missing before showing the dialog.
                    binding?.txtNoVideo?.visibility = View.GONE
                    binding?.imageNoVideo?.visibility = View.GONE
                    isUserNotFound = true
                    showNotFoundDialog(getString(R.string.qp_profile_not_found_msg))
                }
            }
            is UserDetailsViewState.Failure -> {
                // Only HTTP errors are inspected. Their raw body is parsed with Gson into a
                // BaseResponse, and a USER_NOT_FOUND status is treated like a missing profile;
                // other errors just remove the header shimmer.
                val error = viewState.throwable
                if (!wasStopped) binding?.shimmerProfile?.visibility = View.GONE

                if (error is HttpException) {
                    val body = error.rawBody
                    val baseResponse: BaseResponse? = try {
                        Gson().fromJson(body?.charStream(), BaseResponse::class.java)
                    } catch (e: JsonParseException) {
                        null
                    }
                    if (HttpStatus.USER_NOT_FOUND.value == baseResponse?.statusCode) {
                        binding?.txtNoVideo?.visibility = View.GONE
                        binding?.imageNoVideo?.visibility = View.GONE
                        isUserNotFound = true
                        showNotFoundDialog(getString(R.string.qp_profile_not_found_msg))
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Drives the video grid from the paged flow. It uses page to tell a first load from a later
     * one, and clears isRefreshing on Success or Failure so the scroll listener can request again.
     */
    private fun onUserVideoViewState(viewState: UserVideosViewState) {
        when (viewState) {
            is UserVideosViewState.Loading -> {
                // During a pull-to-refresh the shimmer is left alone so only the swipe spinner
                // shows.
                if (!isVideoLoading) {
                    // The first page shows the shimmer for the current player type. Later pages
                    // hide it as INVISIBLE, which keeps its layout space, and stop its animation.
                    if (page == initialPage) {
                        if (DataHolder.isVerticalPlayer) {
                            binding?.shimmerVideoVertical?.visibility = View.VISIBLE
                            binding?.shimmerVideoVertical?.startShimmer()
                            binding?.shimmerVideo?.visibility = View.GONE
                        } else {
                            binding?.shimmerVideoVertical?.visibility = View.GONE
                            binding?.shimmerVideo?.visibility = View.VISIBLE
                            binding?.shimmerVideo?.startShimmer()
                        }
                    } else {
                        if (DataHolder.isVerticalPlayer) {
                            binding?.shimmerVideoVertical?.visibility = View.INVISIBLE
                            binding?.shimmerVideoVertical?.stopShimmer()
                        } else {
                            binding?.shimmerVideo?.visibility = View.INVISIBLE
                            binding?.shimmerVideo?.stopShimmer()
                        }
                    }
                }
            }
            is UserVideosViewState.Success -> {
                if (page == initialPage)
                    // The page count is taken only from the first page. For example, if
                    // getTotalPages returns 3, scrolling can request pages 2 and 3 and then stops.
                    totalPages = viewState.userVideos.total.getTotalPages(pageSize)
                binding?.shimmerProfile?.visibility = View.GONE
                binding?.shimmerProfile?.stopShimmer()
                if (DataHolder.isVerticalPlayer) {
                    binding?.shimmerVideoVertical?.visibility = View.GONE
                    binding?.shimmerVideoVertical?.stopShimmer()
                } else {
                    binding?.shimmerVideo?.visibility = View.GONE
                    binding?.shimmerVideo?.stopShimmer()
                }
                binding?.qpProfileVideoRecyclerView?.visibility = View.VISIBLE
                // Clearing this lets the scroll listener ask for the next page.
                isRefreshing = false
                isVideoLoading = false
                binding?.swiperefresh?.isRefreshing = false
                binding?.progressBar?.visibility = View.INVISIBLE
                val userVideos = viewState.userVideos
                // A non-empty page goes to the adapter and hides both the drafts list and the
                // empty state.
                if (!userVideos.listUserVideos.isNullOrEmpty()) {
                    userVideos.listUserVideos?.let { videoList ->
                        binding?.qpProfileDraftRecyclerView?.visibility = View.GONE
                        binding?.txtNoVideo?.visibility = View.GONE
                        binding?.imageNoVideo?.visibility = View.GONE
                        binding?.qpProfileVideoRecyclerView?.visibility = View.VISIBLE
                        videoAdapter?.setDataList(videoList)
                    }
                } else if (!isUserNotFound) {
                    binding?.qpProfileDraftRecyclerView?.visibility = View.GONE
                    binding?.qpProfileVideoRecyclerView?.visibility = View.GONE
                    binding?.txtNoVideo?.visibility = View.VISIBLE
                    binding?.imageNoVideo?.visibility = View.VISIBLE
                } else {
                    binding?.txtNoVideo?.visibility = View.VISIBLE
                    binding?.imageNoVideo?.visibility = View.VISIBLE
                }
            }
            is UserVideosViewState.Failure -> {
                // A failed load stops every shimmer and shows the empty state; the lists keep
                // whatever they held.
                binding?.shimmerProfile?.visibility = View.GONE
                binding?.shimmerProfile?.stopShimmer()
                if (DataHolder.isVerticalPlayer) {
                    binding?.shimmerVideoVertical?.visibility = View.GONE
                    binding?.shimmerVideoVertical?.stopShimmer()
                } else {
                    binding?.shimmerVideo?.visibility = View.GONE
                    binding?.shimmerVideo?.stopShimmer()
                }
                binding?.txtNoVideo?.visibility = View.VISIBLE
                binding?.imageNoVideo?.visibility = View.VISIBLE
                binding?.progressBar?.visibility = View.INVISIBLE
                isRefreshing = false
                isVideoLoading = false
                binding?.swiperefresh?.isRefreshing = false
            }
            else -> {}
        }
    }

    /**
     * Reflects a follow or unfollow request on the main button, blocking repeat taps while a
     * request is in flight.
     */
    private fun onUserFollowViewState(viewState: UserFollowViewState) {
        when (viewState) {
            is UserFollowViewState.Loading -> {
                // Made non-clickable during the request so a double tap cannot send two toggles.
                binding?.txtEditProfile?.isClickable = false
                binding?.progressFollow?.visibility = View.VISIBLE
                binding?.txtEditProfile?.setTextColor(
                    resources.getColor(
                        R.color.qp_presentation_white,
                        null
                    )
                )
            }
            is UserFollowViewState.Success -> {
                // The result is applied locally by flipping follow and changing followersCount by
                // one. For example, 12 followers with follow 0 become 13 followers and the label
                // becomes Unfollow.
                userDetails?.let {
                    binding?.txtEditProfile?.isClickable = true
                    binding?.progressFollow?.visibility = View.GONE
                    binding?.txtEditProfile?.setTextColor(
                        Color.parseColor(
                            requireContext().getTabBarColor()
                        )
                    )
                    if (it.follow == 0) {
                        it.follow = 1
                        it.followersCount = it.followersCount + 1
                        binding?.txtFollowValue?.text = it.followersCount.toString()
                        binding?.txtEditProfile?.text =
                            resources.getString(R.string.qp_comman_unfollow)
                        // Analytics are sent from a coroutine. The label combines the profile's
                        // userId and userName, and the last argument is the same profile's id.
                        lifecycleScope.launch {
                            analyticsInteractor.sendUserFollowEvent(
                                firebaseAnalytics, userStorage.userDataInfo?.email, userStorage.userDataInfo?.userName,
                                true, it.followersCount, it.followingCount,
                                "Profile",
                                "Followers",
                                "${userDetails?.userId}_${userDetails?.userName}",
                                true, "NA"
                            ) { event -> analyticsCallback?.userFollow(event) }
                        }
                        DialogUtil.showToast(
                            context,
                            getString(R.string.qp_profile_followed_successfully)
                        )
                        // DataHolder.followingList is shared across screens. A new list is used
                        // when it holds nothing, the profile id is added, and the list is written
                        // back.
                        val followeduserList = DataHolder.followingList.value ?: ArrayList()
                        userId?.let { followedUserId -> followeduserList.add(followedUserId) }
                        DataHolder.followingList.value = followeduserList
                    } else {
                        // Any follow value other than 0 is treated as following, so this branch
                        // decrements the count.
                        it.follow = 0
                        it.followersCount = it.followersCount - 1
                        binding?.txtFollowValue?.text = it.followersCount.toString()
                        binding?.txtEditProfile?.text =
                            resources.getString(R.string.qp_comman_plus_follow)
                        lifecycleScope.launch {
                            analyticsInteractor.sendUserUnfollowEvent(
                                firebaseAnalytics, userStorage.userDataInfo?.email, userStorage.userDataInfo?.userName,
                                false, it.followersCount, it.followingCount,
                                "Profile",
                                "Unfollow",
                                "${userDetails?.userId}_${userDetails?.userName}",
                                true, "NA"
                            ) { event -> analyticsCallback?.userUnfollow(event) }
                        }
                        DialogUtil.showToast(
                            context,
                            getString(R.string.qp_profile_unfollowed_successfully)
                        )
                        // If the shared list holds nothing, it stays empty and only the local
                        // count changes.
                        val followeduserList = DataHolder.followingList.value
                        followeduserList?.remove(userId)
                        DataHolder.followingList.value = followeduserList
                    }
                }
            }
            is UserFollowViewState.Failure -> {
                // On failure the button is restored, and the counts and follow state stay as they
                // were.
                binding?.txtEditProfile?.isClickable = true
                binding?.progressFollow?.visibility = View.GONE
                binding?.txtEditProfile?.setTextColor(
                    Color.parseColor(
                        requireContext().getTabBarColor()
                    )
                )
            }
            else -> {}
        }
    }


    /**
     * Applies a block (block true) or unblock (block false) after the server accepts it. It edits a
     * copy of the stored blocked ids, flips isBlocked, refreshes the button and container, then
     * writes the copy back.
     */
    private fun onBlockUserViewState(viewState: BlockUserViewState, block: Boolean) {
        when (viewState) {
            is BlockUserViewState.Loading -> {}
            is BlockUserViewState.Success -> {
                val blockUserList = blockedUserStorage.value.blockedUserIds.toMutableList()

                if (block) {
                    userId?.let { blockUserList.add(it) }
                    DialogUtil.showToast(context, getString(R.string.qp_profile_block_success_msg))
                } else {
                    blockUserList.remove(userId)
                    DialogUtil.showToast(
                        context,
                        getString(R.string.qp_profile_unblock_success_msg)
                    )
                }
                // The state is toggled rather than set from block; this matches because the
                // confirmation dialog always passes !isBlocked.
                isBlocked = !isBlocked
                updateFollowState()
                lifecycleScope.launch {
                    // The stored list is written in a coroutine, after the on-screen state has
                    // already changed.
                    blockedUserStorage.value.blockedUserIds = blockUserList
                }
            }
            is BlockUserViewState.Failure -> {
                Timber.e(viewState.throwable)
                DialogUtil.showToast(context, getString(R.string.qp_common_generic_error_message))
            }
            else -> {}
        }
    }

    /**
     * Shows drafts when there are any. When there are none, it shows the placeholder and, once per
     * tab selection, a dialog offering to open the creator. States other than Success and Failure
     * are ignored.
     */
    private fun onDraftVideoViewState(
        viewState: DraftVideoViewState
    ) {
        when (viewState) {
            is DraftVideoViewState.Success -> {
                if (DataHolder.isVerticalPlayer) {
                    binding?.shimmerVideoVertical?.visibility = View.GONE
                    binding?.shimmerVideoVertical?.stopShimmer()
                } else {
                    binding?.shimmerVideo?.visibility = View.GONE
                    binding?.shimmerVideo?.stopShimmer()
                }
                binding?.qpProfileDraftRecyclerView?.visibility = View.VISIBLE
                binding?.progressBar?.visibility = View.INVISIBLE
                // Drafts found: load them into the adapter and hide the placeholder.
                if (viewState.draftVideo.isNotEmpty()) {
                    draftAdapter?.setDataList(viewState.draftVideo)
                    binding?.qpProfileDraftRecyclerView?.visibility = View.VISIBLE
                    binding?.txtNoVideo?.visibility = View.GONE
                    binding?.imageNoVideo?.visibility = View.GONE
                } else {
                    binding?.txtNoVideo?.visibility = View.VISIBLE
                    binding?.imageNoVideo?.visibility = View.VISIBLE
                    // Flagged right after showing, so each later emission of the same flow does
                    // not stack more dialogs.
                    if (!isEmptyDraftDialogShown) {
                        val commonDialogVerticalButton = CommonDialogVerticalButton(
                            "",
                            resources.getString(R.string.qp_profile_no_draft_video),
                            true,
                            false,
                            "Profile","NA","confirmation popup")

                        commonDialogVerticalButton.setNegativeButtonText(resources.getString(R.string.qp_common_cancel))
                        commonDialogVerticalButton.setPositiveButtonText(resources.getString(R.string.qp_profile_video_create))
                        commonDialogVerticalButton.setCancelable(false)
                        commonDialogVerticalButton.setPositiveCallback(
                            object : CommonDialogVerticalButton.PositiveCallback {
                                // The positive button opens the creator deep link and closes the
                                // dialog.
                                override fun onclickPositive() {
                                    context?.startActivity(
                                        Intent("android.intent.action.VIEW")
                                            .setPackage(context?.packageName)
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            .setData(
                                                Uri.parse(
                                                    context?.getString(R.string.qp_presentation_scheme_creator)?.let {
                                                        it.getRedirectionUri(configManager.value.configModel.appContext)
                                                    }
                                                )
                                            )
                                    )
                                    commonDialogVerticalButton.dismiss()
                                }
                            })
                        commonDialogVerticalButton.setNegativeCallback(
                            object : CommonDialogVerticalButton.NegativeCallback {
                                override fun onclickNegative() {
                                    commonDialogVerticalButton.dismiss()
                                }
                            })
                        // Shown on the activity's fragment manager, and only when the fragment is
                        // attached.
                        activity?.supportFragmentManager?.let {
                            commonDialogVerticalButton.show(
                                it, "TAG"
                            )
                        }
                        isEmptyDraftDialogShown = true
                    }

                }
            }
            is DraftVideoViewState.Failure -> {
                // A failed draft load shows the empty placeholder.
                binding?.shimmerProfile?.visibility = View.GONE
                binding?.txtNoVideo?.visibility = View.VISIBLE
                binding?.imageNoVideo?.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * A null userId is sent as an empty string.
     */
    private fun executeProfileDetails(): StateFlow<UserDetailsViewState> {
        val userId = userId.orEmpty()
        return profileViewModel.getUserDetails(userId)
    }

    private fun executeUserFollow(): StateFlow<UserFollowViewState> {
        // 1 asks for a follow of a not yet followed user, 0 for an unfollow
        val userFollowReqDto =
            UserFollowReqDto(if (userDetails?.follow == 0) 1 else 0, userDetails?.userId)
        // The returned flow is collected by the txtEditProfile handler into onUserFollowViewState.
        return profileViewModel.getUserFollow(userFollowReqDto)
    }

    /**
     * Returns null when userId is null, so blockCurrentUser's safe-call collect does nothing in
     * that case.
     */
    private fun executeBlockUser(block: Boolean): MutableStateFlow<BlockUserViewState>? {
        return userId?.let { profileViewModel.blockUser(BlockUserReqDto(it, block)) }
    }

    private fun executeDraftVideos(): StateFlow<DraftVideoViewState> {
        return profileViewModel.getDraftVideo()
    }

    /**
     * The request reads page when called, so the caller must set page first. For example, page 2
     * asks for items 11–20 with pageSize 10.
     */
    private fun executeUserVideos(): StateFlow<UserVideosViewState> {
        val profileParams = ProfileParams(
            userId.orEmpty(),
            pageSize,
            page
        )
        return profileViewModel.getUserVideo(profileParams)
    }

    /**
     * Collects the block flow and handles each state with the same flag that was sent.
     */
    private fun blockCurrentUser(block: Boolean) {
        lifecycleScope.launch {
            executeBlockUser(block)?.collect { onBlockUserViewState(it, block) }
        }
    }

    /**
     * Each call starts a new collector for the draft flow.
     */
    internal fun getDraftVideo() {
        lifecycleScope.launch {
            executeDraftVideos().collect { onDraftVideoViewState(it) }
        }
    }

    /**
     * Requests the current page; the scroll listener and refreshVideos set page just before
     * calling it.
     */
    internal fun getMoreItems() {
        // A late page of an earlier request would be appended to the reloaded grid.
        videoJob?.cancel()
        videoJob = lifecycleScope.launch {
            executeUserVideos().collect { onUserVideoViewState(it) }
        }
    }

    /**
     * Passing resources gives the drawable the display's density.
     */
    private fun getDrawableUsingBitmap(bitmap: Bitmap): Drawable {
        return BitmapDrawable(resources, bitmap)
    }

    /**
     * Sends the cached name and counts set when the header was bound, together with listType, to
     * the followers/following screen through the profile deep link.
     */
    private fun openFollowersFollowing() {
        followersFollowingDetail = FollowersFollowingDetail(
                userId,
                listType,
                fullName,
                followersCount,
                followingCount
        )
        context?.startActivity(
            Intent("android.intent.action.VIEW")
                .setPackage(context?.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(
                    Uri.parse(
                        context?.getString(R.string.qp_presentation_scheme_profile)?.let {
                            it.getRedirectionUri(configManager.value.configModel.appContext)
                        }
                    )
                )
                .putExtra("my_profile_to", "followers_following")
                .putExtra("followers_following_info", followersFollowingDetail)
        )
    }

    /**
     * Sets the main button and video visibility for another user's profile. Blocked shows Unblock
     * and hides the videos; otherwise the label is Unfollow only when follow is 1, and the videos
     * and More button are shown.
     */
    private fun updateFollowState() {
        if (isBlocked) {
            binding?.txtEditProfile?.text = resources.getString(R.string.qp_common_unblock)
            binding?.qpProfileVideoContainer?.visibility = View.GONE
        } else {
            if(userDetails!=null && userDetails?.follow == 1)
                binding?.txtEditProfile?.text = resources.getString(R.string.qp_comman_unfollow)
            else
                binding?.txtEditProfile?.text = resources.getString(R.string.qp_comman_plus_follow)
            binding?.qpProfileVideoContainer?.visibility = View.VISIBLE
            binding?.imgMore?.visibility = View.VISIBLE
        }
    }

    /**
     * Popup under the content-type button in the two-column layout. Posts returns to the post list
     * or sub-feed; Drafts removes the sub-feed and loads the drafts.
     */
    private fun showContentTypePopup() {
        val popupWindow = PopupWindow()
        val view = layoutInflater.inflate(R.layout.profile_content_type_option_popup,null)
        val viewLine = view.findViewById<View>(R.id.qp_profile_view)!!
        bgDisableBackgroundColor(viewLine, 1)

        val textPosts = view.findViewById<TextView>(R.id.qp_profile_post)!!
        textPosts.setOnClickListener {
            // Choosing Posts sets contentTab to 1. The vertical layout shows the grid; the other
            // layout recreates the SubFeedFragment.
            binding?.qpProfileContentType?.text = getString(R.string.qp_common_post)
            binding?.qpProfileDraftRecyclerView?.visibility = View.GONE
            binding?.txtNoVideo?.visibility = View.GONE
            binding?.imageNoVideo?.visibility = View.GONE
            contentTab = 1
            if(DataHolder.isVerticalPlayer) {
                binding?.qpProfileVideoRecyclerView?.visibility = View.VISIBLE
                binding?.qpProfileSubFeed?.visibility = View.GONE
            }else {
                binding?.qpProfileSubFeed?.visibility = View.VISIBLE
                binding?.qpProfileVideoRecyclerView?.visibility = View.GONE
                showSubFeed()
            }
            popupWindow.dismiss()
        }

        val textDrafts = view.findViewById<TextView>(R.id.qp_profile_draft)!!
        // Choosing Drafts sets page to 1 and contentTab to 2, hides both lists, removes the
        // sub-feed child fragment if one exists, and fetches drafts.
        textDrafts.setOnClickListener {
            binding?.qpProfileContentType?.text = getString(R.string.qp_profile_drafts)
            page = initialPage
            contentTab = 2
            binding?.qpProfileVideoRecyclerView?.visibility = View.GONE
            binding?.qpProfileDraftRecyclerView?.visibility = View.GONE
            binding?.qpProfileVideoRecyclerView?.removeAllViews()
            childFragmentManager.beginTransaction().also {
                subFeedFragment?.let { subFeedFragment -> it.remove(subFeedFragment) }
                it.commit()
            }
            getDraftVideo()
            popupWindow.dismiss()
        }
        popupWindow.apply {
            contentView = view
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            isOutsideTouchable = true
            isFocusable = true
        }
        // Filled with the anchor's x and y in the window. The popup is drawn at that position,
        // shifted left by the dp20 dimension.
        val anchorLoc = IntArray(2)
        binding?.qpProfileContentType?.getLocationInWindow(anchorLoc)
        popupWindow.apply {
            showAtLocation(binding?.qpProfileContentType, Gravity.NO_GRAVITY, anchorLoc[0]-resources.getDimension(R.dimen.qp_presentation_dp20).toInt(), anchorLoc[1])
        }
    }

    /**
     * Logs the tap and opens the timeline (the vertical or standard scheme). It hands over the
     * tapped list through DataHolder.detailData, with the position and paging state as extras so
     * the timeline can keep paging.
     */
    override fun onVideoClick(position: Int, videoInfo: VideoInfo, list: List<VideoInfo>) {
        lifecycleScope.launch {
            analyticsInteractor.sendThumbnailClickEvent(
                firebaseAnalytics, userStorage.userDataInfo?.email, userStorage.userDataInfo?.userName,
                "Profile", "NA", position.toString(), position.toString(), "video", "video"
            ) { analyticsCallback?.thumbnailClick(it) }
        }
        // DataHolder.detailData gets a new ArrayList of the list. It is assigned inside apply
        // while the intent is being built, so it is set before startActivity runs.
        startActivity(
            Intent("android.intent.action.VIEW")
                .setPackage(context?.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(
                    Uri.parse(
                        context?.getString(if (DataHolder.isVerticalPlayer) R.string.qp_presentation_scheme_timeline_vertical else R.string.qp_presentation_scheme_timeline)
                            ?.let { it.getRedirectionUri(configManager.value.configModel.appContext) }
                    )
                )
                .putExtra("VIDEO_POSITION", position)
                .apply { DataHolder.detailData = ArrayList(list) }
                .putExtra("total_page", totalPages)
                .putExtra("offset", page)
                .putExtra("USER_ID", userId)
                .putExtra("from", QPConstants.VideoRedirectionType.PROFILE_VIDEO.toString())
        )
    }

    override fun loadThumbnail(draftVideo: DraftVideo, imageView: SimpleDraweeView) {
    }

    /**
     * The frame is extracted on the IO dispatcher and set on the image back on the main thread. A
     * null thumbnail, for example from an unreadable path, leaves the image unchanged.
     */
    override fun loadThumbnailDraft(draftVideo: DraftVideo, imageView: ImageView) {
        lifecycleScope.launch {
            val thumbnail = withContext(Dispatchers.IO) {
                ThumbnailUtils.createVideoThumbnail(
                    // contentUrl holds a JSON array of ContentUrl; the first file of the draft gives the frame.
                    Gson().fromJson(draftVideo.contentUrl, Array<ContentUrl>::class.java)?.firstOrNull()?.urls?.firstOrNull().orEmpty(),
                    MediaStore.Images.Thumbnails.MINI_KIND
                )
            }
            if (thumbnail != null) {
                imageView.setImageDrawable(getDrawableUsingBitmap(thumbnail))
            }
        }
    }

    /**
     * Opens the remove popup anchored to the tapped image.
     */
    override fun removeItemClick(draftVideo: DraftVideo, position: Int, imageView: ImageView) {
        showRemoveDraftMenu(draftVideo, position, imageView)
    }

    /**
     * Opens the creator with the draft only when userStorage.inviteOnlyCreation is true; otherwise
     * the phone verification dialog is shown. Text drafts also carry the TEXT content type.
     */
    override fun draftItemClick(draftVideo: DraftVideo, position: Int, isText: Boolean) {
        if(userStorage.inviteOnlyCreation) {
            context?.startActivity(
                Intent("android.intent.action.VIEW")
                    .setPackage(context?.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(
                        Uri.parse(
                            context?.getString(R.string.qp_presentation_scheme_creator)?.let {
                                it.getRedirectionUri(configManager.value.configModel.appContext)
                            }
                        )
                    )
                    .putExtra("draft_data", draftVideo)
                    .putExtra("coming_source", "post_video")
                    .apply {
                        if (isText) putExtra(
                                "contentType",
                                ContentType.TEXT.value
                            )
                    }
            )
        } else {
            activity?.let {
                it.dialogVerifyPhoneNumber(configManager, "Profile")
            }
        }
    }

    /**
     * Shows the adapter's message in a non-cancelable dialog whose single OK button only closes
     * it.
     */
    override fun showAlert(position: Int, videoInfo: VideoInfo, msg: String) {
        val commonDialogVerticalButton = CommonDialogVerticalButton(
                resources.getString(R.string.qp_common_video),
                msg,
                false,
                true,
                "Profile","NA","confirmation popup")
        commonDialogVerticalButton.setPositiveButtonText(resources.getString(R.string.qp_common_ok))
        commonDialogVerticalButton.setCancelable(false)
        commonDialogVerticalButton.setPositiveCallback(
                object : CommonDialogVerticalButton.PositiveCallback {
                    override fun onclickPositive() {
                        commonDialogVerticalButton.dismiss()
                    }
                })
        commonDialogVerticalButton.show(
                parentFragmentManager, "Tag"
        )
    }

    /**
     * Deletes the draft in a coroutine and removes the row from the adapter straight away, without
     * waiting for the delete to finish.
     */
    internal fun removeVideo(
        draftVideo: DraftVideo,
        position: Int
    ) {
        lifecycleScope.launch {
            profileViewModel.removeDraftVideo(draftVideo.id)
        }
        draftAdapter?.removeItem(position)
    }

    /**
     * Pull-to-refresh and a return to the screen reload only on the videos tab: it empties the
     * adapter, sets totalPages to 0 and reloads page 1 with the shimmer suppressed. On the drafts
     * tab it just stops the spinner.
     */
    private fun refreshVideos() {
        if (contentTab == 1) {
            videoAdapter?.let {
                it.removeAll()
                it.notifyDataSetChanged()
                totalPages = 0
            }
            if (binding?.swiperefresh?.isEnabled == true) {
                isRefreshing = false
                isVideoLoading = true
                page = initialPage
                getMoreItems()
            }
        } else binding?.swiperefresh?.isRefreshing = false
    }

    /**
     * Creates the video adapter and grid (three columns for the vertical player, two otherwise)
     * and attaches the paging scroll listener and the refresh listener.
     */
    private fun setUserVideoAdapter() {
        videoAdapter = ProfileVideoAdapter()
        videoAdapter?.run {
            setLoginUserId(userStorage.userDataInfo?.userId)
            setOnClickListener(this@ProfileViewFragment)
        }
        layoutManager =
                (if (DataHolder.isVerticalPlayer) GridLayoutManager(context, 3) else GridLayoutManager(context, 2)).apply {
                    orientation = RecyclerView.VERTICAL
                }

        binding?.qpProfileVideoRecyclerView?.apply {
            layoutManager = this@ProfileViewFragment.layoutManager

            adapter = this@ProfileViewFragment.videoAdapter
        }

        // The listener keeps this particular grid manager, so later reassignments of the
        // layoutManager field do not affect paging.
        this.layoutManager?.let { gridLayoutManager ->
            binding?.qpProfileVideoRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // load the next page once the last item is visible
                    val lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition()
                    // Loads the next page when the last item is visible and no request is pending.
                    // For example, with totalPages 3, page 1 and 10 items, seeing position 9 sets
                    // page to 2; further scrolls wait until isRefreshing is cleared.
                    if (!isRefreshing && !isLastPage && page < totalPages &&
                        lastVisibleItem >= gridLayoutManager.itemCount - 1
                    ) {
                        isRefreshing = true
                        page++
                        getMoreItems()
                    }
                }
            })
        }

        // Pull-to-refresh goes through refreshVideos.
        binding?.swiperefresh?.setOnRefreshListener {
            refreshVideos()
        }
    }

    /**
     * Block/report tooltip for another user's profile. Block is hidden when the user is already
     * blocked, since the main button then unblocks; Report opens ReportUserOptionDialog with the
     * reported and reporting ids.
     */
    private fun showMoreTooltip(view: ImageView?) {
        view?.let { it ->
            val tooltip = SimpleTooltip.Builder(requireContext())
                    .anchorView(it)
                    .gravity(Gravity.BOTTOM)
                    .dismissOnOutsideTouch(true)
                    .dismissOnInsideTouch(false)
                    .modal(true)
                    .arrowHeight(20f)
                    .arrowWidth(30f)
                    .contentView(R.layout.presentation_more_block_layout)
                    .focusable(true)
                    .build()
            val blockText = tooltip.findViewById<TextView>(R.id.qp_presentation_block_user)
            val reportText = tooltip.findViewById<TextView>(R.id.qp_presentation_report)

            textColorTextView(blockText, 1)
            textColorTextView(reportText, 1)

            blockText.apply {
                visibility = if (isBlocked) View.GONE
                else View.VISIBLE
                setOnClickListener {
                    // Block and Report both need sign-in; either way the tooltip is dismissed.
                    if (userStorage.userDataInfo?.isUserLoggedIn == true)
                        showConfirmBlockUserDialog()
                    else
                        activity?.dialogInLoginSignupCase(configManager, "Profile")
                    tooltip.dismiss()
                }
            }
            reportText.setOnClickListener {
                if (userStorage.userDataInfo?.isUserLoggedIn == true) {
                    // No dialog is built when userId is null, so the show call is skipped.
                    val reportDialog = userId?.let { reportedUserId ->
                        ReportUserOptionDialog(reportedUserId, userStorage.userDataInfo?.userId ?: "")
                    }
                    activity?.supportFragmentManager?.let { manager ->
                        reportDialog?.show(manager, "TAG")
                    }
                } else
                    activity?.dialogInLoginSignupCase(configManager, "Profile")
                tooltip.dismiss()
            }
            tooltip.show()
        }
    }

    /**
     * Confirmation for blocking or unblocking. The title is the block or unblock title, then the
     * user name, then a question mark. Confirming checks the network at that moment and sends
     * !isBlocked.
     */
    private fun showConfirmBlockUserDialog() {
        val titleMessage = StringBuilder()
        if (!isBlocked) titleMessage.append(
                resources.getString(com.qp.presentation.R.string.qp_common_user_title))
        else titleMessage.append(resources.getString(com.qp.presentation.R.string.qp_common_unblock_user_title))
        userDetails?.let { titleMessage.append(it.userName) }
        titleMessage.append(resources.getString(com.qp.presentation.R.string.qp_comman_question_mark))

        val dialogMsgText = resources.getString(
            if (!isBlocked) R.string.qp_profile_block_profile_alert
            else R.string.qp_profile_unblock_user_desc
        )

        val commonDialogVerticalButton = CommonDialogVerticalButton(
                titleMessage.toString(),
                dialogMsgText,
                true,
                true,
                "Profile","NA","confirmation popup")

        val textMsg = resources.getString(
            if (!isBlocked) R.string.qp_common_block_user
            else R.string.qp_profile_unblock_user
        )
        commonDialogVerticalButton.setPositiveButtonText(textMsg)
        commonDialogVerticalButton.setNegativeButtonText(resources.getString(R.string.qp_common_cancel))
        commonDialogVerticalButton.setCancelable(true)
        commonDialogVerticalButton.setPositiveCallback(object :
                CommonDialogVerticalButton.PositiveCallback {
            override fun onclickPositive() {
                if (activity?.isNetworkAvailable() == true)
                    // Sends the opposite of the current state, which onBlockUserViewState relies
                    // on when it toggles isBlocked.
                    blockCurrentUser(!isBlocked)
                else
                    DialogUtil.showToast(activity, activity?.resources?.getString(R.string.qp_common_network_error))
                commonDialogVerticalButton.dismiss()
            }
        })
        commonDialogVerticalButton.setNegativeCallback(object :
                CommonDialogVerticalButton.NegativeCallback {
            override fun onclickNegative() {
                commonDialogVerticalButton.dismiss()
            }
        })
        commonDialogVerticalButton.show(
                parentFragmentManager, "Tag"
        )
    }

    /**
     * Drop-down under the draft's image with a single Remove action. The action first closes the
     * popup, then asks for confirmation before removeVideo runs.
     */
    private fun showRemoveDraftMenu(
        draftVideo: DraftVideo,
        position: Int, view: ImageView
    ) {
        val popupWindow = PopupWindow()
        val popupView = layoutInflater.inflate(R.layout.profile_more_option, null)
        val delete = popupView.findViewById<TextView>(R.id.qp_profile_remove)!!
        textColorTextView(delete, 1)
        delete.setOnClickListener {
            popupWindow.dismiss()
            val commonDialogVerticalButton = CommonDialogVerticalButton(
                    "",
                    resources.getString(R.string.qp_profile_remove_dialog_message),
                    true,
                    false,
                    "Profile","NA","confirmation popup")
            commonDialogVerticalButton.setNegativeButtonText(resources.getString(R.string.qp_common_cancel))
            commonDialogVerticalButton.setPositiveButtonText(resources.getString(R.string.qp_profile_remove))
            commonDialogVerticalButton.setCancelable(false)
            commonDialogVerticalButton.setPositiveCallback(
                    object : CommonDialogVerticalButton.PositiveCallback {
                        override fun onclickPositive() {
                            // The position captured when the menu opened is the one removed from
                            // the adapter.
                            removeVideo(draftVideo, position)
                            commonDialogVerticalButton.dismiss()
                        }
                    })
            commonDialogVerticalButton.setNegativeCallback(
                    object : CommonDialogVerticalButton.NegativeCallback {
                        override fun onclickNegative() {
                            commonDialogVerticalButton.dismiss()
                        }
                    })
            activity?.supportFragmentManager?.let {
                commonDialogVerticalButton.show(
                        it, "TAG"
                )
            }
        }
        popupWindow.apply {
            contentView = popupView
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            isOutsideTouchable = true
            isFocusable = true
        }
        popupWindow.showAsDropDown(view)
    }

    /**
     * The dialog cannot be cancelled, and OK finishes the host activity, so the not-found screen
     * can only be left by closing it.
     */
    private fun showNotFoundDialog(message: String) {
        val dialog =
                message.let {
                    CommonDialog(
                            messageText = it,
                            positiveButtonText = resources.getString(R.string.qp_common_ok),
                            positiveButtonCallback = {
                                activity?.finish()
                            }
                    )
                }

        dialog.apply {
            isCancelable = false
        }.also { dialog -> activity?.supportFragmentManager?.let { dialog.show(it, "TAG") } }
    }

    /**
     * Creates a new SubFeedFragment for this user (an empty id when userId is null) and replaces
     * the container's content with it. Both grid shimmers are stopped because the grid is not
     * shown in this mode.
     */
    private fun showSubFeed(){
        subFeedFragment = SubFeedFragment.newInstance("Profile",userId?:"")
        childFragmentManager.beginTransaction().also {
            subFeedFragment?.let { subFeedFragment -> binding?.qpProfileSubFeed?.let { container -> it.replace(container.id, subFeedFragment) } }
            it.commit()
        }
        binding?.shimmerVideoVertical?.visibility = View.GONE
        binding?.shimmerVideoVertical?.stopShimmer()
        binding?.shimmerVideo?.visibility = View.GONE
        binding?.shimmerVideo?.stopShimmer()
    }
}
