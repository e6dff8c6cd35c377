/*
 * Hosts the home screen: it inflates the bottom-bar layout, builds the navigation graph with a
 * start destination that depends on `DataHolder.isVerticalPlayer`, and routes bottom-bar clicks,
 * new intents and deep links to fragments, other activities or host callbacks on
 * `configModel.loginCallback`. Incoming links go through `handleDeepLinkIntent`. From there they
 * reach `handleDeepLinkUri` directly or after `resolveFirebaseDynamicLink`, and end in
 * `navigateToDeepLink` or an implicit intent to this package. Process-wide state lives in
 * `DataHolder` LiveData and flags, which this activity reads, pulses and resets. A network
 * callback is registered in `onCreate` and unregistered in `onDestroy`, where the activity also
 * drops its references. Interstitial ads are loaded on request and shown once loaded.
 */
package com.qp.home

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.PersistableBundle
import android.util.DisplayMetrics
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment

import com.app.usecase.config.ConfigManager
import com.app.usecase.constants.QPConstants
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.qp.analytics.HomeAnalyticsInteractor
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.LocaleUtil
import com.qp.base.presentation.utils.enableFullScreen
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.config.analytics.QPAnalyticsCallback
import com.qp.data.persistence.analytics.AnalyticsEvents
import com.qp.data.persistence.device.AndroidDeviceInformationStorage
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.di.homeModules
import com.qp.domain.entities.bottomBar.MenuItem
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.domain.entities.fcm.FirebaseTokenRequest
import com.qp.home.databinding.HomeActivityHomeBinding
import com.qp.presentation.activities.PermissionActivity
import com.qp.presentation.di.presentationUiModule
import com.qp.presentation.listeners.HomeCallbackListener
import com.qp.presentation.networkImage.FrescoInitializer
import com.qp.presentation.utils.BaseActivity
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.PostContentDataHolder
import com.qp.presentation.utils.enums.UGCType
import com.qp.presentation.utils.extensions.dialogInLoginSignupCase
import com.qp.presentation.utils.extensions.dialogVerifyPhoneNumber
import com.qp.presentation.utils.extensions.isEnableDisableVerticalCreator
import com.qp.presentation.utils.extensions.isNetworkAvailable
import com.qp.viewModel.HomeViewModel
import com.qp.viewState.FirebaseViewState

import home.coroutines.uploadFirebaseToken
import home.coroutines.loadInitialData
import home.coroutines.trackScreenLoad
import home.coroutines.reportScreenView

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

import timber.log.Timber

/**
 * Besides the activity role, it implements `HomeCallbackListener` so fragments can ask it to
 * switch screens, and `LifecycleObserver` so it can be added to the process lifecycle in
 * `onCreate`.
 */
class HomeActivity : BaseActivity(), HomeCallbackListener, LifecycleObserver {
    /**
     * Set in `onCreate` and cleared in `onDestroy`, so every later use goes through a safe call.
     */
    private var binding: HomeActivityHomeBinding? = null
    /**
     * Only assigned inside `navigateToDeepLink`, not by `onCreate`, so it stays null until the
     * first deep-link navigation.
     */
    private var navController: NavController? = null
    /**
     * Starts false; the first `redirectToMyProfile` navigates by deep link and flips it, and later
     * calls try to pop back to the profile destination first.
     */
    private var profileRedirectPending = false

    private var interstitialAd: InterstitialAd? = null
    /**
     * Guards against asking for a second ad while one is loading; cleared by both load callbacks.
     */
    private var adLoading: Boolean = false

    internal var firebaseAnalytics: FirebaseAnalytics? = null
    internal var homeAnalyticsCallback: QPAnalyticsCallback? = null

    private val userStorage: UserStorage by inject()

    /**
     * Runs at construction, before `onCreate` and `attachBaseContext`, so the injected fields
     * below can be resolved as soon as they are first read.
     */
    init {
        loadKoinModules(presentationUiModule + homeModules)
    }

    /**
     * Starts true, so `redirectToFeed` pops back to the feed; the first bottom-bar click sets it
     * false to force one deep-link navigation to the feed.
     */
    private var feedLaunched = true

    val userDataInfo: UserStorage
        get() = userStorage

