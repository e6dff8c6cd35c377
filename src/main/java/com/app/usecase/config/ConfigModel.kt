/*
 * Mutable settings holder that other components read for flags, callbacks, locale, ad parameters
 * and launch state. Most feature flags can be read publicly but set only privately, so callers
 * change them through the enable, disable and skip methods, each of which just copies its
 * argument. Callbacks, auto-validation data and the deeplink authority sit in private fields
 * behind get/set pairs whose setters take non-null values, so once assigned they cannot be cleared
 * back to null through this API. A few fields carry Gson SerializedName keys so that a parsed
 * configuration can fill them.
 */
package com.app.usecase.config

import android.content.Context
import android.util.Log
import com.app.usecase.constants.QPConstants
import com.app.usecase.utils.enums.VideoResizeMode
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.annotations.SerializedName
import com.qp.config.analytics.QPAnalyticsCallback
import com.qp.config.login.QPSDKCallBack
import com.qp.domain.entities.bottomBar.MenuItem
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.timeLine.SubFeedRequest

class ConfigModel {
    var deeplinkUri: String? = null
        /**
         * Only setDeepLink assigns this, so outside code can read it but cannot overwrite it
         * directly.
         */
        private set
    private var mDeeplinkAuthority: String? = null
    private var mValidationData: QPAutoValidation? = null
    var isSDKValidated: Boolean = false
    private var qpSDKCallBack: QPSDKCallBack? = null
    private var mQPAnalyticsCallback: QPAnalyticsCallback? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    var isAnalyticsEvents: Boolean = false
        private set
    var isDefaultShareDisabled: Boolean = false
        private set
    var isLogEnable: Boolean = false
    var isBottomBarEnable: Boolean = false
        private set
    var isAuthSkip: Boolean = false
        private set
    var isAuthValidationSkip: Boolean = false
        private set
    var isEnableBackButton: Boolean = false
        private set
    private var isParentIconEnable: Boolean = false
    var appContext: Context? = null
    var googleWebClientId: String? = null
    /**
     * Facebook and Google login start enabled, unlike most flags here, which start false.
     */
    var isFacebookLoginAndShareEnabled: Boolean = true
        private set
    var isGoogleLoginEnabled: Boolean = true
        private set

    @SerializedName(value = "environmentConfig")
    var environmentConfig: String? = null

    var currentVideo: VideoInfo? = null

    @SerializedName(value = "themeConfig")
    val themeConfig: ThemeConfig? = null
    var subFeedVideo: SubFeedRequest? = null
    var launchType: QPConstants.LaunchType = QPConstants.LaunchType.APP
    var draftId: Int? = null
    var userDetailForAutoSign: UserInfoAutoSignIn  = UserInfoAutoSignIn()
    var logLevel = Log.VERBOSE
    var isEnableCoachMark = true
    var isEnableCreator: Boolean = true
    /**
     * LinkedHashMap keeps the menu entries in insertion order when they are iterated.
     */
    var customNavigationMenu: Map<String, MenuItem> = LinkedHashMap()
    var isEnableGuestLaunch: Boolean = false
        private set
    var isEnableCreatorLaunch: Boolean = false
        private set
    var videoResizeMode: VideoResizeMode = VideoResizeMode.AUTO
    var minViewDurationForViewEvent = 1
    var language = "en"
    var country = ""
    var userType = QPConstants.UserType.AVOD
    /**
     * Each instance gets its own mutable map, and callers add ad parameters to it directly.
     */
    var adsCustomParams: HashMap<String, String> = HashMap()
    var carouselDetails: CarouselDetails? = null
    var deeplinkData: String = ""
    /**
     * Starts true, unlike the other privately set flags, and changes only through
     * enableDefaultProfile.
     */
    var isDefaultProfile: Boolean = true
        private set

    fun setDeepLink(uri: String) {
        this.deeplinkUri = uri
    }

    val deeplinkAuthority: String?
        get() = mDeeplinkAuthority

    fun setDeeplinkAuthority(deeplinkAuthority: String) {
        this.mDeeplinkAuthority = deeplinkAuthority
    }

    val autoValidationData: QPAutoValidation?
        get() = mValidationData

    fun setAutoValidation(autoValidation: QPAutoValidation) {
        this.mValidationData = autoValidation
    }

    val loginCallback: QPSDKCallBack?
        get() = qpSDKCallBack

    fun setLoginCallback(qpSDKCallBack: QPSDKCallBack) {
        this.qpSDKCallBack = qpSDKCallBack
    }

    val qpAnalyticsCallback: QPAnalyticsCallback?
        get() = this.mQPAnalyticsCallback

    fun setQPAnalyticsCallback(callback: QPAnalyticsCallback) {
        this.mQPAnalyticsCallback = callback
    }

    fun enableDefaultProfile(enable: Boolean) {
        isDefaultProfile = enable
    }

    fun enableBackButton(enable: Boolean) {
        this.isEnableBackButton = enable
    }

    fun authSkip(authSkip: Boolean) {
        this.isAuthSkip = authSkip
    }

    fun authValidationSkip(authSkip: Boolean) {
        this.isAuthValidationSkip = authSkip
    }

    fun enableBottomBar(enable: Boolean) {
        this.isBottomBarEnable = enable
    }

    fun enableAnalyticsEvents(enable: Boolean) {
        this.isAnalyticsEvents = enable
    }

    /**
     * The argument is stored as given, so passing true disables default sharing and passing false
     * restores it.
     */
    fun disableDefaultShare(disable: Boolean) {
        this.isDefaultShareDisabled = disable
    }

    /**
     * Calling this with no argument switches guest launch off, because the parameter defaults to
     * false.
     */
    fun setGuestUserEnable(isEnableGuestUser:Boolean = false){
        this.isEnableGuestLaunch = isEnableGuestUser
    }

    fun enableCreatorLaunch(isCreatorLaunch:Boolean){
        this.isEnableCreatorLaunch = isCreatorLaunch
    }

    fun enableFacebookLoginAndShare(enable: Boolean) {
        this.isFacebookLoginAndShareEnabled = enable
    }

    fun enableGoogleLogin(enable: Boolean) {
        this.isGoogleLoginEnabled = enable
    }

}
