/*
 * Runs the sign-in screen: email and password login plus Facebook and Google social login. Each
 * path builds a SignInReq or SocialLogInReq and collects a SignInViewModel flow in lifecycleScope,
 * and every path ends in onSignInViewState, which shows progress and errors or stores the
 * signed-in user. After a login that returns a token, the fragment either returns RESULT_OK to its
 * activity or asks the view model to fetch config. That config flow goes to onConfigViewState,
 * which saves any config and opens home. The fields uniqueId,
 * callbackManager and isFacebookLogin are shared by the click handlers, activity results and SDK
 * callbacks, so onCreate must create callbackManager before any Facebook login starts.
 */
package com.qp.signup.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.app.usecase.config.ConfigManager
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.qp.base.presentation.constants.AppConstants
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.base.presentation.utils.getTabBarColor
import com.qp.config.analytics.QPAnalyticsCallback
import com.qp.data.network.dto.login.signup.FacebookDto
import com.qp.data.network.response.HttpException
import com.qp.data.network.status.HttpHeaderStatus
import com.qp.data.network.status.HttpStatus
import com.qp.data.network.utils.APIErrorHeaderCodeObserver
import com.qp.data.persistence.device.AndroidDeviceInformationStorage
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.profile.SocialAccountType
import com.qp.domain.entities.signin.SignInInfo
import com.qp.domain.entities.signin.SignInReq
import com.qp.domain.entities.sociallogin.SocialLogInReq
import com.qp.presentation.activities.WebViewActivity
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.extensions.createButtonGradientDrawable
import com.qp.presentation.utils.extensions.createLinks
import com.qp.presentation.utils.extensions.getPrimaryColor
import com.qp.presentation.utils.extensions.hasMinimumLength
import com.qp.presentation.utils.extensions.validateEmail
import com.qp.presentation.utils.showLongToast
import com.qp.signup.R
import com.qp.signup.SocialLogInType
import com.qp.signup.SocialType
import com.qp.signup.activity.SignInActivity
import com.qp.signup.analytics.SignupAnalyticsInteractor
import com.qp.signup.databinding.SignupFragmentSignInBinding
import com.qp.signup.viewModel.SignInViewModel
import com.qp.signup.viewState.SignInViewState
import com.qp.validation.ConfigViewState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class SignInFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(emailId: String): SignInFragment {
            val fragment = SignInFragment()
            fragment.emailId = emailId
            return fragment
        }

        /**
         * onSignInClick checks the password against this value with hasMinimumLength. For example,
         * a 7-character password shows the length toast and sends no request.
         */
        const val MIN_LENGTH_PASSWORD = 8
    }

    /**
     * Set in onCreateView and unbound in onDestroy. Every access goes through ?., so a call made
     * while it is null does nothing.
     */
    private var binding: SignupFragmentSignInBinding? = null
    /**
     * Created in onCreate, given to the Facebook login button, and sent every activity result that
     * does not carry googleSignInRequestCode.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Resolved from Koin under the "config_module" qualifier. Its configModel supplies Firebase
     * analytics, the analytics callback, the Google web client id and the appContext used for the
     * home deep link.
     */
    private val configManager by KoinJavaComponent.inject<ConfigManager>(
        ConfigManager::class.java,
        named("config_module")
    )
    private val signInViewModel: SignInViewModel by viewModel()
    /**
     * Filled in asynchronously by setupClickListeners. A request built before that finishes sends
     * an empty string through the `?: ""` fallbacks.
     */
    private var uniqueId: String? = null
    /**
     * Used to start Google sign-in and again to recognise its result in onActivityResult.
     */
    private val googleSignInRequestCode: Int = 10001
    private val analyticsInteractor by inject<SignupAnalyticsInteractor>()
    private var analyticsCallback: QPAnalyticsCallback? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private val userStorage: UserStorage by inject()
    private var emailId: String? = null
    /**
     * Set to true by the social click handlers and to false by email sign-in, just before each
     * request starts.
     */
    private var isFacebookLogin: Boolean? = false
    private val configStorage: ConfigStorage by inject()
    /**
     * Resolved from Koin under "device_information". It supplies the platform header in every
     * request and the unique identifier stored in uniqueId.
     */
    private val deviceInformationStorage by KoinJavaComponent.inject<AndroidDeviceInformationStorage>(
        AndroidDeviceInformationStorage::class.java,
        named("device_information")
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SignupFragmentSignInBinding.inflate(layoutInflater, container, false)
        // The non-null assertion holds because binding was assigned on the line before.
        return binding!!.root
    }

    /**
     * Drops references held for the fragment's lifetime. callbackManager is created again in
     * onCreate if a new instance starts.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        callbackManager = null
        uniqueId = null
        analyticsCallback = null
        firebaseAnalytics = null
        emailId = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics = configManager.configModel.firebaseAnalytics
        binding?.qpSignupSignIn?.background = requireContext().createButtonGradientDrawable(50f)

        // In a closed community the terms text, the social containers and the header radio group
        // are hidden, and the email field is locked and prefilled. A value from newInstance wins;
        // otherwise the "email_id" argument is shown.
        if (userStorage.isClosedCommunity) {
            binding?.qpSignupTnc?.visibility = View.GONE
            binding?.qpSignupSocialContainer?.visibility = View.GONE
            binding?.qpSocialMediaContainer?.visibility = View.GONE
            binding?.qpSignupHeader?.qpSignupRadioGp?.visibility = View.INVISIBLE
            binding?.qpSignupEmailAddressEdit?.isEnabled = false
            if (emailId.isNullOrEmpty()) {
                binding?.qpSignupEmailAddressEdit?.setText(arguments?.getString("email_id"))
            } else {
                binding?.qpSignupEmailAddressEdit?.setText(emailId)
            }
        } else {
            // In an open community the email field stays editable and the terms and social
            // containers are shown. qpSocialMediaContainer stays GONE in both branches.
            binding?.qpSignupTnc?.visibility = View.VISIBLE
            binding?.qpSignupSocialContainer?.visibility = View.VISIBLE
            binding?.qpSignupHeader?.qpSignupRadioGp?.visibility = View.VISIBLE
            binding?.qpSocialMediaContainer?.visibility = View.GONE
            binding?.qpSignupEmailAddressEdit?.isEnabled = true
        }


        // Highlights the Sign In tab with the tab bar colour and gives Sign Up the primary colour.
        // Only the Sign In underline view is shown.
        binding?.qpSignupHeader?.qpSignupSignIn?.setTextColor(Color.parseColor(requireContext().getTabBarColor()))
        binding?.qpSignupHeader?.qpSignupSignUp?.setTextColor(Color.parseColor(requireContext().getPrimaryColor()))
        binding?.qpSignupHeader?.qpSignupSignInView?.visibility = View.VISIBLE
        binding?.qpSignupHeader?.qpSignupSignUpView?.visibility = View.INVISIBLE

        // Each social button shows when the host left its login enabled (the default).
        binding?.qpSigninFacebook?.visibility = if (configManager.configModel.isFacebookLoginAndShareEnabled) View.VISIBLE else View.GONE
        binding?.qpSigninGoogle?.visibility = if (configManager.configModel.isGoogleLoginEnabled) View.VISIBLE else View.GONE
        setupClickListeners()
    }

    /**
     * On Success the config is saved before navigating, so the home screen starts with it stored.
     * Failure still navigates home without saving, and any other state is only logged.
     */
    private fun onConfigViewState(configState: ConfigViewState) {
        when (configState) {
            is ConfigViewState.Success -> {
                configStorage.configResponse = configState.response.configResultData
                navigateToHome()
            }

            is ConfigViewState.Failure -> {
                Timber.e("Config Failure")
                navigateToHome()
            }

            else -> Timber.e("Config unknwon error")
        }
    }

    /**
     * Sends the login event asynchronously with analyticsCallback, which stays null when the
     * config model had no callback.
     */
    private fun sendLoginClickEvent(info: SignInInfo) {
        lifecycleScope.launch {
            analyticsInteractor.sendLoginClickEvent(firebaseAnalytics, "SignIn") { analyticsCallback?.loginClick(it) }
        }
    }

    private fun onPrivacyPolicyClick(view: View) {
        // Opens WebViewActivity with only a title extra. The same pattern is used for the terms
        // link.
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("title", getString(R.string.qp_common_privacy_policy))
        startActivity(intent)
    }

    private fun onShowPasswordClick(view: View?) {
        // Compares against the shared PasswordTransformationMethod instance to tell if the text is
        // masked. Masked text becomes plain with the eye_hide icon; plain text becomes masked
        // again with eye_unhide.
        val isHidden =
            binding?.qpSignupPassword?.transformationMethod == PasswordTransformationMethod.getInstance()
        if (isHidden) {
            binding?.qpSignupShowPassBtn?.setImageResource(R.drawable.ic_eye_hide)
            binding?.qpSignupPassword?.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
        } else {
            binding?.qpSignupShowPassBtn?.setImageResource(R.drawable.ic_eye_unhide)
            binding?.qpSignupPassword?.transformationMethod =
                PasswordTransformationMethod.getInstance()
        }
        // Moves the cursor back to the end of the password after the transformation changes.
        binding?.qpSignupPassword?.length()?.let { binding?.qpSignupPassword?.setSelection(it) }
    }

    private fun onForgotPasswordClick(view: View?) {
        // Passes the trimmed email so the forgot-password screen can prefill it. The fragment is
        // loaded through the host SignInActivity, and nothing happens when activity is null.
        val fragment = ForgotPasswordFragment.newInstance(
            binding?.qpSignupEmailAddressEdit?.text.toString().trim()
        )
        (activity as SignInActivity?)?.loadFragment(fragment)
    }

    private fun onSignUpClick(view: View?) {
        val fragment = SignupFragment.newInstance()
        (activity as SignInActivity?)?.loadFragment(fragment)
    }

    private fun onFacebookClick(view: View?) {
        // When the Facebook SDK is not fully initialised, the click only logs and returns. A
        // FacebookException thrown while setting up login is shown as a toast.
        if (!FacebookSdk.isFullyInitialized()) {
            Timber.d("Facebook SDK is not initialized. Please check Facebook integration steps.")
            return
        }
        try {
            isFacebookLogin = true
            loginWithFacebook()
        } catch (error: FacebookException) {
            error.printStackTrace()
            DialogUtil.showToast(requireContext(), error.message)
        }
    }

    private fun onGoogleClick(view: View?) {
        isFacebookLogin = true
        // Options are built only when the config has a googleWebClientId. They request an ID
        // token, email, id and profile. The result comes back through onActivityResult with
        // googleSignInRequestCode.
        val gso = configManager.configModel.googleWebClientId?.let { webClientId ->
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(webClientId)
                .requestEmail()
                .requestId()
                .requestProfile()
                .build()
        }
        val googleSignInClient =
            gso?.let { options -> GoogleSignIn.getClient(requireActivity(), options) }
        val signInIntent = googleSignInClient?.signInIntent ?: return
        startActivityForResult(signInIntent, googleSignInRequestCode)
    }

    private fun onTermsClick(view: View?) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("title", getString(R.string.qp_common_terms_condition))
        startActivity(intent)
    }

    private fun onSignInClick(view: View?) {
        isFacebookLogin = false
        val email = binding?.qpSignupEmailAddressEdit?.text
        var isSuccess = false
        when {
            email.toString().trim().isBlank() -> {
                Toast.makeText(activity, activity?.getString(R.string.qp_signup_email_address), Toast.LENGTH_LONG).show()
            }
            !email.toString().trim().validateEmail() -> {
                Toast.makeText(activity, activity?.getString(R.string.qp_signup_email_address), Toast.LENGTH_LONG).show()
            }
            binding?.qpSignupPassword?.text.toString().isBlank() -> {
                Toast.makeText(activity, activity?.getString(R.string.qp_signup_pasword), Toast.LENGTH_LONG).show()
            }
            !binding?.qpSignupPassword?.text.toString().hasMinimumLength(MIN_LENGTH_PASSWORD) -> {
                Toast.makeText(activity, activity?.getString(R.string.qp_common_password_length_txt), Toast.LENGTH_LONG).show()
            }
            else -> {
                isSuccess = true
            }
        }
        if (isSuccess) {
            // Positional fields: the raw password, the trimmed email, fixed empty or false values,
            // uniqueId or an empty string, and the platform header.
            val signInReq = SignInReq(
                binding?.qpSignupPassword?.text.toString(),
                email.toString().trim(),
                "",
                uniqueId ?: "",
                deviceInformationStorage.platformHeader,
                "",
                false,
                ""
            )
            // Every valid click starts a new collection, so two quick taps start two login flows.
            // Both feed onSignInViewState.
            lifecycleScope.launch {
                signInViewModel.qpLogin(signInReq)
                    .onEach { signInState -> onSignInViewState(signInState) }
                    .launchIn(this)
            }
        }
    }

    /**
     * Handles states from both email login and social login.
     */
    private fun onSignInViewState(signInState: SignInViewState) {
        when (signInState) {
            is SignInViewState.Loading -> {
                // Brings the progress bar to the front so it draws above its sibling views while
                // the request runs.
                binding?.qpSignupProgressbar?.bringToFront()
                binding?.qpSignupProgressbar?.visibility = View.VISIBLE
            }

            is SignInViewState.Success -> {
                // Only a DATA_FOUND status with a non-empty token counts as signed in. DATA_FOUND
                // with an empty token shows the generic error instead.
                if (signInState.signInInfo.statusCode == HttpStatus.DATA_FOUND.value) {
                    val signInData = signInState.signInInfo.data
                    if (signInData.token.isNotEmpty()) {
                        // Saving and the analytics event run in their own coroutine. The steps
                        // below do not wait for it to finish.
                        lifecycleScope.launch {
                            signInViewModel.saveLogin(true)
                            signInViewModel.saveAccessToken(signInData.token)
                            signInViewModel.saveUserRefreshToken(signInData.accessToken)
                            signInViewModel.saveUserDetails(signInData, isFacebookLogin == true)
                            signInViewModel.saveBlockedUser(signInData.blockedUser)
                            signInViewModel.saveBlockByUser(signInData.blockedByUser)
                            sendLoginClickEvent(signInData)
                        }
                        // getInt returns null only when there are no arguments; a missing key
                        // gives 0. So a fragment with arguments but no "login_req_code" fetches
                        // config, and only the value 100 sets RESULT_OK and finishes the activity.
                        val reqCode = arguments?.getInt("login_req_code")
                        if (reqCode == null || reqCode != 100)
                            lifecycleScope.launch {
                                signInViewModel.getConfigData()
                                    .onEach { configState -> onConfigViewState(configState) }
                                    .launchIn(this)
                            }
                        else {
                            val intent = Intent()
                            activity?.setResult(Activity.RESULT_OK, intent)
                            activity?.finish()
                        }
                    } else Toast.makeText(
                        activity,
                        R.string.qp_common_generic_error_message,
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // For any other status code, the server's statusMessage is shown as it is.
                    Toast.makeText(
                        activity,
                        signInState.signInInfo.statusMessage,
                        Toast.LENGTH_LONG
                    ).show()
                }
                // Hides the progress bar after every Success branch.
                binding?.qpSignupProgressbar?.visibility = View.GONE
            }

            is SignInViewState.Failure -> {
                // An HttpException body is parsed into BaseResponse with Gson. With a parsed body
                // and a status other than UNAUTHORIZED: ACCOUNT_DEACTIVATE posts the code to
                // APIErrorHeaderCodeObserver, INCORRECT_PASSWORD shows the local message, and any
                // other code shows the server message. A missing or unreadable body or
                // UNAUTHORIZED shows the incorrect-credentials message. A throwable that is not
                // HTTP shows the generic error.
                if (signInState.throwable is HttpException) {
                    val exception = signInState.throwable as HttpException
                    val baseResponse = try {
                        exception.rawBody?.charStream()?.let { reader ->
                            Gson().fromJson(
                                reader,
                                BaseResponse::class.java
                            )
                        }
                    } catch (e: JsonParseException) {
                        null
                    }
                    if (baseResponse != null && HttpHeaderStatus.UNAUTHORIZED.value != exception.statusCode) {
                        if (HttpStatus.ACCOUNT_DEACTIVATE.value == baseResponse.statusCode) {
                            APIErrorHeaderCodeObserver.errorCode.postValue(baseResponse.statusCode)
                        } else {
                            if (baseResponse.statusCode == HttpStatus.INCORRECT_PASSWORD.value) {
                                showLongToast(
                                    getString(R.string.qp_signup_email_or_password_incorrect)
                                )
                            } else {
                                showLongToast(
                                    baseResponse.statusMessage
                                )
                            }
                        }
                    } else showLongToast(
                        getString(R.string.qp_signup_email_or_password_incorrect)
                    )
                } else showLongToast(
                    getString(R.string.qp_common_generic_error_message)
                )
                // Hides the progress bar after every Failure branch.
                binding?.qpSignupProgressbar?.visibility = View.GONE
                if (isFacebookLogin == true) {
                }
            }
            else -> {}
        }
    }

    private fun loginWithFacebook() {
        // Sets permissions on the hidden fbLoginButton and attaches this fragment so the login
        // result comes to onActivityResult here. That method then passes it on to callbackManager.
        binding?.fbLoginButton?.setPermissions(AppConstants.FACEBOOK_PERMISSIONS)
        binding?.fbLoginButton?.fragment = this
        // Callback registration
        binding?.fbLoginButton?.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                // Cancelling the Facebook login does nothing.
                override fun onCancel() {
                }

                override fun onError(error: FacebookException) {
                    Toast.makeText(requireContext(), error.message, Toast.LENGTH_LONG).show()
                }

                // Passes the token and the Facebook user id to the Graph profile request.
                override fun onSuccess(loginResult: LoginResult?) {
                    val token = loginResult?.accessToken
                    handleFacebookLogInResult(token, loginResult?.accessToken?.userId)
                }
            })
        // Starts the Facebook login from code by clicking the configured button.
        binding?.fbLoginButton?.performClick()
    }

    private fun navigateToHome() {
        // Builds the home URI from the scheme string, expanded by getRedirectionUri with the
        // configured appContext.
        val uri = Uri.parse(
            getString(R.string.qp_presentation_scheme_home).getRedirectionUri(
                configManager.configModel.appContext
            )
        )
        // setPackage limits resolution to this app's own activities. The "from" extra and NEW_TASK
        // flag go with the deep link.
        val intent = Intent(Intent.ACTION_VIEW)
            .setPackage(context?.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("from", "communityAccess")
            .setData(uri)
        startActivity(intent)
        // Finishes the sign-in activity so Back does not return to it after reaching home.
        activity?.finish()
    }

    internal fun handleFacebookLogInResult(token: AccessToken?, userId: String?) {
        // Asks the Graph API for only the id, name fields, picture and email.
        val parameters = Bundle().apply {
            putString(
                "fields",
                "id, first_name, middle_name, last_name, name, picture, email"
            )
        }

        // A GET on /{userId}/ with the user's token. Its completion callback passes the response
        // to onFacebookGraphResult.
        val request = GraphRequest(
            token,
            "/$userId/",
            parameters,
            HttpMethod.GET,
            { onFacebookGraphResult(token, it) }
        )
        request.executeAsync()
    }

    private fun onFacebookGraphResult(
        token: AccessToken?,
        graphResponse: GraphResponse,
    ) {
        // Serialises the Graph JSON and maps it to FacebookDto with Gson.
        val jsonResult = graphResponse.jsonObject
        val gson = Gson()
        val facebookResponse = gson.fromJson(jsonResult.toString(), FacebookDto::class.java)
        val profileType = SocialAccountType.FACEBOOK
        // toString on a null value gives the text "null". That is why the email check below also
        // tests for "null".
        val id = facebookResponse?.id.toString()
        val mail = facebookResponse?.email.toString()
        // Joins the first, middle and last names the account shares with spaces; the Graph answer
        // leaves out a name the user has not set.
        val name: String =
            listOfNotNull(facebookResponse?.firstName, facebookResponse?.middleName, facebookResponse?.lastName).joinToString(" ")
        val socialLogInReq = SocialLogInReq(
            mail,
            name.trim(),
            id,
            "",
            "https://graph.facebook.com/$id/picture?type=large",
            uniqueId ?: "",
            deviceInformationStorage.platformHeader,
            SocialType.FACEBOOK.type,
            SocialLogInType.LOGIN.socialType,
            true,
            ""
        )
        when {
            // With no usable email, EmailVerifyFragment is added on top in R.id.container with the
            // prepared request. Otherwise the request goes straight to socialLogin.
            mail.isEmpty() || mail == "null" -> {
                val mEmailVerifyFragment = EmailVerifyFragment.newInstance(socialLogInReq)
                val supportFragmentManager = activity?.supportFragmentManager?.beginTransaction()
                supportFragmentManager?.add(
                    R.id.container,
                    mEmailVerifyFragment,
                    EmailVerifyFragment.Companion::class.java.canonicalName
                )
                supportFragmentManager?.commit()
            }

            else -> lifecycleScope.launch {
                signInViewModel.socialLogin(socialLogInReq)
                    .onEach { signInState -> onSignInViewState(signInState) }
                    .launchIn(this)
            }
        }
    }

    private fun handleGoogleAccount(account: GoogleSignInAccount?) {
        val id = account?.id.toString()
        val mail = account?.email.toString()
        // Builds the same request shape as the Facebook path, using the Google type and the
        // account's photo URL.
        val name: String =
            listOfNotNull(account?.givenName, account?.familyName).joinToString(" ")
        val mPicUrl = account?.photoUrl.toString()
        var socialLogInReq =
            SocialLogInReq(
                mail,
                name.trim(),
                id,
                "",
                mPicUrl,
                uniqueId ?: "",
                deviceInformationStorage.platformHeader,
                SocialType.GOOGLE.type,
                SocialLogInType.LOGIN.socialType,
                true,
                ""
            )
        when {
            // An empty or missing ("null") email sends the prepared request to EmailVerifyFragment.
            // Any other value goes to socialLogin, whose states share onSignInViewState.
            mail.isEmpty() || mail == "null" -> {
                val mEmailVerifyFragment = EmailVerifyFragment.newInstance(socialLogInReq)
                val supportFragmentManager = activity?.supportFragmentManager?.beginTransaction()
                supportFragmentManager?.add(
                    R.id.container,
                    mEmailVerifyFragment,
                    EmailVerifyFragment.Companion::class.java.canonicalName
                )
                supportFragmentManager?.commit()
            }

            else -> lifecycleScope.launch {
                signInViewModel.socialLogin(socialLogInReq).onEach { signInState ->
                    onSignInViewState(signInState)
                }.launchIn(this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with the Google request code are read as a sign-in task. Every other result goes
        // to the Facebook callbackManager.
        if (requestCode == googleSignInRequestCode) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)
                handleGoogleAccount(account)
            } catch (exception: ApiException) {
                // A user cancel is ignored. Any other ApiException shows its status code in a
                // toast.
                if (GoogleSignInStatusCodes.SIGN_IN_CANCELLED != exception.statusCode) {
                    Toast.makeText(
                        requireContext(),
                        "failed code=" + exception.statusCode,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        } else callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here, before the view exists, so loginWithFacebook can register against it.
        // analyticsCallback is copied only when the config model has one.
        callbackManager = CallbackManager.Factory.create()
        configManager.configModel.qpAnalyticsCallback?.let {
            analyticsCallback = it
        }
    }

    private fun setupClickListeners() {
        // Loads the device identifier into uniqueId without blocking listener setup.
        lifecycleScope.launch {
            uniqueId = deviceInformationStorage.getUniqueIdentifier()
        }

        binding?.apply {
            qpSignupShowPassBtn.setOnClickListener { view -> onShowPasswordClick(view) }
            qpSignupSignIn.setOnClickListener { view -> onSignInClick(view) }
            qpSignupBtnPassword.setOnClickListener { view -> onForgotPasswordClick(view) }
            qpSignupHeader.qpSignupBtnSignUp.setOnClickListener { view -> onSignUpClick(view) }
            qpSigninFacebook.setOnClickListener { view -> onFacebookClick(view) }
            qpSigninGoogle.setOnClickListener { view -> onGoogleClick(view) }
            // Attaches the terms and privacy handlers to those two phrases inside the qpSignupTnc
            // text.
            qpSignupTnc.createLinks(
                Pair(
                    getString(R.string.qp_common_terms_condition),
                    View.OnClickListener { view -> onTermsClick(view) }
                ),
                Pair(
                    getString(R.string.qp_common_privacy_policy),
                    View.OnClickListener { view -> onPrivacyPolicyClick(view) }
                )
            )
        }
    }
}
