/*
 * Validates the host's credentials at startup and decides where the user goes next. onCreate takes
 * one of two paths. If configModel already carries autoValidationData, it checks the tokens and
 * user fields locally. Otherwise it reads apiKey and secretKey from the intent, then either reuses
 * a stored session or clears it and starts a credential-validation job. The config, meta-id and
 * user-validation state handlers save results and hand off to launch(), which routes by launch
 * type and the auth-skip flag. configManager.configModel, DataHolder.isVerticalPlayer, the
 * verticalPlayer field and noLaunchFlag are shared across these steps. Every failure is reported
 * through loginCallback.onSdkInitSuccess(false, ...) before the activity finishes.
 */
package com.qp.validation

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.app.usecase.config.ConfigManager
import com.app.usecase.config.UserInfoAutoSignIn
import com.app.usecase.constants.QPConstants
import com.google.gson.Gson
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.dialog.APIDeactivateDialog
import com.qp.base.presentation.dialog.CommonProgressDialog
import com.qp.base.presentation.utils.getHMACToken
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.base.presentation.utils.getTabBarColor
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
import com.qp.domain.entities.feed.MetaIdsReqDto
import com.qp.domain.entities.userValidation.UserValidationRequest
import com.qp.validation.viewmodel.ValidationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import validation.jobs.AppLaunchJob
import validation.jobs.AuthSkipJob
import validation.jobs.AutoSignInJob
import validation.jobs.ClosedCommunityJob
import validation.jobs.HomeNavigationJob
import validation.jobs.LoginUserJob
import validation.jobs.SdkSkipLoginJob
import validation.jobs.UserValidationDataJob
import validation.jobs.ValidateCredentialsJob

class UserValidationActivity : AppCompatActivity() {
    private val injectedUserStorage: UserStorage by KoinJavaComponent.inject<UserStorage>(UserStorage::class.java)
    /**
     * onCreate reads the stored user data from here to compare its email with the auto sign-in
     * email.
     */
    internal val userStorage: UserStorage by inject()
    val validationViewModel: ValidationViewModel by viewModel()

    /**
     * Resolved with the "config_module" qualifier. Its configModel holds the launch type, the
     * auth-skip flag, the login callback and the auto-validation data that this class reads and
     * writes.
     */
    internal val configManager: ConfigManager by KoinJavaComponent.inject<ConfigManager>(
        ConfigManager::class.java,
        named("config_module")
    )
    private val configStorage: ConfigStorage by inject()
    /**
     * Set from the "sdk_no_launch" extra on the intent-key path. Only the exact string "true"
     * makes launch() report success and finish without routing anywhere. The empty default means
     * normal routing.
     */
    private var noLaunchFlag: String = ""
    internal val tokenStorage: TokenStorage by KoinJavaComponent.inject<TokenStorage>(TokenStorage::class.java)
    /**
     * Captured from configModel.userDetailForAutoSign in onCreate. clearUserSession later assigns
     * a new object to that property, but this field keeps the earlier reference.
     */
    internal var autoSignInDetails: UserInfoAutoSignIn =
        UserInfoAutoSignIn()

    /**
     * Resolved with the "device_information" qualifier. It supplies the device id, app version and
     * platform header for the validation request.
     */
    internal val deviceInformationStorage: AndroidDeviceInformationStorage by KoinJavaComponent.inject<AndroidDeviceInformationStorage>(
        AndroidDeviceInformationStorage::class.java,
        named("device_information")
    )
    /**
     * Starts false and is copied from DataHolder.isVerticalPlayer only on the session-reuse and
     * auto-validation paths in onCreate. launch() fails with a format-mismatch error whenever the
     * two values differ.
     */
    internal var verticalPlayer = false

    internal fun executeConfig() = validationViewModel.getConfigData()

    internal fun executeMetaIds() = validationViewModel.getMetaIds(MetaIdsReqDto(true, true, true))

    /**
     * Builds a signed validation request and returns the ViewModel's state flow for it.
     */
    internal suspend fun executeValidateUser(secretKey: String, apiKey: String): StateFlow<ValidateUserViewState> {
        val deviceId = deviceInformationStorage.getUniqueIdentifier()
        // The timestamp is computed once and used both inside the HMAC and as a request field.
        // This lets the receiver recompute the same signature. Two separate clock reads could
        // disagree.
        val timestamp = System.currentTimeMillis().toString()
        val hmacToken = apiKey.getHMACToken(timestamp, secretKey)
        val request = UserValidationRequest(
            hmacToken,
            deviceInformationStorage.appVersion,
            deviceInformationStorage.platformHeader,
            timestamp,
            deviceId,
            apiKey
        )
        return validationViewModel.validateUser(request)
    }

