/*
 * Shows the user's notification list and sends a tapped notification to a screen chosen by its
 * event. When the view is created, the fragment asks NotificationViewModel for the first page and
 * watches its StateFlow, switching the shimmer, empty view and error container as states arrive.
 * The RecyclerView adapter calls back into onRead or onInactiveClick through NotificationListener.
 * onRead marks the row read at once and posts a read request. Only when that request succeeds does
 * it open a profile, the sign-up flow, the feed, a dialog or a video screen. Koin modules are
 * loaded in the constructor so the lazily injected view model and services can resolve later.
 */
package com.qp.notification.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.usecase.config.ConfigManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.config.analytics.QPAnalyticsCallback
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.notification.IsReadNotificationRequest
import com.qp.domain.entities.notification.NotificationRailIItem
import com.qp.domain.entities.notification.NotificationRequest
import com.qp.notification.EventType
import com.qp.notification.R
import com.qp.notification.adapter.NotificationAdapter
import com.qp.notification.analytics.NotificationAnalyticsInteractor
import com.qp.notification.databinding.NotificationLayoutNotificationBinding
import com.qp.notification.di.notificationModule
import com.qp.notification.listener.NotificationListener
import com.qp.notification.viewModel.NotificationViewModel
import com.qp.notification.viewState.IsReadNotificationViewState
import com.qp.notification.viewState.NotificationViewState
import com.qp.presentation.dialog.CommonDialog
import com.qp.presentation.listeners.HomeCallbackListener
import com.qp.presentation.utils.extensions.gone
import com.qp.presentation.utils.extensions.isNetworkAvailable
import com.qp.presentation.utils.showLongToast
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/** A simple [Fragment] subclass. */
class NotificationFragment : Fragment(), NotificationListener {
    /**
     * Set in onCreateView and cleared in onDestroy; every later access is null-safe, so a state
     * that arrives after teardown changes nothing.
     */
    private var binding: NotificationLayoutNotificationBinding? = null

    private var layoutManager: LinearLayoutManager? = null
    private var adapter: NotificationAdapter? = null
    private var analyticsCallback: QPAnalyticsCallback? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Resolved lazily by Koin on first access, which comes after init has loaded
     * notificationModule.
     */
    private val viewModel: NotificationViewModel by viewModel()
    private val analyticsInteractor: NotificationAnalyticsInteractor by inject()
    private val userStorage: UserStorage by inject()
    /**
     * A Lazy read through .value; the "config_module" qualifier selects a named ConfigManager
     * binding.
     */
    private val configManager = KoinJavaComponent.inject<ConfigManager>(ConfigManager::class.java, qualifier = named("config_module"))