    private val homeViewModel: HomeViewModel by viewModel()
    /**
     * Resolved lazily with the `config_module` qualifier; the `Lazy` itself is also handed to the
     * login and phone-verification dialogs.
     */
    private val configManagerLazy: Lazy<ConfigManager> =
        KoinJavaComponent.inject<ConfigManager>(ConfigManager::class.java, named("config_module"))
    internal val configManager: ConfigManager by configManagerLazy
    private val configStorage: ConfigStorage by inject()
    internal val analyticsInteractor: HomeAnalyticsInteractor by inject()

    /**
     * Looked up by the "CUSTOMISED" key in `redirectToParentUri`.
     */
    internal val menuItems = mutableMapOf<String, MenuItem>()

    /**
     * Separates the medium from its value in deep-link payloads such as "hashtag=dance"; see
     * `handleDeepLinkUri`.
     */
    private val keyValueSeparator = "="

    internal val deviceInformationStorage: AndroidDeviceInformationStorage by KoinJavaComponent.inject<AndroidDeviceInformationStorage>(
        AndroidDeviceInformationStorage::class.java,
        named("device_information")
    )

    /**
     * Nullable so `onDestroy` can drop it after unregistering; registration and unregistration
     * both go through `let`.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                Timber.d("ConnectivityManager -> Internet Available")
                // The callback arrives on a connectivity thread, so the LiveData is written from
                // the main dispatcher.
                lifecycleScope.launch(Dispatchers.Main) {
                    // Pulse the network update flag so observers can refresh
                    DataHolder.networkUpdateObserver.value = true
                    // Setting true and then false means each reconnection yields a fresh true
                    // emission, even when the previous pulse was never observed as false.
                    delay(10)
                    DataHolder.networkUpdateObserver.value = false
                }
            }

            override fun onLost(network: Network) {
                // The loss toast is only shown when the app itself is the launch type.
                if (configManager.configModel.launchType == QPConstants.LaunchType.APP) {
                    DialogUtil.showToast(
                        this@HomeActivity,
                        this@HomeActivity.getString(R.string.qp_common_network_error)
                    )
                    Timber.d("ConnectivityManager -> Internet Lost")
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fresco must be set up before any image view is inflated, so this runs before the
        // binding; the check avoids initializing twice when the host already did.
        if (!Fresco.hasBeenInitialized()) {
            FrescoInitializer.initialize(WeakReference(this.application), false)
        }

        configManager.configModel.qpAnalyticsCallback?.let { callback ->
            homeAnalyticsCallback = callback
        }

        binding = com.qp.home.databinding.HomeActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        enableFullScreen(binding!!.root, null)

        // The first item always sets `feedLaunched` false before `redirectToFeed`, so a tap always
        // navigates to the feed by deep link rather than only popping the back stack.
        binding?.navView?.firstItem?.setOnClickListener {
            ViewInstrumentation.onClick(it)
            feedLaunched = false
            redirectToFeed()
            lifecycleScope.launch {
                reportScreenView(this@HomeActivity, "HomeFeed")
            }
        }

        // The second, fourth and fifth items only forward the tap to host callbacks; if
        // `loginCallback` is null, the tap does nothing.
        binding?.navView?.secondItem?.setOnClickListener {
            ViewInstrumentation.onClick(it)

            configManager.configModel.loginCallback?.onPlayClick()
        }

        binding?.navView?.thirdItem?.setOnClickListener {
            ViewInstrumentation.onClick(it)
            openCreator()

        }

        binding?.navView?.fourItem?.setOnClickListener {
            ViewInstrumentation.onClick(it)
            configManager.configModel.loginCallback?.onConnectClick()
        }

        binding?.navView?.fiveItem?.setOnClickListener {
            ViewInstrumentation.onClick(it)
            configManager.configModel.loginCallback?.onShopClick()
        }

        var connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // From API 24 the callback follows the system default network; older versions register
        // with a request that needs internet capability. Either way, the same callback object is
        // later unregistered in `onDestroy`.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            networkCallback?.let { connectivityManager.registerDefaultNetworkCallback(it) }
        } else {
            val builder = NetworkRequest.Builder()
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            val request = builder.build()
            networkCallback?.let { connectivityManager.registerNetworkCallback(request, it) }
        }

        // Runs before the graph is set, so links are parsed and stored (or sent to other
        // activities) here, while in-graph navigation waits for `navigateToDeepLink`.
        handleDeepLinkIntent(intent)

        // This `navController` is a local value that shadows the field; the field stays null here.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment

        val inflater = navHostFragment.navController.navInflater
        val navGraph = inflater.inflate(R.navigation.home_navigation)
        val navController = navHostFragment.navController

        // The graph is inflated by hand so that the start destination can be picked at runtime:
        // vertical feed or regular feed.
        val startingDestination =
            if (DataHolder.isVerticalPlayer) R.id.verticalFeed else R.id.feed
        navGraph.setStartDestination(startingDestination)
        navController.graph = navGraph
        // A host that asked for launchCreator lands on the creator.
        if (configManager.configModel.isEnableCreatorLaunch) openCreator()

        val displayMetrics = DisplayMetrics()
        // The screen width in pixels is stored globally for other screens to read from
        // `DataHolder`.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics)

        DataHolder.deviceWidth = displayMetrics.widthPixels

        MobileAds.initialize(this) { initializationStatus -> }

        // The test-device list is set through the global request configuration, so it applies to
        // every later ad request, including the interstitial loads below.
        var configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(listOf("d426087524794af6"))
            .build()

        MobileAds.setRequestConfiguration(configuration)

        // At this point no ad is loading and none is held, so this only sets the flag; no load
        // request is issued here.
        if (!adLoading && interstitialAd == null) {
            adLoading = true
        }

        // Registers this activity with the whole app process, so `onBackground` fires when every
        // activity of the app is stopped, not just this one.
        ProcessLifecycleOwner.get()
            .lifecycle
            .addObserver(this)

        firebaseAnalytics = configManager.configModel.firebaseAnalytics

        // Initial data loading and screen-load tracking run as separate coroutines tied to the
        // activity lifecycle, so both are cancelled when it is destroyed.
        lifecycleScope.launch {
            loadInitialData(this@HomeActivity)
        }

        lifecycleScope.launch {
            trackScreenLoad(this@HomeActivity)
        }

        observeCloseSdk()
    }

    private fun observeCloseSdk() {
        // `closeQPSDK` is shared LiveData; when it turns true, this activity finishes, and the
        // value is reset so later observers do not see a stale true.
        DataHolder.closeQPSDK.observe(
            this,
            { isClosed ->
                if (!isDestroyed && isClosed) {
                    ProcessLifecycleOwner.get().lifecycleScope.launch {
                        // The reset waits 200 ms before writing false.
                        delay(200)
                        DataHolder.closeQPSDK.value = false
                    }
                    finish()
                }
            }
        )
    }

    override fun attachBaseContext(newBase: Context) {
        // The language override must be applied before `super.attachBaseContext`, because an
        // override configuration cannot be applied once resources have been created.
        // `configManager` resolves here thanks to the modules loaded in `init`.
        val localizedContext =
            LocaleUtil.setLocalizedConfiguration(configManager.configModel.language)
        applyOverrideConfiguration(localizedContext)
        super.attachBaseContext(newBase)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // The first matching branch wins, so order is priority. For example, an intent carrying
        // both "post_to_feed" and "creator_fragment" only redirects to the feed. An intent with no
        // matching extra, an empty data string and no "deeplink" extra also goes to the feed, and
        // any other reaches `handleDeepLinkIntent`.
        when {
            intent?.getBooleanExtra("post_to_feed", false) == true -> {
                redirectToFeed()
            }
            intent?.getBooleanExtra("my_profile_fragment", false) == true -> {
                // "my_profile_fragment" opens the profile through `redirectToMyProfile`.
                redirectToMyProfile()
            }
            intent?.getBooleanExtra("creator_fragment", false) == true -> {
                openCreator()
            }
            intent?.getBooleanExtra("soundTracks", false) == true -> {
                binding?.navView?.secondItem?.performClick()
            }
            intent?.getStringExtra("from") == "rewards_discover_redirection" -> {
                navigateToDeepLink(
                    resources.getString(R.string.qp_presentation_deeplink_discover_internal)
                )
            }
            intent?.getStringExtra("from") == "rewards_feed_redirection" -> {
                redirectToFeed()
            }
            intent?.getStringExtra("from") == "rewards_creator_redirection" -> {
                openCreator()
            }
            intent?.getStringExtra("from") == "communityAccess" -> {
                redirectToFeed()
            }
            intent?.dataString.isNullOrEmpty() && intent?.getStringExtra("deeplink").isNullOrEmpty() -> {
                redirectToFeed()
            }
            else -> {
                handleDeepLinkIntent(intent)
            }
        }
    }
    public override fun onPause() {
        super.onPause()
    }
    /**
     * Threshold in KB for the saved state; it is compared against bytes after multiplying by 1024.
     */
    private val maxBundleSizeKb = 300

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Used when persistent state is requested: everything written by `super` into `outState`
        // is dropped.
        outState.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The bundle is written into a temporary `Parcel` to measure it; `dataSize` returns bytes,
        // and the parcel is recycled in `finally` even if writing throws.
        val parcel = Parcel.obtain()
        val totalBytes: Int = try {
            parcel.writeBundle(outState)
            parcel.dataSize()
        } finally {
            parcel.recycle()
        }

