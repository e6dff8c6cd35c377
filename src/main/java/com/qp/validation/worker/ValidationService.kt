/*
 * Runs as a WorkManager coroutine worker that validates the SDK at startup and settles the user's
 * session state. doWork reads a secret key and an API key from its input data, then takes one of
 * two routes. When the config model holds auto-validation data, it checks the supplied user or
 * guest tokens and stores them. Otherwise it compares an "apiKey|vertical" fingerprint with the
 * one saved in TokenStorage to decide whether to keep the session, re-validate the keys with an
 * HMAC-signed request, or sign the user in automatically. Network results come back as flows from
 * ValidationViewModel, collected on fire-and-forget CoroutineScopes, and their handlers persist
 * data and report through the config model's loginCallback.
 */
package com.qp.validation.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.app.usecase.config.ConfigManager
import com.app.usecase.config.UserInfoAutoSignIn
import com.app.usecase.sign.signIn.UserAuthenticationInteractor
import com.google.gson.Gson
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.getHMACToken
import com.qp.config.login.QPSdkException
import com.qp.data.network.response.HttpException
import com.qp.data.network.status.HttpStatus
import com.qp.data.persistence.auth.TokenStorage
import com.qp.data.persistence.device.AndroidDeviceInformationStorage
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.APIError
import com.qp.domain.entities.feed.ClientTokenVerifyReq
import com.qp.domain.entities.feed.MetaIdsReqDto
import com.qp.domain.entities.profile.UserDataInfo
import com.qp.domain.entities.signin.SignInReq
import com.qp.domain.entities.userValidation.UserValidationRequest
import com.qp.validation.ClientTokenVerifyViewState
import com.qp.validation.ConfigViewState
import com.qp.validation.MetaIdsViewState
import com.qp.validation.ValidateUserViewState
import com.qp.validation.viewmodel.ValidationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * Worker whose doWork returns Result.success on every path, so callers learn the outcome only
 * through loginCallback, often after doWork has already returned.
 */
