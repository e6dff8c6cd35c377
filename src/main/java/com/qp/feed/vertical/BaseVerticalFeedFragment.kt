/*
 * Runs the SDK start-up handshake for a vertical video feed screen and reports the outcome to the
 * host app's login callback. validateSdk is the entry point: it checks either pre-supplied
 * validation data or the apiKey and secretKey intent extras, reuses a stored session when the
 * project identifier still matches, and otherwise performs HMAC-signed user validation. After
 * that, getConfigData stores the remote config and, for APP launch type, either drops the login
 * (auth skip) or chains meta-id loading into client token verification. Each step collects a
 * view-model flow inside lifecycleScope and ends in sdkValidated, showErrorDialog or
 * showInitError. The project key, login flag and userInfoAutoSignIn are shared state that links
 * one launch to the next.
 */
package com.qp.feed.vertical

import android.content.pm.ActivityInfo
import android.os.Build
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.app.usecase.config.ConfigManager
import com.app.usecase.config.UserInfoAutoSignIn
import com.app.usecase.constants.QPConstants
import com.google.gson.Gson
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.getHMACToken
import com.qp.config.login.QPSdkException
import com.qp.data.network.response.HttpException
import com.qp.data.network.status.HttpHeaderStatus
import com.qp.data.network.status.HttpStatus
import com.qp.data.persistence.auth.TokenStorage
import com.qp.data.persistence.device.AndroidDeviceInformationStorage
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.APIError
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.feed.ClientTokenVerifyReq
import com.qp.domain.entities.feed.MetaIdsReqDto
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.profile.UserDataInfo
import com.qp.domain.entities.userValidation.UserValidationRequest
import com.qp.presentation.R
import com.qp.presentation.utils.extensions.isNetworkAvailable
import com.qp.validation.ClientTokenVerifyViewState
import com.qp.validation.ConfigViewState
import com.qp.validation.MetaIdsViewState
import com.qp.validation.ValidateUserViewState
import com.qp.validation.viewmodel.ValidationViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * Open base class: subclasses override showErrorDialog, sdkVerified and checkFollowingVisibility
 * to show results, because the base versions do nothing.
 */