    /**
     * Runs at construction, before any injected delegate is read, so definitions from
     * notificationModule are registered before viewModel or analyticsInteractor resolve.
     */
    init {
        loadKoinModules(notificationModule)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is copied only when the config supplies one; otherwise it stays null and is
        // passed as null to the screen event.
        configManager.value.configModel.qpAnalyticsCallback?.let {
            analyticsCallback = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NotificationLayoutNotificationBinding.inflate(inflater, container, false)
        // The !! cannot fail here because binding was assigned on the previous line.
        val view = binding!!.root
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        layoutManager = null
        adapter = null
        firebaseAnalytics = null
        analyticsCallback=null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fresco's pipeline is initialized on every view creation, before the adapter that
        // displays rows is built.
        Fresco.initialize(requireContext())
        binding?.qpNotificationNoItem?.visibility = View.GONE

        firebaseAnalytics = configManager.value.configModel.firebaseAnalytics


        // Launched in lifecycleScope, so the screen event is cancelled with the fragment's
        // lifecycle.
        lifecycleScope.launch {
            analyticsInteractor.sendScreenViewEvent(
                firebaseAnalytics, "Notification", "Notification",
                userStorage.userDataInfo?.email ?: "", userStorage.userDataInfo?.userName ?: "", "Notification"
            ) { analyticsCallback?.screenView(it) }
        }


        // When offline, no request is made: the error container shows, the shimmer is hidden, and
        // the adapter below is still wired so the empty list is in place.
        if (context?.isNetworkAvailable() == true) {
            val request = NotificationRequest(150, 1)

            // A StateFlow never completes, so this collection lasts as long as lifecycleScope and
            // hands every emitted state to onNotificationApiViewState.
            lifecycleScope.launch {
                executeNotificationApi(request).collect { onNotificationApiViewState(it) }
            }
        } else {
            binding?.errorContainer?.visibility = View.VISIBLE
            binding?.qpNotificationCardShimmerView?.gone()
        }

        // The fragment registers itself as the adapter's listener, so row taps reach onRead and
        // onInactiveClick.
        adapter = NotificationAdapter(requireContext())
        layoutManager = LinearLayoutManager(context)
        adapter?.setListener(this)
        layoutManager?.orientation = LinearLayoutManager.VERTICAL
        binding?.qpNotificationRecyclerView?.layoutManager = layoutManager
        binding?.qpNotificationRecyclerView?.adapter = adapter
        setupBackButton()
    }

    /**
     * Adds InactiveBlankFragment to the qpNotificationFragment container through the child
     * manager. The transaction goes on the back stack, so Back removes it, and the container is
     * made visible after commit.
     */
    override fun onInactiveClick(position: Int) {
        val fragmentTransaction: FragmentTransaction =
            childFragmentManager.beginTransaction()
            // If the container view is missing, the transaction is still committed, with nothing
            // added.
            binding?.qpNotificationFragment?.let {
                fragmentTransaction.add(
                    it.id, InactiveBlankFragment.newInstance(),
                    InactiveBlankFragment::class.java.name
                )
            }
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
            binding?.qpNotificationFragment?.visibility = View.VISIBLE

    }

    override fun onRead(item: NotificationRailIItem, position: Int) {
        // The row is updated locally before the network call, so it looks read at once whatever
        // the request returns.
        adapter?.notifyReadItem(position)
        // The path appends the item id to the prefix: id 42 gives "v1/notification/42".
        val request = IsReadNotificationRequest(
            "1",
            item.id,
            isReadURL + item.id
        )
        lifecycleScope.launch {
            executeIsReadApi(request).collect { onIsReadViewState(it, item) }
        }
    }

    companion object{

        /**
         * Relative path prefix joined with a notification id to address the read request.
         */
        const val isReadURL = "v1/notification/"
    }

    private suspend fun executeIsReadApi(request: IsReadNotificationRequest) =
        viewModel.getIsReadNotificationData(request)

    /**
     * Starts the load and then returns the view model's shared StateFlow. Because a StateFlow
     * replays its current value, the collector sees the latest state even if it was set before
     * collection began.
     */
    private fun executeNotificationApi(request: NotificationRequest): StateFlow<NotificationViewState> {
        viewModel.getNotificationData(request)
        return viewModel.getNotificationRailApiResult()
    }

    /**
     * Initial shows the progress bar, Failure only hides it, and Success hides it and dispatches
     * on item.event. An empty event does nothing more.
     */
    private fun onIsReadViewState(state: IsReadNotificationViewState, item: NotificationRailIItem) {
        when (state) {
            is IsReadNotificationViewState.Initial -> {
                binding?.qpNotificationProgressbar?.visibility = View.VISIBLE
            }

            is IsReadNotificationViewState.Success -> {
                binding?.qpNotificationProgressbar?.visibility = View.GONE
                if (item.event.isNotEmpty()) {
                    // FOLLOW on a default profile opens the in-app profile deep link with USER_ID.
                    // Otherwise it delegates to the host's loginCallback, and does nothing if that
                    // is null.
                    if (item.event == EventType.FOLLOW.event) {
                        if (configManager.value.configModel.isDefaultProfile) {
                            val intent =
                                Intent(Intent.ACTION_VIEW).setPackage(context?.packageName)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            var url =
                                context?.getString(R.string.qp_presentation_scheme_profile)
                                    ?.let { it.getRedirectionUri(configManager.value.configModel.appContext) }
                            intent.setData(Uri.parse(url))
                                .putExtra("USER_ID", item.actingUserId)
                            context?.startActivity(intent)
                        } else {
                            configManager.value.configModel.loginCallback?.onUserProfileClick(item.actingUserId)
                        }
                    } else if (item.event == EventType.REJECT.event) {
                        // REJECT shows the toast, then the feed: home's own when home hosts the
                        // list, else home opened on its feed in place of this screen.
                        Toast.makeText(requireContext(), resources.getString(R.string.qp_notification_video_no_more), Toast.LENGTH_LONG).show()
                        (activity as? HomeCallbackListener)?.redirectToFeed() ?: run {
                            startActivity(Intent(Intent.ACTION_VIEW).setPackage(context?.packageName).putExtra("post_to_feed", true)
                                .setData(Uri.parse(getString(R.string.qp_presentation_scheme_home).getRedirectionUri(configManager.value.configModel.appContext))))
                            activity?.finish()
                        }
                    } else if (item.event == EventType.USER_INACTIVE.event) {
                        // USER_INACTIVE clears stored user data in a coroutine, opens the sign-up
                        // deep link in a new task, and finishAffinity closes this activity and
                        // those below it in the task.
                        lifecycleScope.launch {
                            viewModel.saveUserDetails()
                        }
                        val intent =
                            Intent(Intent.ACTION_VIEW).setPackage(context?.packageName)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        val url =
                            context?.getString(R.string.qp_presentation_scheme_sign_up)
                                ?.let { it.getRedirectionUri(configManager.value.configModel.appContext) }
                        intent.data = Uri.parse(url)
                        context?.startActivity(intent)
                        activity?.finishAffinity()

                    } else if (item.event == EventType.INACTIVE.event) {
                        // INACTIVE shows a CommonDialog with the unavailable message and an OK
                        // button; nothing is shown if the activity is gone.
                        val dialogData = CommonDialog(
                            null,
                            resources.getString(R.string.qp_common_video_unavailable),
                            resources.getString(R.string.qp_common_ok),
                            null,
                            null,
                            null,
                            false,
                            true
                        )
                        activity?.supportFragmentManager?.let { dialogData.show(it, "TAG") }
                    } else {
                        // Any other non-empty event opens a video, passing assetId as VIDEO_ID and
                        // userId as USER_ID.
                        val videoId = item.assetId
                        val seriesId = item.userId
                        val intent = Intent(Intent.ACTION_VIEW).setPackage(context?.packageName)
                        // DataHolder.isVerticalPlayer picks the vertical timeline scheme, tagged
                        // from=DEEPLINK_VIDEO, or else the video detail scheme.
                        if (DataHolder.isVerticalPlayer) {
                            var videoInfoScheme =
                                getString(R.string.qp_presentation_scheme_timeline_vertical)
                            intent.data = Uri.parse(
                                videoInfoScheme.getRedirectionUri(configManager.value.configModel.appContext)
                            )
                            intent.putExtra("from", "DEEPLINK_VIDEO")
                        } else {
                            val videoInfoScheme =
                                getString(R.string.qp_presentation_scheme_video_detail)
                            intent.data = Uri.parse(
                                videoInfoScheme.getRedirectionUri(configManager.value.configModel.appContext)
                            )
                        }
                        // Both video routes share these extras and CLEAR_TOP.
                        intent.putExtra("VIDEO_ID", videoId)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .putExtra("USER_ID", seriesId)
                        context?.startActivity(intent)
                    }
                }
            }

            is IsReadNotificationViewState.Failure -> {
                binding?.qpNotificationProgressbar?.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * Loading shows the shimmer and makes the list INVISIBLE rather than GONE, so the list keeps
     * its layout space.
     */
    private fun onNotificationApiViewState(state: NotificationViewState) {
        when (state) {
            is NotificationViewState.Loading -> {
                binding?.qpNotificationCardShimmerView?.visibility = View.VISIBLE
                binding?.qpNotificationRecyclerView?.visibility = View.INVISIBLE
                binding?.qpNotificationCardShimmerView?.startShimmer()
            }

            is NotificationViewState.Failure -> {
                val throwable = state.throwable
                // Unreachable-host and connection errors are only logged, while other failures
                // show a generic toast; both paths end in showContent.
                if (throwable is UnknownHostException || throwable is ConnectException) {
                    Timber.e(throwable)
                } else {
                    showLongToast(getString(R.string.qp_common_generic_error_message))
                }

                showContent()
            }

            is NotificationViewState.Success -> {
                val item = state.notificationInfo.item
                // With a total of 12, the title becomes the notification title string followed by
                // " (12)".
                val str = " (${state.notificationInfo.total})"
                binding?.qpNotificationTextview?.text = getString(R.string.qp_notification_notification_title) + str
                // The no-items view follows whether data is empty, and the rows given to the
                // adapter come from item.
                if (state.notificationInfo.data.isNotEmpty()) {
                    binding?.qpNotificationNoItem?.visibility = View.GONE
                    adapter?.setDataList(item)
                } else {
                    binding?.qpNotificationNoItem?.visibility = View.VISIBLE
                }
                showContent()

            }
            else -> {}
        }
    }

    private fun setupBackButton() {
        // The back arrow shows only when the isShowBackButton argument is true; missing arguments
        // leave it hidden.
        if (arguments?.getBoolean("isShowBackButton", false) == true) {
            binding?.toolbarBackImage?.visibility = View.VISIBLE
            binding?.toolbarBackImage?.setOnClickListener(this::onBackButtonClick)
        } else {
            binding?.toolbarBackImage?.visibility = View.GONE
        }
    }


    /**
     * Reveals the list and stops the shimmer only if it is running, so calling this after an
     * offline start or twice does no harm.
     */
    private fun showContent() {
        binding?.qpNotificationCardShimmerView?.visibility = View.INVISIBLE
        binding?.qpNotificationRecyclerView?.visibility = View.VISIBLE
        if (binding?.qpNotificationCardShimmerView?.isShimmerStarted == true) {
            binding?.qpNotificationCardShimmerView?.stopShimmer()
        }
    }
    /**
     * The View parameter lets this be used as a click-listener method reference; the click is
     * handed to the activity's back handling.
     */
    private fun onBackButtonClick(view: View) {
        activity?.onBackPressed()
    }
}