class ValidationService(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params),
    KoinComponent {

    /**
     * All persistence and network calls go through this Koin-injected view model, which is
     * resolved lazily on first use.
     */
    val viewModel: ValidationViewModel by inject()

    /**
     * Supplies the unique device id, app version and platform header that the validation and
     * sign-in requests send.
     */
    private val deviceInformationStorage: AndroidDeviceInformationStorage by KoinJavaComponent.inject<AndroidDeviceInformationStorage>(
        AndroidDeviceInformationStorage::class.java,
        named("device_information")
    )
    /**
     * Its configModel is shared state: it holds the auto-validation data, the auth-skip and
     * guest-launch flags, the auto-sign user details, the locale and the loginCallback that every
     * outcome is reported to.
     */
    private val configManager: ConfigManager by KoinJavaComponent.inject<ConfigManager>(
        ConfigManager::class.java,
        named("config_module")
    )
    /**
     * Both this field and the next resolve UserStorage from Koin without a qualifier. This one
     * records the invite-only flag after email sign-in, and the next one is read for the stored
     * access token and token type.
     */
    private val userStorage: UserStorage by inject()
    private val userDataStorage: UserStorage by KoinJavaComponent.inject<UserStorage>(UserStorage::class.java)
    private val configStorage: ConfigStorage by inject()
    /**
     * Assigned at the top of doWork, then read again by startAuthentication to build the saved
     * project key, so that method must not run before doWork.
     */
    private lateinit var apiKey: String
    /**
     * Stays null until the key-based flow copies it from the config model. Token verification,
     * sign-in and the forceLogin checks all read it, and each treats null as an empty token or as
     * "not forceLogin".
     */
    private var userInfoAutoSignIn: UserInfoAutoSignIn? = null
    /**
     * Holds the isLogin flag and the projectIdentifier fingerprint that the key-based flow
     * compares against.
     */
    private val tokenStorage: TokenStorage by KoinJavaComponent.inject<TokenStorage>(TokenStorage::class.java)

    // Player orientation captured during validation; written but never read back
    private var verticalFeed = false

    // Set when doWork reports init success before the forced-login token verification returns
    private var initReportedBeforeVerify = false

    /**
     * A missing input key becomes an empty string, and empty keys lead only to the failure
     * callback at the end of the key-based flow.
     */
    override suspend fun doWork(): Result {
        Timber.d("ValidationService is running now")
        val secretKey = inputData.getString("secretKey") ?: ""
        apiKey = inputData.getString("apiKey") ?: ""

        // Guest Launch Flow
        if (configManager.configModel.isEnableGuestLaunch) {
            // Guest launch replaces any auto-sign details with an empty UserInfoAutoSignIn before
            // either flow reads them, so no user token is carried into the session.
            configManager.configModel.userDetailForAutoSign = UserInfoAutoSignIn()
        }

        // The let runs on a nullable value, so the null check is inside. When there is no
        // auto-validation data, control falls through to the key-based flow below.
        configManager.configModel.autoValidationData?.data.let { data ->
            if (data != null) {
                // ── Auto-Validate Flow ────────────────────────────────────────────────
                val userVal = data.userValidation
                val userInfo = data.userinfo
                userInfoAutoSignIn = configManager.configModel.userDetailForAutoSign
                val isValidationSuccessful = run {
                    // Checks run top-down, and the first failing one reports its message and
                    // yields false. The guest branch is taken only when both user tokens are
                    // absent. For example, userAccessToken "" with userRefreshToken null goes to
                    // the guest checks, while a present refresh token with an empty access token
                    // reaches the check further down instead.
                    when {
                        userVal == null -> {
                            reportError("User Validation is null or Empty")
                            false
                        }

                        userVal.clientId.isEmpty() -> {
                            reportError("client id is null or Empty")
                            false
                        }

                        userVal.userAccessToken.isNullOrEmpty() && userVal.userRefreshToken.isNullOrEmpty() -> {
                            // Both guest tokens must be present, and each missing one gets its own
                            // error message.
                            val guestAccess = userVal.guestAccessToken
                            val guestRefresh = userVal.guestRefreshToken
                            if (guestAccess.isNullOrEmpty() && guestRefresh.isNullOrEmpty()) {
                                reportError("guest token is null or Empty")
                                false
                            } else {
                                when {
                                    guestAccess.isNullOrEmpty() -> {
                                        reportError("guest access is null or Empty"); false
                                    }

                                    guestRefresh.isNullOrEmpty() -> {
                                        reportError("guest refresh token is null or Empty"); false
                                    }

                                    else -> {
                                        // A guest session is marked as not logged in. Later this
                                        // selects the guest access token to save and skips the
                                        // meta-ids fetch.
                                        tokenStorage.isLogin = false
                                        true
                                    }
                                }
                            }
                        }

                        userVal.userAccessToken.isNullOrEmpty() -> {
                            reportError("user access token is null or Empty"); false
                        }

                        userVal.userRefreshToken.isNullOrEmpty() -> {
                            reportError("user refresh token is null or Empty"); false
                        }

                        // User info is validated only when both user tokens are present. Each
                        // field must be non-empty, including the profile image URL.
                        userInfo == null -> { reportError("user Info is null or Empty"); false }
                        userInfo.userId.isEmpty() -> { reportError("user id is null or Empty"); false }
                        userInfo.userName.isEmpty() -> { reportError("user name is null or Empty"); false }
                        userInfo.email.isEmpty() -> { reportError("user email is null or Empty"); false }
                        userInfo.profileImageUrl.isEmpty() -> { reportError("user icon is null or Empty"); false }
                        else -> {
                            // The user details are saved on the main dispatcher without waiting,
                            // and validation returns true at once.
                            tokenStorage.isLogin = true
                            CoroutineScope(Dispatchers.Main).launch {
                                viewModel.saveUserDetails(
                                    UserDataInfo(
                                        userInfo.userId,
                                        userInfo.userName,
                                        userInfo.userName,
                                        userInfo.email,
                                        userInfo.profileImageUrl,
                                        true,
                                        false
                                    )
                                )
                            }
                            true
                        }
                    }
                }

                // On failure, reportError has already sent onSdkInitSuccess(false), so nothing
                // more happens here.
                if (isValidationSuccessful) {
                    // Reads the tokens back from the config model so the access token that is
                    // saved matches the data that was just validated.
                    val result = configManager.configModel.autoValidationData?.data?.userValidation
                    // The session counts as valid only when the auto-sign access token equals the
                    // access token of the stored user; no stored user counts as an empty token.
                    val isSessionValid = userInfoAutoSignIn?.accessToken == userDataStorage.userDataInfo?.accessToken.orEmpty()
                    if (isSessionValid) {
                        configManager.configModel.authValidationSkip(true)
                        CoroutineScope(Dispatchers.Main).launch {
                            // Saves the user access token for a logged-in session and the guest
                            // access token otherwise, using the isLogin value set during
                            // validation above.
                            viewModel.saveAccessToken(
                                if (tokenStorage.isLogin) result?.userAccessToken.orEmpty()
                                else result?.guestAccessToken.orEmpty()
                            )
                        }
                        configManager.configModel.isSDKValidated = true
                        verticalFeed = DataHolder.isVerticalPlayer
                        // The config fetch runs in the background, and onConfigViewState stores
                        // the result once it succeeds.
                        CoroutineScope(Dispatchers.IO).launch {
                            executeConfig().collect { onConfigViewState(it) }
                        }

                        // Meta ids are fetched only for a full user login, never for a guest
                        // session.
                        if (tokenStorage.isLogin) {
                            CoroutineScope(Dispatchers.IO).launch {
                                executeMetaIds().collect { onMetaIdsViewState(it) }
                            }
                        }
                        completeInitialization(true)
                    } else {
                        // On a token mismatch, all stored user data is wiped before authentication
                        // restarts from the auto-sign details.
                        clearSession()
                        startAuthentication()
                    }
                }
                return Result.success()
            }
        }

        // ── Key-based Validation Flow ─────────────────────────────────────────────────
        userInfoAutoSignIn = configManager.configModel.userDetailForAutoSign
        if (secretKey.isNotEmpty() && apiKey.isNotEmpty()) {
            // The fingerprint joins the API key with the player orientation. For example, key
            // "abc" with a vertical player gives "abc|true", which startAuthentication saved on an
            // earlier run. A different key or a changed orientation fails the match and forces
            // re-validation.
            val triggerFactor = "$apiKey|${DataHolder.isVerticalPlayer}"
            if (triggerFactor == tokenStorage.projectIdentifier.orEmpty()) {
                if (tokenStorage.isLogin) {
                    if (configManager.configModel.isAuthSkip) {
                        // Reuse needs both the access token and its token type to match the stored
                        // user. Any difference clears the session and validates the keys again.
                        val skipConditionMeet =
                            userInfoAutoSignIn?.accessToken== userDataStorage.userDataInfo?.accessToken &&
                             userInfoAutoSignIn?.isProdToken== userDataStorage.userDataInfo?.tokenType
                        if (skipConditionMeet) {
                            verticalFeed = DataHolder.isVerticalPlayer
                            configManager.configModel.isSDKValidated = true
                            viewModel.saveLogin(true)
                            viewModel.saveCountry(configManager.configModel.country)
                            viewModel.saveLanguage(configManager.configModel.language)
                            CoroutineScope(Dispatchers.IO).launch {
                                executeConfig().collect { onConfigViewState(it) }
                            }
                            // A forced login with a token clears the session and verifies the
                            // token again. clearSession replaces only the config model's details,
                            // so this worker's userInfoAutoSignIn still holds the token to send.
                            // completeInitialization(true) is called without waiting for the
                            // verification.
                            if (userInfoAutoSignIn?.forceLogin == true &&
                                !userInfoAutoSignIn?.accessToken.isNullOrEmpty()
                            ) {
                                clearSession()
                                initReportedBeforeVerify = true
                                CoroutineScope(Dispatchers.IO).launch {
                                    executeVerifyClientToken().collect { onVerifyClientTokenViewState(it) }
                                }
                            }
                            completeInitialization(true)
                            return Result.success()
                        } else {
                            // Auth skip is enabled but the stored user differs, so the keys are
                            // validated from scratch and authentication follows on success.
                            clearSession()
                            CoroutineScope(Dispatchers.IO).launch {
                                executeValidateUser(secretKey, apiKey).collect { onUserValidationViewState(it) }
                            }
                            return Result.success()
                        }
                    } else {
                        // The user is logged in and auth skip is off, so the existing session is
                        // kept and reported as authenticated without any network validation.
                        verticalFeed = DataHolder.isVerticalPlayer
                        CoroutineScope(Dispatchers.Main).launch {
                            configManager.configModel.loginCallback?.onAppAuthSuccess(true)
                        }
                        CoroutineScope(Dispatchers.IO).launch {
                            executeConfig().collect { onConfigViewState(it) }
                        }
                        completeInitialization(true)
                        return Result.success()
                    }
                } else {
                    // This is the not-logged-in branch of a matching fingerprint. With auth skip,
                    // the keys are validated so that automatic sign-in can follow.
                    val isAutoSignValidation = configManager.configModel.isAuthSkip
                    if (isAutoSignValidation) {
                        clearSession()
                        CoroutineScope(Dispatchers.IO).launch {
                            executeValidateUser(secretKey, apiKey).collect { onUserValidationViewState(it) }
                        }
                        return Result.success()
                    } else {
                        // Without auth skip, the SDK is marked validated, the locale is saved,
                        // leftover user data is cleared and initialization completes without a
                        // login.
                        verticalFeed = DataHolder.isVerticalPlayer
                        configManager.configModel.isSDKValidated = true
                        viewModel.saveCountry(configManager.configModel.country)
                        viewModel.saveLanguage(configManager.configModel.language)
                        clearSession()

                        CoroutineScope(Dispatchers.IO).launch {
                            executeConfig().collect { onConfigViewState(it) }
                        }
                        completeInitialization(true)
                        return Result.success()
                    }
                }
            } else {
                // Project changed
                clearSession()
                // A changed project or orientation always wipes the session and validates the new
                // keys.
                CoroutineScope(Dispatchers.IO).launch {
                    executeValidateUser(secretKey, apiKey).collect { onUserValidationViewState(it) }
                }
                return Result.success()
            }
        } else {
            // Either key is missing, so only the failure callback is sent.
            val exception = QPSdkException("Exception", "API or Secret Key is null or Empty")
            CoroutineScope(Dispatchers.Main).launch {
                configManager.configModel.loginCallback?.onSdkInitSuccess(false, exception)
            }
            return Result.success()
        }
    }

    /**
     * Returns the view model's config flow, which the callers collect into onConfigViewState.
     */
    private fun executeConfig() = viewModel.getConfigData()

    /**
     * Builds the meta-ids request with all three flags set to true.
     */
    private fun executeMetaIds() = viewModel.getMetaIds(MetaIdsReqDto(true, true, true))

    /**
     * The millisecond timestamp string is used both in the HMAC and as a request field, so the
     * signed and sent values are identical. Null keys become empty strings.
     */
    private suspend fun executeValidateUser(secretKey: String?, apiKey: String?): StateFlow<*> {
        val deviceId = deviceInformationStorage.getUniqueIdentifier()
        val timestamp = System.currentTimeMillis().toString()
        val hmacToken = (apiKey ?: "").getHMACToken(timestamp, secretKey ?: "")
        val request = UserValidationRequest(
            hmacToken,
            deviceInformationStorage.appVersion,
            deviceInformationStorage.platformHeader,
            timestamp,
            deviceId,
            apiKey ?: ""
        )
        return viewModel.validateUser(request)
    }

    /**
     * Sends the auto-sign access token and its isProdToken value, with empty strings when the
     * details are null.
     */
    private fun executeVerifyClientToken() = viewModel.verifyClientToken(
        ClientTokenVerifyReq(userInfoAutoSignIn?.accessToken ?: "", userInfoAutoSignIn?.isProdToken ?: "")
    )

    /**
     * Only a successful response is persisted. Failure and any other state are just logged.
     */
    private fun onConfigViewState(state: ConfigViewState) {
        when (state) {
            is ConfigViewState.Success -> {
                configStorage.configResponse = state.response.configResultData
                Timber.e("Config %s", state.response.statusMessage)
            }

            is ConfigViewState.Failure -> Timber.e("Config Failure")
            else -> Timber.e("Config unknwon error")
        }
    }

    /**
     * Only success is logged. Every other state is ignored.
     */
    private fun onMetaIdsViewState(state: MetaIdsViewState) {
        if (state is MetaIdsViewState.Success) {
            CoroutineScope(Dispatchers.Main).launch {
                Timber.d("MetaIds %s", state)
            }
        }
    }

    /**
     * Takes Any? because executeValidateUser returns StateFlow<*>. States other than Success and
     * Failure, such as an initial value, are ignored.
     */
    private fun onUserValidationViewState(state: Any?) {
        if (state is ValidateUserViewState.Success) {
            // Only the DATA_FOUND status code counts as valid keys. After it, startAuthentication
            // runs, which also saves the project fingerprint compared on the next run.
            if (state.userValidation.statusCode == HttpStatus.DATA_FOUND.value) {
                val data = state.userValidation.data
                CoroutineScope(Dispatchers.IO).launch {
                    Timber.d("User validation %s", data)
                    viewModel.saveClientId(data.clientId)
                    viewModel.saveGuestToken(data.guestToken)
                    viewModel.saveRefreshAccessToken(data.accessToken)
                    viewModel.saveInitializationTime(System.currentTimeMillis())
                }
                configManager.configModel.isSDKValidated = true
                CoroutineScope(Dispatchers.IO).launch {
                    executeConfig().collect { onConfigViewState(it) }
                }
                startAuthentication()
            } else {
                // Any other status code in a successful response is reported as invalid keys.
                val exception = QPSdkException("Error", "API or Secret Key is not valid")
                CoroutineScope(Dispatchers.Main).launch {
                    configManager.configModel.loginCallback?.onSdkInitSuccess(false, exception)
                }
            }
        } else if (state is ValidateUserViewState.Failure) {
            val exception = QPSdkException("Error", state.throwable.message.orEmpty())
            CoroutineScope(Dispatchers.Main).launch {
                configManager.configModel.loginCallback?.onSdkInitSuccess(false, exception)
            }
        }
    }

    /**
     * Handles the result of verifying the auto-sign access token, both in the forceLogin path of
     * doWork and from startAuthentication.
     */
    private fun onVerifyClientTokenViewState(state: ClientTokenVerifyViewState) {
        if (state is ClientTokenVerifyViewState.Success) {
            val clientUserInfo = state.clientUserInfo
            if (clientUserInfo.statusCode == HttpStatus.DATA_FOUND.value) {
                viewModel.saveLogin(true)
                viewModel.saveAccessToken(clientUserInfo.userDetails.token)
                // Along with the profile, the auto-sign access token and isProdToken are stored,
                // which are the values the skip condition compares on later runs.
                viewModel.saveUserDetails(
                    UserDataInfo(
                        clientUserInfo.userDetails.userId,
                        clientUserInfo.userDetails.fullName,
                        clientUserInfo.userDetails.userName,
                        clientUserInfo.userDetails.email,
                        clientUserInfo.userDetails.profileImageUrl,
                        true,
                        false,
                        clientUserInfo.userDetails.accessType,
                        userInfoAutoSignIn?.accessToken,
                        userInfoAutoSignIn?.isProdToken
                    )
                )
                userDataStorage.inviteOnlyCreation = clientUserInfo.userDetails.creator
                CoroutineScope(Dispatchers.Main).launch {
                    configManager.configModel.loginCallback?.onAppAuthSuccess(true)
                }
                // When doWork reported init before the verification (forceLogin), it is already
                // complete. When no auto-sign details exist, nothing completes here.
                if (userInfoAutoSignIn != null && !initReportedBeforeVerify) {
                    // Passing false also saves the logged-in flag before reporting init success.
                    completeInitialization(false)
                }
            } else {
                val exception = QPSdkException("Error", "Unable to login user")
                CoroutineScope(Dispatchers.Main).launch {
                    configManager.configModel.loginCallback?.onAppAuthSuccess(false, exception)
                }
                if (userInfoAutoSignIn != null && !initReportedBeforeVerify) {
                    completeInitialization(true)
                }
            }
        } else if (state is ClientTokenVerifyViewState.Failure) {
            // For HTTP errors the raw body is parsed as an APIError only to log its status
            // message. Either kind of failure then completes initialization as before, without a
            // new login.
            if (state.throwable is HttpException) {
                val rawBody = (state.throwable as HttpException).rawBody
                Timber.d(runCatching { Gson().fromJson(rawBody?.charStream(), APIError::class.java)?.statusMessage }.getOrNull().orEmpty())
                if (userInfoAutoSignIn != null && !initReportedBeforeVerify) {
                    completeInitialization(true)
                }
            } else {
                Timber.d("Error -> Verify token failed")
                if (userInfoAutoSignIn != null && !initReportedBeforeVerify) {
                    completeInitialization(true)
                }
            }
        }
    }

    /**
     * Clears the stored session before verification, so a rejected token leaves the user logged
     * out.
     */
    private fun verifyClientToken() {
        clearSession()
        CoroutineScope(Dispatchers.IO).launch {
            executeVerifyClientToken().collect { onVerifyClientTokenViewState(it) }
        }
    }

    /**
     * With auth skip, an existing access token is verified, otherwise email and password sign in.
     * Without auth skip, or without credentials, only init success is reported. The project key is
     * saved synchronously at the end, before any launched work finishes.
     */
    private fun startAuthentication() {
        // Logic for automatic authentication if user details exist
        val isAutoSignValidation = configManager.configModel.isAuthSkip
        if (isAutoSignValidation) {
            CoroutineScope(Dispatchers.IO).launch {
                if (!userInfoAutoSignIn?.accessToken.isNullOrEmpty()) {
                    verifyClientToken()
                } else {
                    if (userInfoAutoSignIn?.email.isNullOrEmpty() || userInfoAutoSignIn?.password.isNullOrEmpty()) {
                        // Missing email or password is not an error: the session is cleared and
                        // the SDK still reports a successful init, but with no login.
                        clearSession()
                        CoroutineScope(Dispatchers.Main).launch {
                            configManager.configModel.loginCallback?.onSdkInitSuccess(true)
                        }
                    } else {
                        val request = SignInReq(
                            deviceType = deviceInformationStorage.platformHeader,
                            deviceId = deviceInformationStorage.getUniqueIdentifier(),
                            password = userInfoAutoSignIn?.password ?: "",
                            autoCreate = true,
                            email = userInfoAutoSignIn?.email ?: "",
                            fullName = userInfoAutoSignIn?.fullName ?: ""
                        )
                        // The sign-in result comes through a callback. Persisting happens only for
                        // a DATA_FOUND response, while the SDK init success callback fires in both
                        // cases.
                        UserAuthenticationInteractor().authenticateUser(request) { _, userSignInRes ->
                            if (userSignInRes != null && userSignInRes.statusCode == HttpStatus.DATA_FOUND.value) {
                                viewModel.saveLogin(isLoggedIn = true)
                                viewModel.saveAccessToken(userSignInRes.data.token)
                                viewModel.saveUserDetails(
                                    UserDataInfo(
                                        userId = userSignInRes.data.userid,
                                        fullName = userSignInRes.data.fullName,
                                        userName = userSignInRes.data.userName,
                                        email = userSignInRes.data.email,
                                        profileImageUrl = userSignInRes.data.profileImageUrl,
                                        isUserLoggedIn = true,
                                        false
                                    )
                                )
                                // A null creator value counts as false.
                                userStorage.inviteOnlyCreation = userSignInRes.data.creator == true
                            }
                            CoroutineScope(Dispatchers.Main).launch {
                                configManager.configModel.loginCallback?.onSdkInitSuccess(true)
                                // App authentication is reported separately from SDK init, as
                                // success only for a DATA_FOUND response and as an "Unable to
                                // login user" error otherwise.
                                if (userSignInRes != null && userSignInRes.statusCode == HttpStatus.DATA_FOUND.value) {
                                    configManager.configModel.loginCallback?.onAppAuthSuccess(true)
                                } else {
                                    configManager.configModel.loginCallback?.onAppAuthSuccess(
                                        false,
                                        QPSdkException(
                                            "Error",
                                            "Unable to login user"
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                configManager.configModel.loginCallback?.onSdkInitSuccess(true)
            }
        }
        // For example, key "abc" with a horizontal player stores "abc|false", the value doWork
        // compares with tokenStorage.projectIdentifier on the next run.
        viewModel.saveProjectKey("$apiKey|${DataHolder.isVerticalPlayer}")
    }

    /**
     * Every validation error ends in onSdkInitSuccess(false) on the main dispatcher, with the
     * message wrapped in a QPSdkException.
     */
    private fun reportError(msg: String) {
        val exception = QPSdkException("Exception", msg)
        CoroutineScope(Dispatchers.Main).launch {
            configManager.configModel.loginCallback?.onSdkInitSuccess(false, exception)
        }
    }

    /**
     * The argument tells whether a login is already stored. When it is false, the login flag is
     * also set before the SDK is marked validated and init success is reported.
     */
    private fun completeInitialization(wasAlreadyLoggedIn: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            if (!wasAlreadyLoggedIn) viewModel.saveLogin(true)
            configManager.configModel.isSDKValidated = true
            configManager.configModel.loginCallback?.onSdkInitSuccess(true)
        }
    }

    /**
     * Resets the login flag and the config model's auto-sign details, then removes the stored
     * user, block lists, draft post and refresh token. It does not touch the saved project key, so
     * the fingerprint survives a cleared session.
     */
    private fun clearSession() {
        viewModel.saveLogin(false)
        configManager.configModel.userDetailForAutoSign = UserInfoAutoSignIn()
        viewModel.removeUserDetails()
        viewModel.removeBlockedUser()
        viewModel.removeBlockByUser()
        viewModel.clearDraftPost()
        viewModel.clearUserRefreshToken()
    }
}