open class BaseVerticalFeedFragment : Fragment() {
    /**
     * Resolved lazily from Koin, so the storage is only looked up on first use of value, not when
     * the fragment is constructed.
     */
    val userDataInfo: Lazy<UserStorage> = KoinJavaComponent.inject(UserStorage::class.java)
    /**
     * Feed format this screen was validated for. It is set from DataHolder.isVerticalPlayer or
     * from the validation response, and handleConfigState compares it with
     * DataHolder.isVerticalPlayer before continuing the launch.
     */
    var vertical: Boolean = false
    /**
     * Fragment-scoped Koin view model; always read it through getValidationViewModel so the lazy
     * is resolved in one place.
     */
    private val validationViewModel: Lazy<ValidationViewModel> = viewModel()
    /**
     * The named qualifier must match the Koin definition, or resolution fails on first access to
     * value.
     */
    val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, qualifier = named("config_module"))
    /**
     * Uses the fragment's Koin get(), deferred until getConfigStorage is first called.
     */
    private val configStorage: Lazy<ConfigStorage> = lazy {
        get()
    }
    /**
     * Assigned only in validateSdk. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playerScreenCallback: PlayerScreenCallback
    /**
     * Holds the login flag and the stored project identifier that validateSdk compares against
     * "apiKey|isVerticalPlayer".
     */
    var tokenStorage: Lazy<TokenStorage> = KoinJavaComponent.inject(TokenStorage::class.java)

    /**
     * Resets the saved login, the auto-sign details, user details, block lists, draft post and
     * refresh token. startUserValidation calls it before a fresh validation so that no earlier
     * user's state survives into the new session.
     */
    private fun clearUserSession() {
        getValidationViewModel().saveLogin(false)
        configManager.value.configModel.userDetailForAutoSign = UserInfoAutoSignIn()
        getValidationViewModel().removeUserDetails()
        getValidationViewModel().removeBlockedUser()
        getValidationViewModel().removeBlockByUser()
        getValidationViewModel().clearDraftPost()
        getValidationViewModel().clearUserRefreshToken()
    }

    /**
     * Wraps a single notification item as a one-element feed list so it can go through the same
     * list-based code as a full feed.
     */
    fun createVideoDataUsingNotificationData(data: VideoInfo): List<VideoInfo> {
        return listOf(data)
    }

    /**
     * Returns a new list without every item whose videoId equals id. Example: ids [a, b, a] with
     * id a gives [b]; if no item matches, all items are kept.
     */
    fun filterCarouselFeed(
        id: String,
        feedVideo: List<VideoInfo>
    ): List<VideoInfo> {
        return feedVideo.filter { it.videoId != id }
    }

    /**
     * Single accessor that forces the lazy view model.
     */
    private fun getValidationViewModel(): ValidationViewModel {
        return validationViewModel.value
    }

    /**
     * Used only by handleValidationError, when the server reports BUSINESS_NOT_FOUND for an APP
     * launch.
     */
    private fun showDeactivatedError() {
        val errorMsg = resources.getString(R.string.qp_base_presentation_deactivate_msg)
        showErrorDialog(
            errorMsg,
            QPSdkException(HttpHeaderStatus.NOT_FOUND.value.toString(), errorMsg)
        )
    }

    fun getConfigStorage(): ConfigStorage {
        return configStorage.value
    }

    /**
     * showError decides whether a config failure is reported or passed over by continuing the
     * launch. fromInit suppresses the project-key save, the launch flow and the offline dialog, so
     * a call with fromInit true only stores the config.
     */
    fun getConfigData(showError: Boolean = false, fromInit: Boolean = false) {
        if (context?.isNetworkAvailable() == true) {
            // launchIn(this) starts the collection as a child of this lifecycle coroutine, so it
            // is cancelled with the lifecycle. Each call adds a new collector.
            lifecycleScope.launch {
                getValidationViewModel().getConfigData()
                    .onEach { viewState ->
                        handleConfigState(viewState, showError, fromInit)
                    }
                    .launchIn(this)
            }
        } else {
            // When offline during a fromInit call, nothing is reported and no config is fetched.
            if (!fromInit) {
                val errorMsg = resources.getString(R.string.qp_common_network_failure)
                showErrorDialog(
                    errorMsg,
                    QPSdkException(HttpHeaderStatus.NOT_FOUND.value.toString(), errorMsg)
                )
            }
        }
    }

    /**
     * Marks the active tab: full opacity plus the selected background. If the fragment has no
     * activity, the background is set to null.
     */
    fun selectedView(selectedTextView: TextView) {
        selectedTextView.alpha = 1.0F
        selectedTextView.background = activity?.let {
            ContextCompat.getDrawable(
                it, com.qp.feed.R.drawable.feed_for_you_following_selected_bg
            )
        }
    }

    /**
     * Opposite of selectedView: half opacity and the unselected background, or null if detached.
     */
    fun unSelectedView(unSelectedTextView: TextView) {
        unSelectedTextView.alpha = 0.5F
        unSelectedTextView.background = activity?.let {
            ContextCompat.getDrawable(
                it, com.qp.feed.R.drawable.feed_for_you_following_unselected_bg
            )
        }
    }

    /**
     * Hook that onVerifyClientTokenViewState calls with true once the client user has logged in.
     */
    open fun checkFollowingVisibility(login: Boolean) {

    }

    /**
     * Handles a config result. Success stores the config and, if fromInit is false, saves the
     * project key and runs the launch flow. Failure either reports the error (showError) or runs
     * the same launch flow anyway. Loading and other states are ignored.
     */
    private fun handleConfigState(viewState: ConfigViewState, showError: Boolean, fromInit: Boolean) {
        when (viewState) {
            is ConfigViewState.Success -> {
                val configStorage = getConfigStorage()
                // The config is stored before anything else, so later launch steps read fresh
                // config.
                configStorage.configResponse = viewState.response.configResultData
                if (!fromInit) {
                    lifecycleScope.launch {
                        // A mismatch between the format validated here and the player format stops
                        // the launch and shows the format error instead.
                        if (DataHolder.isVerticalPlayer != vertical) {
                            showErrorDialog(
                                resources.getString(R.string.qp_common_api_fail_message),
                                QPSdkException(
                                    "Error",
                                    "The project format created at the console doesn't match with your app format selection. Please choose the correct format"
                                )
                            )
                            return@launch
                        }
                        // The saved key has the form apiKey|isVerticalPlayer; for example, apiKey
                        // "abc" with a vertical player gives "abc|true". validateSdk compares this
                        // against the stored project identifier on the next start.
                        getValidationViewModel().saveProjectKey("${activity?.intent?.getStringExtra(
                            "apiKey").orEmpty()}|${DataHolder.isVerticalPlayer}")
                        // Only the APP launch type continues; every other launch type ends here
                        // without a callback.
                        when (configManager.value.configModel.launchType) {
                            QPConstants.LaunchType.APP -> {
                                // Auth skip logs out and reports init with isSkip true. Otherwise
                                // meta ids are loaded, which then triggers client token
                                // verification.
                                if (configManager.value.configModel.isAuthSkip) {
                                    getValidationViewModel().logout()
                                    handleSkipLoginForApp()
                                } else
                                    handleAppLaunch()
                            }
                            else -> {
                            }
                        }
                    }
                }
                // Logged at error level on every success.
                Timber.e("Config %s", viewState.response.statusMessage)
            }
            is ConfigViewState.Failure -> {
                // With showError set, only HttpException failures produce a message. Other
                // throwables are logged and nothing else happens.
                Timber.e("Config Failure")
                if (showError) {
                    val throwable = viewState.throwable
                    if (throwable is HttpException) {
                        val errorMsg = resources.getString(R.string.qp_common_api_fail_message)
                        // HTTP 401 is reported as an invalid access token, and the body is not
                        // parsed.
                        if (throwable.statusCode == 401) {
                            if (!fromInit) {
                                showErrorDialog(
                                    errorMsg,
                                    QPSdkException(
                                        "Exception",
                                        "Invalid access token"
                                    )
                                )
                            } else {
                                showInitError("Invalid access token")
                            }
                            return
                        }
                        // The error body is parsed as APIError, and its statusMessage becomes the
                        // reported error.
                        val gson = Gson()
                        val data = throwable.rawBody?.charStream()
                        val response: APIError? = try {
                            gson.fromJson(data, APIError::class.java)
                        } catch (ex: Exception) {
                            // A missing or non-JSON body reports the generic failure message.
                            APIError(errorMsg)
                        }
                        if (response != null) {
                            val error = response.statusMessage
                            // A null or blank statusMessage produces no dialog and no callback.
                            if (!error.isNullOrBlank()) {
                                if (!fromInit) {
                                    showErrorDialog(errorMsg, QPSdkException("Exception", error))
                                } else {
                                    showInitError(error)
                                }
                            }
                        }
                    }
                } else {
                    // Without showError, a config failure does not stop start-up: the project key
                    // is still saved and the same launch flow as on success runs.
                    if (!fromInit) {
                        lifecycleScope.launch {
                            if (DataHolder.isVerticalPlayer != vertical) {
                                showErrorDialog(
                                    resources.getString(R.string.qp_common_api_fail_message),
                                    QPSdkException(
                                        "Error",
                                        "The project format created at the console doesn't match with your app format selection. Please choose the correct format"
                                    )
                                )
                                return@launch
                            }
                            getValidationViewModel().saveProjectKey("${activity?.intent?.getStringExtra(
                                "apiKey").orEmpty()}|${DataHolder.isVerticalPlayer}")
                            when (configManager.value.configModel.launchType) {
                                QPConstants.LaunchType.APP -> {
                                    if (configManager.value.configModel.isAuthSkip) {
                                        getValidationViewModel().logout()
                                        handleSkipLoginForApp()
                                    } else
                                        handleAppLaunch()
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Auto-sign details captured in validateSdk from the config model. executeVerifyClientToken
     * and onVerifyClientTokenViewState read it later. It keeps its empty initial value when
     * validateSdk takes the pre-validated data path.
     */
    private var userInfoAutoSignIn = UserInfoAutoSignIn()
    /**
     * Hook called with true from sdkValidated and from validateSdk once validation succeeds with a
     * logged-in user.
     */
    open fun sdkVerified(isVerified: Boolean) {
        // Hook for subclasses.
    }

    /**
     * Reports a start-up error through onSdkInitSuccess(false, exception). With no login callback
     * set, the error is dropped silently.
     */
    private fun showInitError(error: String) {
        val exception =
            QPSdkException("Exception", error)
        if (configManager.value.configModel.loginCallback != null)
            configManager.value.configModel.loginCallback?.onSdkInitSuccess(false, exception)
    }

    /**
     * Entry point. If the config model has autoValidationData, its tokens and user info are
     * checked locally and no validation request is made. Otherwise the intent's apiKey and
     * secretKey decide between reusing the stored session and running full user validation.
     */
    fun validateSdk(playerScreenCallback: PlayerScreenCallback) {
        this.playerScreenCallback = playerScreenCallback
        // Orientation is locked to portrait on every API level except VERSION_CODES.O.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) activity?.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Guest launch clears any auto-sign user, so no client token is verified for a guest.
        if (configManager.value.configModel.isEnableGuestLaunch)
            configManager.value.configModel.userDetailForAutoSign = UserInfoAutoSignIn()
        val data = configManager.value.configModel.autoValidationData?.data
        if (data != null) {
            // Conditions are checked in order, and the first failure produces the error text; null
            // means the data is valid. Example: both user tokens empty and both guest tokens
            // present gives a guest session, with setLogin(false) and a null error.
            val error = when {
                data.userValidation == null -> {
                    "User Validation is null or Empty"
                }
                data.userValidation!!.clientId.isEmpty() -> {
                    "client id is null or Empty"
                }
                // When both user tokens are empty, the data is treated as a guest session and only
                // the guest tokens are checked. Otherwise it must be a complete user session.
                data.userValidation!!.userAccessToken.isNullOrEmpty() && data.userValidation!!.userRefreshToken.isNullOrEmpty() -> {
                    if (data.userValidation!!.guestAccessToken.isNullOrEmpty() && data.userValidation!!.guestRefreshToken.isNullOrEmpty()) {
                        "guest token is null or Empty"
                    } else {
                        if (data.userValidation!!.guestAccessToken.isNullOrEmpty()) {
                            "guest access is null or Empty"
                        } else {
                            if (data.userValidation!!.guestRefreshToken.isNullOrEmpty()) {
                                "guest refresh token is null or Empty"
                            } else {
                                tokenStorage.value.isLogin = false
                                null
                            }
                        }
                    }
                }
                else -> {
                    // A user session needs both user tokens plus a user info with non-empty id,
                    // name, email and profile image URL.
                    if (data.userValidation!!.userAccessToken.isNullOrEmpty()) {
                        "user access token is null or Empty"
                    } else {
                        if (data.userValidation!!.userRefreshToken.isNullOrEmpty()) {
                            "user refresh token is null or Empty"
                        } else if (data.userinfo == null) {
                            "user Info is null or Empty"
                        } else if (data.userinfo!!.userId.isEmpty()) {
                            "user id is null or Empty"
                        } else if (data.userinfo!!.userName.isEmpty()) {
                            "user name is null or Empty"
                        } else if (data.userinfo!!.email.isEmpty()) {
                            "user email is null or Empty"
                        } else if (data.userinfo!!.profileImageUrl.isEmpty()) {
                            "user icon is null or Empty"
                        } else {
                            // The login is marked both in token storage, synchronously, and
                            // through the view model, inside a coroutine.
                            tokenStorage.value.isLogin = true
                            lifecycleScope.launch {
                                getValidationViewModel().saveLogin(true)
                            }
                            null
                        }
                    }
                }
            }
            // Valid data skips auth validation, saves the client id and marks the SDK validated
            // before the config fetch.
            if (error.isNullOrEmpty()) {
                val userValidation = configManager.value.configModel.autoValidationData?.data?.userValidation
                configManager.value.configModel.authValidationSkip(true)
                lifecycleScope.launch {
                    userValidation?.let {
                        getValidationViewModel().saveClientId(it.clientId)
                    }
                }
                configManager.value.configModel.isSDKValidated = true
                // vertical is set before getConfigData, so the format check in handleConfigState
                // compares against the current player format.
                vertical = DataHolder.isVerticalPlayer
                // showError true with fromInit false: config failures are reported as dialogs, and
                // success continues into the launch flow.
                getConfigData(showError = true)
                // Only a logged-in user session triggers sdkVerified here; a guest session relies
                // on the config launch flow.
                if (tokenStorage.value.isLogin) {
                    lifecycleScope.launch {
                        sdkVerified(true)
                    }
                }
            } else {
                showInitError(error)
            }
        } else {
            // Missing extras become empty strings, which are then rejected by the isNotEmpty
            // checks.
            val secretKey = activity?.intent?.getStringExtra("secretKey").orEmpty()
            val apiKey = activity?.intent?.getStringExtra("apiKey").orEmpty()
            userInfoAutoSignIn = configManager.value.configModel.userDetailForAutoSign
            if (secretKey.isNotEmpty() && apiKey.isNotEmpty()) {
                // A match means the same apiKey and player format were set up before, so the
                // stored session can be reused. Any difference, including a changed format, forces
                // full validation.
                if ("$apiKey|${DataHolder.isVerticalPlayer}" == tokenStorage.value.projectIdentifier.orEmpty()) {
                    if (tokenStorage.value.isLogin) {
                        if (configManager.value.configModel.isAuthSkip) {
                            // Reuse is allowed only if the stored user's access token and token
                            // type equal the auto-sign details. A changed client token means full
                            // validation.
                            if (userInfoAutoSignIn.accessToken == userDataInfo.value.userDataInfo?.accessToken &&
                                userInfoAutoSignIn.isProdToken == userDataInfo.value.userDataInfo?.tokenType
                            ) {
                                vertical = DataHolder.isVerticalPlayer
                                configManager.value.configModel.isSDKValidated = true
                                getValidationViewModel().saveLogin(true)
                                getValidationViewModel().saveCountry(configManager.value.configModel.country)
                                getValidationViewModel().saveLanguage(configManager.value.configModel.language)
                                getConfigData(fromInit = true)
                                // With forceLogin and a token, the client token is verified again.
                                // sdkValidated(false) reports success right away, and the
                                // verification result then skips its own sdkValidated call.
                                if (userInfoAutoSignIn.forceLogin && userInfoAutoSignIn.accessToken.isNotEmpty()) verifyClientToken()
                                sdkValidated(false)
                            } else {
                                // The stored login belongs to a different client token, so the
                                // session is rebuilt through full validation.
                                startUserValidation(secretKey, apiKey)
                            }
                        } else {
                            // Logged in without auth skip: the launch flow runs directly from
                            // stored state, and the config is then refreshed with fromInit true,
                            // which only stores it.
                            vertical = DataHolder.isVerticalPlayer
                            configManager.value.configModel.isSDKValidated = true
                            getValidationViewModel().saveCountry(configManager.value.configModel.country)
                            getValidationViewModel().saveLanguage(configManager.value.configModel.language)
                            lifecycleScope.launch {
                                if (DataHolder.isVerticalPlayer != vertical) {
                                    showErrorDialog(
                                        resources.getString(R.string.qp_common_api_fail_message),
                                        QPSdkException(
                                            "Error",
                                            "The project format created at the console doesn't match with your app format selection. Please choose the correct format"
                                        )
                                    )
                                    return@launch
                                }
                                when (configManager.value.configModel.launchType) {
                                    QPConstants.LaunchType.APP -> {
                                        if (configManager.value.configModel.isAuthSkip) {
                                            getValidationViewModel().logout()
                                            handleSkipLoginForApp()
                                        } else
                                            handleAppLaunch()
                                    }
                                    else -> {
                                    }
                                }
                            }
                            getConfigData(fromInit = true)
                        }
                    } else {
                        // Not logged in: the same direct launch flow and quiet config refresh as
                        // the branch above.
                        vertical = DataHolder.isVerticalPlayer
                        configManager.value.configModel.isSDKValidated = true
                        getValidationViewModel().saveCountry(configManager.value.configModel.country)
                        getValidationViewModel().saveLanguage(configManager.value.configModel.language)
                        lifecycleScope.launch {
                            if (DataHolder.isVerticalPlayer != vertical) {
                                showErrorDialog(
                                    resources.getString(R.string.qp_common_api_fail_message),
                                    QPSdkException(
                                        "Error",
                                        "The project format created at the console doesn't match with your app format selection. Please choose the correct format"
                                    )
                                )
                                return@launch
                            }
                            when (configManager.value.configModel.launchType) {
                                QPConstants.LaunchType.APP -> {
                                    if (configManager.value.configModel.isAuthSkip) {
                                        getValidationViewModel().logout()
                                        handleSkipLoginForApp()
                                    } else
                                        handleAppLaunch()
                                }
                                else -> {
                                }
                            }
                        }
                        getConfigData(fromInit = true)
                    }
                } else {
                    // The project identifier differs from the stored one, so full validation runs.
                    startUserValidation(secretKey, apiKey)
                }
            } else {
                // With apiKey or secretKey missing, the error goes only to the login callback; no
                // dialog is shown.
                val exception =
                    QPSdkException("Exception", "API or Secret Key is null or Empty")
                if (configManager.value.configModel.loginCallback != null)
                    configManager.value.configModel.loginCallback?.onSdkInitSuccess(false, exception)
            }
        }
    }

    /**
     * Completes start-up for auth-skip APP launches with isSkip true, which also clears the saved
     * login.
     */
    private fun handleSkipLoginForApp() {
        lifecycleScope.launch {
            sdkValidated(true)
        }
    }

    /**
     * Hook for showing an error. In the base class errors routed here are not displayed.
     */
    open fun showErrorDialog(message: String, exception: QPSdkException) {
        // Hook for subclasses.
    }

    /**
     * Open so subclasses can supply different device information.
     */
    open fun getDeviceInformationStorage(): AndroidDeviceInformationStorage {
        return deviceInformationStorage.value
    }

    /**
     * Property initializers run in declaration order, but this lazy is only read through
     * getDeviceInformationStorage after construction, so its position below the getter is
     * harmless.
     */
    private val deviceInformationStorage: Lazy<AndroidDeviceInformationStorage> =
        KoinJavaComponent.inject(AndroidDeviceInformationStorage::class.java, qualifier = named("device_information"))

    /**
     * Requires network. The old session is cleared first, then the validation flow is collected
     * and each state is handled.
     */
    private fun startUserValidation(secretKey: String, apiKey: String) {
        if (context?.isNetworkAvailable() == true) {
            clearUserSession()
            lifecycleScope.launch {
                executeValidateUser(secretKey, apiKey)
                    .onEach { viewState ->
                        handleValidateUserState(viewState)
                    }
                    .launchIn(this)
            }
        } else {
            val errorMsg = resources.getString(R.string.qp_common_network_failure)
            showErrorDialog(errorMsg, QPSdkException(HttpHeaderStatus.REQUEST_FAILED.value.toString(), errorMsg))
        }
    }

    /**
     * One timestamp string is used both to build the HMAC token and as the request's timestamp
     * field, so both values come from a single clock reading.
     */
    private suspend fun executeValidateUser(secretKey: String, apiKey: String): Flow<ValidateUserViewState> {
        val uniqueIdentifier = getDeviceInformationStorage().getUniqueIdentifier()
        val timestamp = System.currentTimeMillis().toString()
        val token = apiKey.getHMACToken(timestamp, secretKey)
        val userValidationRequest = UserValidationRequest(
            token,
            getDeviceInformationStorage().appVersion,
            getDeviceInformationStorage().platformHeader,
            timestamp,
            uniqueIdentifier,
            apiKey
        )
        return getValidationViewModel().validateUser(userValidationRequest)
    }

    private fun handleValidateUserState(viewState: ValidateUserViewState) {
        when (viewState) {
            is ValidateUserViewState.Success -> {
                // Only a DATA_FOUND status counts as success; any other status code gets the
                // generic SDK failure dialog.
                if (viewState.userValidation.statusCode == HttpStatus.DATA_FOUND.value) {
                    val userValidationData = viewState.userValidation.data
                    // Stores the tokens, client id, locale settings, initialization time and the
                    // legal texts from the response. vertical takes the server's format here,
                    // which handleConfigState later compares with the player format.
                    lifecycleScope.launch {
                        getValidationViewModel().saveGuestToken(userValidationData.guestToken)
                        getValidationViewModel().saveRefreshAccessToken(userValidationData.accessToken)
                        getValidationViewModel().saveClientId(userValidationData.clientId)
                        getValidationViewModel().saveCountry(configManager.value.configModel.country)
                        getValidationViewModel().saveLanguage(configManager.value.configModel.language)
                        getValidationViewModel().saveInitializationTime(System.currentTimeMillis())
                        userDataInfo.value.isClosedCommunity = userValidationData.closedCommunity
                        DataHolder.termsAndConditions = userValidationData.termsAndConditions
                        DataHolder.aboutUs = userValidationData.aboutUs
                        DataHolder.privacyPolicy = userValidationData.privacyPolicy
                        userDataInfo.value.isClosedCommunity = userValidationData.closedCommunity
                        vertical = userValidationData.isVertical
                    }
                    configManager.value.configModel.isSDKValidated = true
                    // Default flags (showError false, fromInit false): the launch flow runs even
                    // if the config request fails.
                    getConfigData()
                } else {
                    val errorMsg = resources.getString(R.string.qp_common_sdk_failure)
                    showErrorDialog(
                        errorMsg,
                        QPSdkException(HttpHeaderStatus.NOT_FOUND.value.toString(), errorMsg)
                    )
                }
            }
            is ValidateUserViewState.Failure -> {
                // Failures are turned into dialogs by handleValidationError.
                handleValidationError(viewState.throwable)
            }
            else -> {
            }
        }
    }

    /**
     * APP launch chain: meta ids are loaded, and a Success result starts client token
     * verification.
     */
    private fun handleAppLaunch() {
        lifecycleScope.launch {
            executeMetaIds()
                .onEach { viewState ->
                    onMetaIdsViewState(viewState)
                }
                .launchIn(this)
        }
    }

    private fun executeMetaIds(): StateFlow<MetaIdsViewState> {
        return getValidationViewModel().getMetaIds(MetaIdsReqDto(true, true, true))
    }

    /**
     * Only Success moves on to verification; failure and loading states end the chain without a
     * callback.
     */
    private fun onMetaIdsViewState(viewState: MetaIdsViewState) {
        when (viewState) {
            is MetaIdsViewState.Success -> {
                lifecycleScope.launch {
                    verifyClientToken()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Collects the verification flow in lifecycleScope, and onVerifyClientTokenViewState handles
     * each state.
     */
    private fun verifyClientToken() {
        lifecycleScope.launch {
            executeVerifyClientToken()
                .onEach { viewState ->
                    onVerifyClientTokenViewState(viewState)
                }
                .launchIn(this)
        }
    }

    private fun executeVerifyClientToken(): MutableStateFlow<ClientTokenVerifyViewState> {
        // Built from the auto-sign details captured in validateSdk.
        val request = ClientTokenVerifyReq(userInfoAutoSignIn.accessToken, userInfoAutoSignIn.isProdToken)
        return getValidationViewModel().verifyClientToken(request)
    }

    /**
     * Reports the client login through onAppAuthSuccess. When forceLogin is false, this also
     * completes start-up through sdkValidated, because in that case validateSdk did not call it
     * earlier.
     */
    private fun onVerifyClientTokenViewState(viewState: ClientTokenVerifyViewState) {
        when (viewState) {
            is ClientTokenVerifyViewState.Success -> {
                val clientUserInfo = viewState.clientUserInfo
                // DATA_FOUND logs the user in, saves the server token and user details, and shows
                // the following tab.
                if (clientUserInfo.statusCode == HttpStatus.DATA_FOUND.value) {
                    getValidationViewModel().saveLogin(true)
                    getValidationViewModel().saveAccessToken(clientUserInfo.userDetails.token)
                    checkFollowingVisibility(true)
                    // The stored access token and token type are the client's own. validateSdk
                    // compares them on the next start to decide whether the session can be reused.
                    val info = UserDataInfo(
                        clientUserInfo.userDetails.userId,
                        clientUserInfo.userDetails.fullName,
                        clientUserInfo.userDetails.userName,
                        clientUserInfo.userDetails.email,
                        clientUserInfo.userDetails.profileImageUrl,
                        true,
                        false,
                        clientUserInfo.userDetails.accessType,
                        userInfoAutoSignIn.accessToken,
                        userInfoAutoSignIn.isProdToken
                    )
                    getValidationViewModel().saveUserDetails(info)
                    userDataInfo.value.inviteOnlyCreation = true
                    configManager.value.configModel.loginCallback?.onAppAuthSuccess(true)
                    if (!userInfoAutoSignIn.forceLogin) sdkValidated(false)
                } else {
                    val exception = QPSdkException("Error", "Unable to login user")
                    configManager.value.configModel.loginCallback?.onAppAuthSuccess(false, exception)
                    // A failed client login completes start-up with isSkip true, so the saved
                    // login is cleared.
                    if (!userInfoAutoSignIn.forceLogin) sdkValidated(true)
                }
            }
            is ClientTokenVerifyViewState.Failure -> {
                val throwable = viewState.throwable
                // The error body is parsed only for logging, and parse errors are caught. Every
                // failure still completes start-up with the login kept.
                if (throwable is HttpException) {
                    try {
                        val data = throwable.rawBody?.charStream()
                        val response: APIError? = Gson().fromJson(data, APIError::class.java)
                        Timber.d(response?.statusMessage ?: "")
                    } catch (ex: Exception) {
                        Timber.d(ex.message ?: "")
                    }
                    if (!userInfoAutoSignIn.forceLogin) sdkValidated(false)
                } else {
                    Timber.d("Error -> Verify token failed")
                    if (!userInfoAutoSignIn.forceLogin) sdkValidated(false)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Turns a validation failure into a dialog: the server's status code and message when the body
     * parses as BaseResponse, otherwise the throwable's message.
     */
    private fun handleValidationError(throwable: Throwable) {
        when (throwable) {
            is HttpException -> {
                val data = throwable.rawBody
                val gson = Gson()
                val response: BaseResponse? = try {
                    gson.fromJson(data?.charStream(), BaseResponse::class.java)
                } catch (ex: Exception) {
                    null
                }
                if (response != null) {
                    // The deactivated message is shown only for APP launch type with a
                    // BUSINESS_NOT_FOUND status; every other parsed status uses the generic
                    // dialog.
                    if (HttpStatus.BUSINESS_NOT_FOUND.value == response.statusCode && configManager.value.configModel.launchType == QPConstants.LaunchType.APP) {
                        showDeactivatedError()
                    } else {
                        val errorMsg = resources.getString(R.string.qp_common_api_fail_message)
                        showErrorDialog(errorMsg, QPSdkException(response.statusCode.toString(), response.statusMessage))
                    }
                } else {
                    val errorMsg = resources.getString(R.string.qp_common_api_fail_message)
                    // An unreadable or empty body falls back to the NOT_FOUND header status and
                    // the exception message.
                    showErrorDialog(errorMsg, QPSdkException(HttpHeaderStatus.NOT_FOUND.value.toString(), throwable.message.orEmpty()))
                }
            }
            else -> {
                val errorMsg = resources.getString(R.string.qp_common_api_fail_message)
                showErrorDialog(errorMsg, QPSdkException(HttpHeaderStatus.NOT_FOUND.value.toString(), throwable.message.toString()))
            }
        }
    }

    /**
     * Final step of every successful start-up path. isSkip true clears the saved login; either way
     * sdkVerified(true) runs and the host is sent onSdkInitSuccess(true, null).
     */
    fun sdkValidated(isSkip: Boolean) {
        if (isSkip) {
            lifecycleScope.launch {
                getValidationViewModel().saveLogin(false)
            }
        }
        sdkVerified(true)
        lifecycleScope.launch {
            configManager.value.configModel.loginCallback?.onSdkInitSuccess(true, null)
        }
    }
}