    /**
     * This helper and the next two start their jobs in lifecycleScope, so each job is cancelled
     * when the activity is destroyed.
     */
    private fun handleAppLaunch() {
        lifecycleScope.launch(block = AppLaunchJob(this, null) as suspend CoroutineScope.() -> Unit)
    }

    private fun handleSkipLoginForApp() {
        lifecycleScope.launch(block = SkipLoginForAppJob(this, null) as suspend CoroutineScope.() -> Unit)
    }

    private fun handleSkipLoginForSDK() {
        lifecycleScope.launch(block = SdkSkipLoginJob(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Opens the sign-up redirection URI built from the scheme and appContext, with
     * redirect_community true and redirect_login false. It then runs ClosedCommunityJob.
     */
    internal fun lunchClosedCommunity() {
        val communityIntent = Intent(Intent.ACTION_VIEW)
            .setPackage(packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("redirect_community", true)
            .putExtra("redirect_login", false)
            .setData(
                Uri.parse(
                    getString(R.string.qp_base_presentation_scheme_sign_up).getRedirectionUri(
                        configManager.configModel.appContext
                    )
                )
            )
        startActivity(communityIntent)
        lifecycleScope.launch(block = ClosedCommunityJob(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * showError decides whether a failure ends the activity. skipLaunch suppresses routing after
     * the config result.
     */
    internal fun onConfigViewState(state: ConfigViewState, showError: Boolean, skipLaunch: Boolean) {
        when (state) {
            is ConfigViewState.Success -> {
                configStorage.configResponse = state.response.configResultData
                if (!skipLaunch) {
                    // The key has the form "apiKey|isVerticalPlayer", for example "k1|true". This
                    // is the same shape onCreate compares with tokenStorage.projectIdentifier.
                    validationViewModel.saveProjectKey(
                        (intent?.getStringExtra("apiKey") ?: "") + "|" + DataHolder.isVerticalPlayer
                    )
                    launch()
                }
                Timber.e("Config %s", state.response.statusMessage)
            }
            is ConfigViewState.Failure -> {
                Timber.e("Config Failure")
                if (showError) {
                    // A 401 ends with a fixed message. Other codes finish with the APIError
                    // statusMessage when the body parses to one with a non-blank message.
                    // Otherwise the activity finishes with the throwable's message.
                    if (state.throwable is HttpException) {
                        if ((state.throwable as HttpException).statusCode == 401) {
                            showErrorAndFinish("Invalid access token")
                        } else {
                            val rawBody = (state.throwable as HttpException).rawBody
                            // The raw body is read as a character stream and parsed once with
                            // Gson.
                            val apiError = rawBody?.charStream()?.let { runCatching { Gson().fromJson(it, APIError::class.java) }.getOrNull() }
                            if (apiError != null && !apiError.statusMessage.isNullOrBlank()) {
                                apiError.statusMessage?.let { showErrorAndFinish(it) }
                            } else {
                                showErrorAndFinish(state.throwable?.message.orEmpty())
                            }
                        }
                    } else {
                        showErrorAndFinish(state.throwable?.message.orEmpty())
                    }
                } else if (!skipLaunch) {
                    validationViewModel.saveProjectKey(
                        (intent?.getStringExtra("apiKey") ?: "") + "|" + DataHolder.isVerticalPlayer
                    )
                    launch()
                }
            }
            else -> {
                // Any state other than Success or Failure only dismisses the progress dialog.
                Timber.e("Config unknwon error")
                CommonProgressDialog.dismissProgressDialog()
            }
        }
    }

    internal fun onMetaIdsViewState(state: MetaIdsViewState) {
        // Only a Success state starts MetaIdsSuccessJob. Other non-loading states are ignored.
        if (state !is MetaIdsViewState.Loading) {
            if (state is MetaIdsViewState.Success) {
                lifecycleScope.launch(block = MetaIdsSuccessJob(state, this, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    internal fun onUserValidationViewState(state: ValidateUserViewState) {
        if (state is ValidateUserViewState.Success) {
            // A success response counts as valid only when its status code is DATA_FOUND. Any
            // other code is reported as an invalid API or secret key.
            if (state.userValidation.statusCode == HttpStatus.DATA_FOUND.value) {
                val data = state.userValidation.data
                // The data job is launched first. The validated flag and navigation follow right
                // after in the same call.
                lifecycleScope.launch(block = UserValidationDataJob(this, data, null) as suspend CoroutineScope.() -> Unit)
                configManager.configModel.isSDKValidated = true
                proceedAfterValidation()
            } else {
                CommonProgressDialog.dismissProgressDialog()
                finishWithSdkError(QPSdkException("Error", "API or Secret Key is not valid"))
            }
        } else if (state is ValidateUserViewState.Failure) {
            CommonProgressDialog.dismissProgressDialog()
            val throwable = state.throwable
            if (throwable is HttpException) {
                // The error body is parsed as a BaseResponse. If there is no body or it does not
                // parse to one, the failure is reported with the NOT_FOUND header code and the
                // throwable's message.
                val response = throwable.rawBody?.charStream()?.let { runCatching { Gson().fromJson(it, BaseResponse::class.java) }.getOrNull() }
                if (response != null) {
                    // BUSINESS_NOT_FOUND shows the deactivation dialog only for APP launches. SDK
                    // launches get the server's code and message as an error instead.
                    if (HttpStatus.BUSINESS_NOT_FOUND.value == response.statusCode
                        && configManager.configModel.launchType == QPConstants.LaunchType.APP
                    ) {
                        showDeactivateDialog()
                    } else {
                        finishWithSdkError(
                            QPSdkException(response.statusCode.toString(), response.statusMessage)
                        )
                    }
                } else {
                    finishWithSdkError(
                        QPSdkException(HttpHeaderStatus.NOT_FOUND.value.toString(), throwable.message.orEmpty())
                    )
                }
            } else {
                finishWithSdkError(
                    QPSdkException(HttpHeaderStatus.NOT_FOUND.value.toString(), throwable.message.orEmpty())
                )
            }
        }
    }

    /**
     * Resets the login flag, the auto sign-in details, stored user data, both block lists, draft
     * posts and the refresh token. onCreate calls it before fresh credential validation whenever
     * the stored session cannot be reused.
     */
    fun clearUserSession() {
        validationViewModel.saveLogin(false)
        configManager.configModel.userDetailForAutoSign = UserInfoAutoSignIn()
        validationViewModel.removeUserDetails()
        validationViewModel.removeBlockedUser()
        validationViewModel.removeBlockByUser()
        validationViewModel.clearDraftPost()
        validationViewModel.clearUserRefreshToken()
    }

    fun showDeactivateDialog() {
        // Confirming the dialog calls finishAffinity, which closes this activity and the ones
        // below it in the same task.
        val dialog = APIDeactivateDialog { finishAffinity() }
        dialog.show(supportFragmentManager, APIDeactivateDialog::class.java.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Orientation is locked to portrait on every API level except 26 (Build.VERSION_CODES.O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.validation_activity_screen)
        val pb = findViewById<ProgressBar>(R.id.qp_notification_progressbar)
        // Color.parseColor throws IllegalArgumentException if getTabBarColor returns a string it
        // cannot parse.
        pb?.indeterminateDrawable?.colorFilter =
            PorterDuffColorFilter(Color.parseColor(getTabBarColor()), PorterDuff.Mode.SRC_IN)
        // Auto-validation path: when the config already holds validation data, no network
        // validation runs. The first check that fails reports its message and finishes.
        if (configManager.configModel.autoValidationData != null && configManager.configModel.autoValidationData?.data != null) {

            val data = configManager.configModel.autoValidationData?.data
            val userValidation = data?.userValidation
            // The result is true only when every check passes. A non-empty clientId is required
            // first. If both user tokens are empty, the session is a guest and both guest tokens
            // must be present. If either user token is set, both must be set and every userinfo
            // field must be non-empty. For example, userAccessToken "x" with a null
            // userRefreshToken ends with "user refresh token is null or Empty".
            val userDetail: Boolean = userValidation?.let {
                if (it.clientId.isEmpty()) {
                    showErrorAndFinish("client id is null or Empty")
                    false
                } else if (it.userAccessToken.isNullOrEmpty() && it.userRefreshToken.isNullOrEmpty()) {
                    // without user tokens the session starts as a guest
                    if (it.guestAccessToken.isNullOrEmpty() && it.guestRefreshToken.isNullOrEmpty()) {
                        showErrorAndFinish("guest token is null or Empty")
                        false
                    } else if (it.guestAccessToken.isNullOrEmpty()) {
                        showErrorAndFinish("guest access is null or Empty")
                        false
                    } else if (it.guestRefreshToken.isNullOrEmpty()) {
                        showErrorAndFinish("guest refresh token is null or Empty")
                        false
                    } else {
                        // Marks a guest session, so the auto sign-in job further down is skipped.
                        tokenStorage.isLogin = false
                        true
                    }
                } else if (it.userAccessToken.isNullOrEmpty()) {
                    showErrorAndFinish("user access token is null or Empty")
                    false
                } else if (it.userRefreshToken.isNullOrEmpty()) {
                    showErrorAndFinish("user refresh token is null or Empty")
                    false
                } else {
                    data?.userinfo?.let { info ->
                        if (info.userId.isEmpty()) {
                            showErrorAndFinish("user id is null or Empty")
                            false
                        } else if (info.userName.isEmpty()) {
                            showErrorAndFinish("user name is null or Empty")
                            false
                        } else if (info.email.isEmpty()) {
                            showErrorAndFinish("user email is null or Empty")
                            false
                        } else if (info.fullName.isEmpty()) {
                            showErrorAndFinish("user full name is null or Empty")
                            false
                        } else if (info.profileImageUrl.isEmpty()) {
                            showErrorAndFinish("user icon is null or Empty")
                            false
                        } else {
                            // Marks a logged-in session before LoginUserJob receives the user
                            // info. The isLogin check after validation depends on this value.
                            tokenStorage.isLogin = true
                            lifecycleScope.launch(
                                block = LoginUserJob(this@UserValidationActivity, info, null) as suspend CoroutineScope.() -> Unit
                            )
                            true
                        }
                    } ?: run {
                        showErrorAndFinish("user Info is null or Empty")
                        false
                    }
                }
            } ?: kotlin.run {
                showErrorAndFinish("User Validation is null or Empty")
                false
            }

            if (userDetail) {

                // The userValidation block, including its tokens, is passed to AuthSkipJob.
                val identitytoken = configManager.configModel.autoValidationData?.data?.userValidation

                configManager.configModel.authValidationSkip(true)
                lifecycleScope.launch(
                    block = AuthSkipJob(this@UserValidationActivity, identitytoken, null) as suspend CoroutineScope.() -> Unit
                )
                configManager.configModel.isSDKValidated = true
                // Copying the current format here makes the mismatch check in launch() pass for
                // this path.
                verticalPlayer = DataHolder.isVerticalPlayer
                proceedAfterValidation(isValidationSuccess = true)
                // Only a logged-in user, not a guest, triggers AutoSignInJob.
                if (tokenStorage.isLogin) {
                    lifecycleScope.launch(
                        block = AutoSignInJob(this@UserValidationActivity, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            // Returning here skips the progress dialog and the intent-key path even when a check
            // failed. In that case showErrorAndFinish has already finished the activity.
            return
        }
        CommonProgressDialog.showProgressDialog(this)
        // A missing extra becomes an empty string, so the emptiness check below covers both absent
        // and empty keys.
        val secretKey = intent?.getStringExtra("secretKey") ?: ""
        val apiKey = intent?.getStringExtra("apiKey") ?: ""
        noLaunchFlag = intent?.getStringExtra("sdk_no_launch") ?: ""
        autoSignInDetails = configManager.configModel.userDetailForAutoSign

        if (secretKey.isNotEmpty() && apiKey.isNotEmpty()) {
            // A session is reused only when the stored identifier equals "apiKey|isVerticalPlayer"
            // and the user is logged in. For example, a stored "k1|false" with apiKey "k1" and a
            // vertical player forces clearUserSession and fresh validation.
            if (apiKey + "|" + DataHolder.isVerticalPlayer == tokenStorage.projectIdentifier && tokenStorage.isLogin) {
                if (configManager.configModel.isAuthSkip) {
                    // With auth skip on, the session is reused only when the auto sign-in email
                    // matches the stored user's email. A different user clears the session and
                    // revalidates.
                    if (autoSignInDetails.email == userStorage.userDataInfo?.email) {
                        verticalPlayer = DataHolder.isVerticalPlayer
                        configManager.configModel.isSDKValidated = true
                        validationViewModel.saveLogin(true)
                        validationViewModel.saveCountry(configManager.configModel.country)
                        validationViewModel.saveLanguage(configManager.configModel.language)
                        proceedAfterValidation(isUserLoggedIn = true)
                        openHomeScreen(isPopback = true)
                    } else {
                        clearUserSession()
                        lifecycleScope.launch(
                            block = ValidateCredentialsJob(this@UserValidationActivity, secretKey, apiKey, null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                } else {
                    // Without auth skip, launch() routes by launch type while HomeNavigationJob
                    // runs with isUserLoggedIn true.
                    verticalPlayer = DataHolder.isVerticalPlayer
                    configManager.configModel.isSDKValidated = true
                    validationViewModel.saveCountry(configManager.configModel.country)
                    validationViewModel.saveLanguage(configManager.configModel.language)
                    launch()
                    proceedAfterValidation(isUserLoggedIn = true)
                }
            } else {
                clearUserSession()
                lifecycleScope.launch(
                    block = ValidateCredentialsJob(this@UserValidationActivity, secretKey, apiKey, null) as suspend CoroutineScope.() -> Unit
                )
            }

        } else {
            // Both keys are required. A missing key ends initialization with an error before any
            // network call.
            CommonProgressDialog.dismissProgressDialog()
            finishWithSdkError(
                QPSdkException("Exception", "API or Secret Key is null or Empty")
            )
        }
    }

    /**
     * Wraps the message with the code "Exception", dismisses the progress dialog and finishes.
     */
    fun showErrorAndFinish(value:String) {
        CommonProgressDialog.dismissProgressDialog()
        finishWithSdkError(QPSdkException("Exception", value))
    }

    fun finishWithSdkError(qpSdkException: QPSdkException) {
        // The safe call means no failure is reported when no login callback is registered. The
        // activity still finishes.
        configManager.configModel.loginCallback?.onSdkInitSuccess(
            false, qpSdkException
        )
        finish()
    }

    /**
     * Both flags default to false, which is how onUserValidationViewState calls it after a
     * successful network validation.
     */
    fun proceedAfterValidation(
        isValidationSuccess: Boolean = false,
        isUserLoggedIn: Boolean = false
    ) {
        lifecycleScope.launch(
            block = HomeNavigationJob(this, isValidationSuccess, isUserLoggedIn, null) as suspend CoroutineScope.() -> Unit
        )
    }

    // Routes to the app, the SDK caller or a skip-login flow once the project is validated
    private fun launch() {
        lifecycleScope.launch {
            // The format check runs first, so a mismatch wins over the no-launch flag and over
            // routing.
            if (DataHolder.isVerticalPlayer != verticalPlayer) {
                CommonProgressDialog.dismissProgressDialog()
                finishWithSdkError(
                    QPSdkException(
                        "Error",
                        "The project format created at the console doesn't match with your app format selection. Please choose the correct format"
                    )
                )
            } else if (noLaunchFlag.contentEquals("true")) {
                // The "true" no-launch flag reports a successful init to the host and closes
                // without opening any screen.
                configManager.configModel.loginCallback?.onSdkInitSuccess(true)
                finish()
            } else {
                // APP with auth skip logs out and runs SkipLoginForAppJob. APP without it runs
                // AppLaunchJob. Any other launch type with auth skip logs out and runs
                // SdkSkipLoginJob. Without it, success is reported and the activity finishes. Only
                // the non-skip branches dismiss the progress dialog here.
                when (configManager.configModel.launchType) {
                    QPConstants.LaunchType.APP -> {
                        if (configManager.configModel.isAuthSkip) {
                            // logout is called before the skip-login job is launched.
                            validationViewModel.logout()
                            handleSkipLoginForApp()
                        } else {
                            CommonProgressDialog.dismissProgressDialog()
                            handleAppLaunch()
                        }
                    }
                    else -> {
                        if (configManager.configModel.isAuthSkip) {
                            validationViewModel.logout()
                            handleSkipLoginForSDK()
                        } else {
                            CommonProgressDialog.dismissProgressDialog()
                            configManager.configModel.loginCallback?.onSdkInitSuccess(true)
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the home-screen URI built from the home scheme and appContext, forwarding the incoming
     * "deeplink" extra, then runs ClosedCommunityJob.
     */
    fun openHomeScreen(isPopback: Boolean) {
        val homeIntent = Intent(Intent.ACTION_VIEW)
            .setPackage(packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("deeplink", intent.getStringExtra("deeplink"))
            .setData(
                Uri.parse(
                    getString(R.string.qp_base_presentation_scheme_home).getRedirectionUri(
                        configManager.configModel.appContext
                    )
                )
            )
        // When isPopback is true, the stored login flag is written as true in a coroutine
        // launched before the home screen starts.
        if (isPopback) {
            lifecycleScope.launch {
                validationViewModel.saveLogin(true)
            }
        }
        startActivity(homeIntent)
        lifecycleScope.launch(
            block = ClosedCommunityJob(this@UserValidationActivity, null) as suspend CoroutineScope.() -> Unit
        )

    }

}