        // Clears the whole bundle once it reaches 300 * 1024 = 307,200 bytes. For example, a
        // 310,000-byte state is dropped entirely and a 200,000-byte state is kept as-is.
        if (totalBytes.toLong() >= maxBundleSizeKb * 1024) {
            outState.clear()
        }
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume because login state and config may have changed while another
        // screen was in front.
        val resultCheckStatus = isEnableDisableVerticalCreator(
            configStorage.configResponse,
            configManager.configModel,
            userDataInfo
        )

        // The creator tab shows only for full UGC; any other result hides it with `GONE`, so it
        // takes no space in the bar.
        if (UGCType.FULL_UGC == resultCheckStatus) {
            binding?.navView?.thirdItem?.visibility = View.VISIBLE
        } else {
            binding?.navView?.thirdItem?.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // `isFinishing` separates a real exit, which clears SDK validation, from a configuration
        // recreation, which keeps it.
        if (isFinishing) {
            DataHolder.isSDKValidated = false
            configManager.configModel.loginCallback?.onSdkExit()
        } else {
            Timber.d("Home Activity is re-creating")
        }
        // `scrollFeed` is cleared on every destroy, recreation included.
        DataHolder.scrollFeed.value = false

        // To unregister the network callback
        val cm =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Unregistering a callback that is not registered throws, so the call is wrapped in
        // try/catch and the failure is only printed.
        try {
            networkCallback?.let { cm.unregisterNetworkCallback(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        // To Release binding
        binding?.unbind()
        binding = null

        // To Release Navcontroller
        navController = null

        // To Release Contexts and information
        homeAnalyticsCallback = null
        firebaseAnalytics = null

        // Release ad
        interstitialAd = null

        // Release networkCallback
        networkCallback = null

        //Null the Context on a real exit; a recreated home and the SDK's other screens still use it
        if (isFinishing) configManager.configModel.appContext = null

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    // To redirect the player into the feed
    override fun redirectToFeed() {
        // First path: `feedLaunched` false, so navigate to the vertical or regular feed deep link
        // and set it true. Later path: pop back to the feed destination, inclusive false so the
        // feed itself stays. The pop is skipped while the `navController` field is still null.
        // Both paths ask the feed to scroll by setting `scrollFeed` true.
        if (feedLaunched.not()) {
            feedLaunched = feedLaunched.not()
            if (DataHolder.isVerticalPlayer) {
                navigateToDeepLink(
                    resources.getString(R.string.qp_presentation_deeplink_vertical_feed_internal)
                )
            } else {
                navigateToDeepLink(
                    resources.getString(R.string.qp_presentation_deeplink_feed_internal)
                )
            }
            DataHolder.scrollFeed.value = true
        } else {
            if (navController != null) {
                if (DataHolder.isVerticalPlayer) {
                    navController?.popBackStack(R.id.verticalFeed, false)
                } else {
                    navController?.popBackStack(R.id.feed, false)
                }
            }
            DataHolder.scrollFeed.value = true
        }
    }

    override fun redirectToMyProfile() {
        // With the built-in profile, the user must be logged in and online before navigating.
        // Otherwise the host's profile callback gets the user id, with a missing id passed as an
        // empty string.
        if (configManager.configModel.isDefaultProfile) {
            if (userDataInfo.userDataInfo?.isUserLoggedIn == true) {
                if (isNetworkAvailable()) {
                    if (profileRedirectPending.not()) {
                        profileRedirectPending = profileRedirectPending.not()
                        navigateToDeepLink(
                            resources.getString(R.string.qp_presentation_deeplink_my_profile_internal)
                        )
                    } else {
                        // `popBackStack` returns false when the profile is not on the back stack,
                        // and only then is it opened again through the deep link.
                        if (navController?.popBackStack(R.id.profile, false) == false) {
                            navigateToDeepLink(
                                resources.getString(R.string.qp_presentation_deeplink_my_profile_internal)
                            )
                        }
                    }
                } else {
                    DialogUtil.showToast(this, resources.getString(R.string.qp_common_network_error))
                }
            } else {
                // A guest user gets the login or sign-up dialog instead of the profile.
                dialogInLoginSignupCase(
                    configManagerLazy,
                    "Home"
                )
            }
        } else {
            configManager.configModel.loginCallback?.onUserProfileClick(userDataInfo.userDataInfo?.userId.orEmpty())
        }
    }

    // Opening discover
    override fun redirectToDiscover() {
        navigateToDeepLink(
            resources.getString(R.string.qp_presentation_deeplink_discover_internal)
        )
    }

    override fun redirectToCreator() {
        openCreator()
    }

    override fun redirectToParentUri() {
        // Opens the "CUSTOMISED" menu item's URI with an implicit view intent limited to this
        // app's own package.
        val uri = menuItems.get("CUSTOMISED")?.uriAction
        val intent: Intent = Intent(
            Intent.ACTION_VIEW
        )
            .setPackage(packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(Uri.parse(uri))
        // `resolveActivity` is checked first, because starting an intent that no activity in the
        // package handles would throw.
        val canStartActivity: Boolean =
            packageManager.resolveActivity(intent, 0) != null

        if (canStartActivity) {
            startActivity(intent)
        } else {
            Timber.d("Not application to handle this URI.")
        }
    }

    /**
     * Shows the bottom menu; for a logged-in user with a non-empty FCM token, it also uploads that
     * token in a lifecycle-bound coroutine.
     */
    override fun refreshBottomBar(userStorage: UserStorage) {
        binding?.navView?.menu?.visibility = View.VISIBLE
        if (userStorage?.userDataInfo?.isUserLoggedIn == true) {
            val token = configManager.getFCMToken()
            if (token.isNotEmpty()) {
                lifecycleScope.launch {
                    uploadFirebaseToken(
                        context = this@HomeActivity,
                        fcmToken = token
                    )
                }
            }
        }
    }

    /**
     * Shows the held ad once. Dismissal or failure clears `interstitialAd`, so the same ad object
     * is never shown twice, and the next `showInterstitialAd` loads a fresh one.
     */
    internal fun showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                }

                override fun onAdShowedFullScreenContent() {}
            }
            interstitialAd?.show(this)
        } else if (!adLoading && interstitialAd == null) {
            adLoading = true
        }
    }

    override fun showInterstitialAd() {
        val interstitialAds = configStorage.configResponse?.adsData?.admob?.interstitialAds ?: return
        // A blank ad id skips the load entirely, so no callback runs and `adLoading` is left
        // unchanged.
        if (!interstitialAds.adId.isBlank()) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                interstitialAds.adId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        interstitialAd = null
                        adLoading = false
                        Timber.d("domain: " + adError.domain + ", code: " + adError.code + ", message: " + adError.message)
                    }

                    // A loaded ad is stored and shown at once through `showInterstitial`, with the
                    // loading flag cleared first.
                    override fun onAdLoaded(loadedAd: InterstitialAd) {
                        interstitialAd = loadedAd
                        adLoading = false
                        showInterstitial()
                    }
                }
            )
        }
    }

    private fun openCreator() {
        // Only a logged-in user with `inviteOnlyCreation` set reaches the creator. In an SDK
        // launch it opens the creator fragment in the graph; otherwise it starts
        // `PermissionActivity`. This path reports the "Creator" screen view and returns early; the
        // report below covers the cases where a login or phone-verification dialog was shown.
        val isLoggedIn = userDataInfo.userDataInfo?.isUserLoggedIn == true
        if (isLoggedIn) {
            if (userDataInfo.inviteOnlyCreation) {
                if (DataHolder.isVerticalPlayer) {
                    if (configManager.configModel.launchType == QPConstants.LaunchType.SDK) {
                        findNavController(R.id.nav_host_fragment_activity_home).navigate(R.id.creator)
                    } else {
                        val intent = Intent(this, PermissionActivity::class.java)
                        startActivity(intent)
                    }
                } else {
                    // The regular-feed path clears any pending post data before opening the
                    // creator; the vertical path keeps it.
                    PostContentDataHolder.clearData()
                    if (configManager.configModel.launchType == QPConstants.LaunchType.SDK) {
                        findNavController(R.id.nav_host_fragment_activity_home).navigate(R.id.creator)
                    } else {
                        val intent = Intent(this, PermissionActivity::class.java)
                        startActivity(intent)
                    }
                }
                lifecycleScope.launch {
                    reportScreenView(this@HomeActivity, "Creator")
                }
                return
            } else {
                dialogVerifyPhoneNumber(
                    configManagerLazy,
                    "Home"
                )
            }

        } else {
            dialogInLoginSignupCase(
                configManagerLazy, "Home"
            )
        }

        lifecycleScope.launch {
            reportScreenView(this@HomeActivity, "Creator")
        }
    }

    private fun navigateToDeepLink(deepLink: String) {
        // The field is refreshed from the nav host on every call; this is the only place it gets
        // set.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_home)
        val currentDestination = navController?.currentDestination?.id
        val uri = Uri.parse(deepLink)
        // The profile link is matched by string equality with the resource and handled by
        // destination id with a `USER_ID` argument, not by URI. A missing user id becomes "", and
        // the navigation is skipped if the profile is already showing.
        if (deepLink.equals(resources.getString(R.string.qp_presentation_deeplink_my_profile_internal))) {
            if (configManager.configModel.isDefaultProfile) {
                val args = bundleOf(
                    "USER_ID" to userStorage.userDataInfo?.userId.orEmpty()
                )
                if (currentDestination != R.id.profile) {
                    navController?.navigate(R.id.profile, args)
                }
            } else {
                configManager.configModel.loginCallback?.onUserProfileClick(userDataInfo.userDataInfo?.userId.orEmpty())
            }
        } else {
            // Other links navigate only when the current destination does not itself match the
            // URI, so tapping the link of the screen already shown does not push a duplicate.
            if (navController != null && navController?.currentDestination != null && navController?.currentDestination?.hasDeepLink(
                    uri
                ) == false
            ) {
                navController?.navigate(uri)
            }
        }
    }


    /**
     * Only acts in vertical-player mode. It reads the pending sub-feed video and clears it in the
     * config before building the intent, so each pending video is opened at most once. Null fields
     * become null extras.
     */
    private fun openVerticalSubFeed() {
        if (DataHolder.isVerticalPlayer) {
            val intent = Intent(Intent.ACTION_VIEW)
                .setPackage(packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse(
                getString(R.string.qp_presentation_scheme_timeline_vertical).getRedirectionUri(
                    configManager.configModel.appContext
                )
            )
            val subFeedVideo = configManager.configModel.subFeedVideo
            configManager.configModel.subFeedVideo = null
            intent.putExtra("from", "DEEPLINK_VIDEO")
            intent.putExtra("event_name", subFeedVideo?.eventType)
            intent.putExtra("source_name", subFeedVideo?.sourceName)
            intent.putExtra("id", subFeedVideo?.id)
            intent.putExtra("VIDEO_ID", subFeedVideo?.selectedVideoId)
            startActivity(intent)
        }
    }

    //HandleIntent
    private fun handleDeepLinkIntent(intent: Intent?) {
        // Links containing "data?" or "data/" are parsed locally, and anything else is treated as
        // a dynamic link. A local link is handled at once only if a guest or user access token
        // exists; otherwise it is stored in `configModel.deepLink` for later.
        val deepLink = intent?.getStringExtra("deeplink")
        if (!deepLink.isNullOrEmpty()) {
            if (deepLink.contains("data?") || deepLink.contains("data/")) {
                if (tokenStorage.value.guestAccessToken.isNullOrEmpty().not() || tokenStorage.value.userAccessToken.isNullOrEmpty()
                        .not()
                ) {
                    handleDeepLinkUri(deepLink)
                } else {
                    configManager.configModel.setDeepLink(deepLink)
                }
            } else {
                resolveFirebaseDynamicLink(deepLink)
            }
        } else {
            // Without a "deeplink" extra, a pending sub-feed video is opened only when the player
            // is vertical and the SDK is already validated.
            if (DataHolder.isVerticalPlayer) {
                if (DataHolder.isSDKValidated) {
                    if (configManager.configModel.subFeedVideo != null) {
                        openVerticalSubFeed()
                    }
                }
            }
        }
    }

    private fun handleDeepLinkUri(deepLink: String) {
        // Five characters are skipped past the marker, the length of both "data?" and "data/". The
        // medium is the text up to the first "=" or, failing that, the first "/". Example:
        // "…/data/hashtag/dance" leaves "hashtag/dance"; there is no "=", so the "/" at position 7
        // gives medium "hashtag" and the tag "dance".
        var index = deepLink.indexOf("data?", 0)
        if (index < 0) {
            index = deepLink.indexOf("data/", 0)
        }
        index += 5
        var uri = deepLink.substring(index, deepLink.length)
        var position = uri.indexOf(keyValueSeparator, 0)
        if (position < 0) {
            position = uri.indexOf("/", 0)
        }
        if (position < 0) return
        val medium = uri.substring(0, position)
        if (medium == QPConstants.MediumType.MEDIUM_VIDEO.type || medium == QPConstants.MediumType.MEDIUM_CONTENT.type) {
            if (DataHolder.isVerticalPlayer) {
                // For vertical-player video or content links, the link is not opened here. It is
                // stored in `configModel.deeplinkData`, with every "#" replaced by "?".
                uri = deepLink.replace("#", "?")
                configManager.configModel.deeplinkData = uri
            } else {
                // The square player opens the video detail screen, with the value passed as
                // "VIDEO_ID".
                val intent = Intent(Intent.ACTION_VIEW)
                    .setPackage(packageName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.parse(
                    getString(R.string.qp_presentation_scheme_video_detail).getRedirectionUri(
                        configManager.configModel.appContext
                    )
                )
                intent.putExtra("VIDEO_ID", uri.substring(position + 1))
                startActivity(intent)
            }
        } else if (medium == "hashtag" || medium == "hashtag_tite") {
            var destination = getString(R.string.qp_presentation_scheme_hashtag)
            destination = destination.getRedirectionUri(configManager.configModel.appContext)
            val intent = Intent(Intent.ACTION_VIEW)
                .setPackage(packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse(destination)
            // Everything after the separator is the value. For "hashtag=dance", position 7 gives
            // "dance", passed as the hashtag title.
            val tag = uri.substring(position + 1)
            intent.putExtra("hashtag_title", tag)
            startActivity(intent)
        } else if (medium == "challenge" || medium == "hashtag_id") {
            var destination = getString(R.string.qp_presentation_scheme_hashtag_challenge)
            destination = destination.getRedirectionUri(configManager.configModel.appContext)
            val intent = Intent(Intent.ACTION_VIEW)
                .setPackage(packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse(destination)
            // The challenge and hashtag-id media open the challenge screen and pass the value as
            // "hashtag_id".
            val tag = uri.substring(position + 1)
            intent.putExtra("hashtag_id", tag)
            startActivity(intent)
        }
    }

    /**
     * The listeners are registered with the activity, so Play Services removes them when the
     * activity stops. On success, the resolved link is used, or failing that the activity intent's
     * data string; an empty result is ignored.
     */
    private fun resolveFirebaseDynamicLink(link: String) {
        Firebase.dynamicLinks
            .getDynamicLink(Uri.parse(link))
            .addOnSuccessListener(this) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                with(pendingDynamicLinkData?.link ?: Uri.parse(intent?.dataString ?: "")) {
                    if (this@with.toString().isNotEmpty())
                        handleDeepLinkUri(this@with.toString())
                }
            }
            .addOnFailureListener(this) { e ->
                Timber.d(e, "getDynamicLink:onFailure")
            }
    }

    /**
     * Builds the token request from the FCM token, the given device id and the stored platform,
     * then hands it to the view model.
     */
    internal fun executeFCMToken(fcmToken: String, deviceId: String) =
        homeViewModel.setFirebaseToken(
            FirebaseTokenRequest(fcmToken, deviceId, deviceInformationStorage.platform)
        )

    internal fun onFCMTokenViewState(state: FirebaseViewState) {
        // Only success and failure are logged; any other view state is ignored.
        when (state) {
            is FirebaseViewState.Success -> Timber.e("FCM Token updated Success")
            is FirebaseViewState.Failure -> Timber.e("FCM Token updated Failure")
            else -> {}
        }
    }

    internal fun sendAnalyticsEvent(events: AnalyticsEvents) {
        // Events are sent only when analytics is enabled and the SDK is validated; otherwise they
        // are dropped.
        if (configManager.configModel.isAnalyticsEvents && configManager.configModel.isSDKValidated) {
            homeViewModel.analyticEvent(AnalyticsEventsRequest(events.eventName, events.params))
        }
    }

    /**
     * Runs when the whole app process moves to the background, through the `ProcessLifecycleOwner`
     * registration in `onCreate`.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
    }

}
