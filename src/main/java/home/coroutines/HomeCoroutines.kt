/*
 * Work HomeActivity starts in its lifecycleScope: the FCM token upload, the start-up data and
 * events, and the screen-view events of the bottom bar. Each runs until it is done or the
 * activity is destroyed.
 */
package home.coroutines

import com.qp.home.HomeActivity

/**
 * Sends the signed-in user's FCM token with this device's id.
 */
suspend fun uploadFirebaseToken(context: HomeActivity, fcmToken: String) {
    context.executeFCMToken(fcmToken, context.deviceInformationStorage.getUniqueIdentifier())
        .collect { context.onFCMTokenViewState(it) }
}

/**
 * Takes the host's bottom-bar items, then reports the app launch.
 */
suspend fun loadInitialData(activity: HomeActivity) {
    activity.menuItems.putAll(activity.configManager.configModel.customNavigationMenu)
    activity.analyticsInteractor.sendAppLaunchEvent(activity.firebaseAnalytics) { event ->
        activity.homeAnalyticsCallback?.appLaunch(event)
        activity.sendAnalyticsEvent(event)
    }
}

/**
 * Reports the session that the loaded home screen starts.
 */
suspend fun trackScreenLoad(activity: HomeActivity) {
    activity.analyticsInteractor.sendAppSessionEvent(activity.firebaseAnalytics) { event ->
        activity.homeAnalyticsCallback?.appSession(event)
        activity.sendAnalyticsEvent(event)
    }
}

/**
 * Reports a bottom-bar tap that opened screenName.
 */
suspend fun reportScreenView(activity: HomeActivity, screenName: String) {
    val user = activity.userDataInfo.userDataInfo
    activity.analyticsInteractor.sendTabClickEvent(
        activity.firebaseAnalytics,
        screenName,
        "Home",
        screenName,
        "Home",
        user?.email.orEmpty(),
        user?.userName.orEmpty()
    ) { event ->
        activity.homeAnalyticsCallback?.tabClick(event)
        activity.sendAnalyticsEvent(event)
    }
}
