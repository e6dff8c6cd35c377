/*
 * Drives the sign-up screen. It validates name, email, user name, password, terms and, in a closed
 * community, an invitation code, then sends a SignUpRequest through SignUpViewModel and opens the
 * sign-in screen on success. A valid email asks the view model for a suggested user name, and
 * typing a user name starts a debounced availability check; the latest answer sets the tick or
 * error icon that form validation later reads. Facebook and Google sign-in build a SocialLogInReq,
 * which goes to EmailVerifyFragment when no email is known and otherwise to the social login flow
 * that opens the home deep link. Every view-model call returns a flow collected in lifecycleScope
 * and rendered by one of the on...ViewState handlers, which all touch the nullable binding.
 */
package com.qp.signup.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.app.usecase.config.ConfigManager
import com.app.usecase.config.UserInfoAutoSignIn
import com.conviva.instrumentation.tracker.ViewInstrumentation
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
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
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
import com.qp.data.network.status.HttpStatus
import com.qp.data.network.utils.APIErrorHeaderCodeObserver
import com.qp.data.persistence.device.AndroidDeviceInformationStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.signin.SignInInfo
import com.qp.domain.entities.signup.SignUpRequest
import com.qp.domain.entities.sociallogin.SocialLogInReq
import com.qp.presentation.activities.WebViewActivity
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.showLongToast
import com.qp.presentation.utils.extensions.createButtonGradientDrawable
import com.qp.presentation.utils.extensions.createLinks
import com.qp.presentation.utils.extensions.getPrimaryColor
import com.qp.presentation.utils.extensions.hasMaximumLength
import com.qp.presentation.utils.extensions.hasMinimumLength
import com.qp.presentation.utils.extensions.removePrefix
import com.qp.presentation.utils.extensions.validateEmail
import com.qp.presentation.utils.extensions.validateFullName
import com.qp.presentation.utils.extensions.validateUserName
import com.qp.presentation.viewstate.IsUserNameAvailableViewState
import com.qp.presentation.viewstate.SuggestedUserNameViewState
import com.qp.signup.R
import com.qp.signup.SocialLogInType
import com.qp.signup.SocialType
import com.qp.signup.activity.SignInActivity
import com.qp.signup.analytics.SignupAnalyticsInteractor
import com.qp.signup.databinding.SignupFragmentSignupBinding
import com.qp.signup.viewModel.SignUpViewModel
import com.qp.signup.viewState.SignInViewState
import com.qp.signup.viewState.SignUpViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * This class for user signup
 */
class SignupFragment : Fragment() {

    /**
     * Koin view model that supplies every flow used here: sign up, social login, user name check,
     * suggested name and the login flag.
     */
    private val viewModel: SignUpViewModel by viewModel()

    /**
     * Resolved with the "config_module" qualifier; supplies the analytics callback, the Firebase
     * instance, the app context for deep links and the Google web client id.
     */
    private val configManager: ConfigManager by KoinJavaComponent.inject<ConfigManager>(
        ConfigManager::class.java,
        named("config_module")
    )

    /**
     * Request code passed to startActivityForResult for Google sign-in; onActivityResult uses it
     * to tell the Google result apart from results that go to the Facebook callback manager.
     */
    private val googleSignInRequestCode = 10001

    /**
     * Set in onCreateView and cleared in onDestroy; every view access goes through ?. so handlers
     * that run after clearing do nothing.
     */
    private var binding: SignupFragmentSignupBinding? = null
    /**
     * Created in onCreate and fed from onActivityResult; the Facebook login button reports through
     * it to the callback registered in onFacebookClick.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Loaded asynchronously in setupAllListeners; requests built before it arrives send an empty
     * string as the device id.
     */
    private var uniqueIdentifier: String? = null
    private var analyticsCallback: QPAnalyticsCallback? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var isSocialLogin: Boolean? = false
    private val analyticsInteractor: SignupAnalyticsInteractor by inject()
    private val userStorage: UserStorage by inject()
    /**
     * Pending debounce coroutine for the user name check; each keystroke cancels the previous one.
     */
    private var userNameJob: Job? = null
    /**
     * Kept in a field so onSuggestedUseNameViewState can detach and reattach it around a
     * programmatic setText.
     */
    private var userNameWatcher: TextWatcher? = null
    /**
     * User name, without the leading @, of the most recent availability request; responses for any
     * other name are ignored.
     */
    private var lastSearchedUserName = ""

    /**
     * Resolved with the "device_information" qualifier; gives the unique identifier and the
     * platform header sent with every sign-up and social login request.
     */
    private val deviceInformationStorage: AndroidDeviceInformationStorage by KoinJavaComponent.inject<AndroidDeviceInformationStorage>(
        AndroidDeviceInformationStorage::class.java,
        named("device_information")
    )

    companion object {
        // Password length bounds, applied to the trimmed password in validateSignUpForm; the email
        // is bounded by MAX_LENGTH_EMAIL.
        const val MIN_LENGTH_PASSWORD = 8
        const val MAX_LENGTH_PASSWORD = 20
        const val MAX_LENGTH_EMAIL = 30

        @JvmStatic
        fun newInstance() = SignupFragment()
    }

    /**
     * Collects the availability flow in a coroutine of lifecycleScope that is not a child of
     * userNameJob, so cancelling the debounce job after its delay does not stop a request already
     * sent; lastSearchedUserName filters the late answers instead.
     */
    private fun checkUserAvailability(userName: String) {
        lifecycleScope.launch {
            executeCheckUserAvailability(userName)
                .onEach { value -> onCheckUserAvailabilityViewState(value) }
                .launchIn(this)
        }
    }

    /**
     * Thin wrappers around the view model calls; each returns the flow that the matching collector
     * renders.
     */
    private fun executeCheckUserAvailability(userName: String) = viewModel.checkUsrName(userName)

    private fun executeSignUp(signUpRequest: SignUpRequest) = viewModel.signUp(signUpRequest)

    private fun executeSocialSignIn(socialLogInReq: SocialLogInReq) = viewModel.socialLogin(socialLogInReq)

    private fun executeSuggestedUserName(email: String) = viewModel.getSuggestedName(email)

    /**
     * Collects the suggestion flow in lifecycleScope; every edit that leaves a valid email starts
     * a new collection.
     */
    private fun getSuggestedUserName(email: String) {
        lifecycleScope.launch {
            executeSuggestedUserName(email)
                .onEach { value -> onSuggestedUseNameViewState(value) }
                .launchIn(this)
        }
    }

    /**
     * Only Loading and Success are handled; any other state leaves the icons as they are.
     */
    private fun onCheckUserAvailabilityViewState(state: IsUserNameAvailableViewState) {
        when (state) {
            is IsUserNameAvailableViewState.Loading -> {
                binding?.qpSignupUserNmaeProgressBar?.visibility = View.VISIBLE
                binding?.qpSignupRightImage?.visibility = View.GONE
                binding?.qpSignupErrorImage?.visibility = View.GONE
            }

            is IsUserNameAvailableViewState.Success -> {
                // Example: the user types "@alice" then "@alicex"; if the answer for "alice"
                // arrives after "alicex" was sent, the names differ and the stale answer leaves
                // the icons unchanged.
                val data = state.data
                // Only react to the answer for the user name that was searched last
                if (lastSearchedUserName == data.searchUserName) {
                    binding?.qpSignupUserNmaeProgressBar?.visibility = View.GONE
                    binding?.txtUserNameError?.visibility = View.GONE
                    // An unavailable name shows the error image, and validateSignUpForm rejects
                    // the form while that image is visible.
                    if (data.data.available == true) {
                        binding?.qpSignupRightImage?.visibility = View.VISIBLE
                    } else {
                        binding?.qpSignupErrorImage?.visibility = View.VISIBLE
                        binding?.qpSignupRightImage?.visibility = View.GONE
                        binding?.txtUserNameError?.text =
                            getString(R.string.qp_comman_username_already_taken)
                        binding?.txtUserNameError?.visibility = View.VISIBLE
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Renders social login states; Loading brings the shared progress bar to the front so it sits
     * above the form.
     */
    private fun onSignInViewState(state: SignInViewState) {
        when (state) {
            is SignInViewState.Loading -> {
                binding?.qpSignupProgressbar?.bringToFront()
                binding?.qpSignupProgressbar?.visibility = View.VISIBLE
            }

            is SignInViewState.Success -> {
                // A non-empty token counts as a completed login; an empty one shows the generic
                // error and keeps the user on this screen.
                val data = state.signInInfo.data
                if (data.token.isNotEmpty()) {
                    lifecycleScope.launch {
                        viewModel.saveLogin(true)
                        viewModel.saveAccessToken(data.token)
                        viewModel.saveUserRefreshToken(data.accessToken)
                        viewModel.saveUserDetails(data, true)
                        viewModel.saveBlockedUser(data.blockedUser)
                        viewModel.saveBlockByUser(data.blockedByUser)
                        sendLoginClickEvent(data)
                    }
                    // Opens the home screen through an implicit ACTION_VIEW intent restricted to
                    // this app's package, with a URI built from the home scheme string and the
                    // configured app context. It then finishes the hosting activity so back does
                    // not return to sign-up.
                    val intent =
                        Intent(Intent.ACTION_VIEW).setPackage(context?.packageName).addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                            .setData(
                                Uri.parse(
                                    getString(R.string.qp_presentation_scheme_home)
                                        .getRedirectionUri(configManager.configModel.appContext)
                                )
                            )
                    startActivity(intent)
                    activity?.finish()
                } else {
                    Toast.makeText(
                        activity,
                        R.string.qp_common_generic_error_message,
                        Toast.LENGTH_LONG
                    ).show()
                }
                // Hidden on both branches so the spinner does not stay up after a result.
                binding?.qpSignupProgressbar?.visibility = View.GONE
            }

            is SignInViewState.Failure -> {
                handleError(state.throwable)
                binding?.qpSignupProgressbar?.visibility = View.GONE
            }

            else -> {}
        }
    }

    /**
     * Renders sign-up states using the same progress bar as the social flow.
     */
    private fun onSignUpViewState(state: SignUpViewState) {
        when (state) {
            is SignUpViewState.Loading -> {
                binding?.qpSignupProgressbar?.bringToFront()
                binding?.qpSignupProgressbar?.visibility = View.VISIBLE
            }

            is SignUpViewState.Success -> {
                // The success analytics event is sent for every Success state, whatever status
                // code it carries.
                lifecycleScope.launch {
                    analyticsInteractor.sendRegisterClickEvent(
                        firebaseAnalytics, binding?.qpSignupEmailAddress?.text.toString().trim(),
                        binding?.edtUserName?.text.toString().trim(), "SignUp", false, 0, 0
                    ) { analyticsCallback?.registerClick(it) }
                }
                binding?.qpSignupProgressbar?.visibility = View.GONE
                // The server answer arrives as a Success state with its own status code; only
                // SIGNUP_SUCCESS moves on, and every other code just shows a toast.
                when (state.signUpInfo.statusCode) {
                    HttpStatus.SIGNUP_SUCCESS.value -> {
                        showLongToast(state.signUpInfo.statusMessage)
                        // Read before the fields are cleared below; otherwise the closed-community
                        // branch would pass an empty email to the sign-in screen.
                        val email = binding?.qpSignupEmailAddress?.text.toString().trim()
                        binding?.qpSignupName?.setText("")
                        binding?.qpSignupEmailAddress?.setText("")
                        binding?.edtUserName?.setText("")
                        binding?.qpSignupPassword?.setText("")
                        binding?.qpSignupCheckBox?.isChecked = false
                        // In a closed community the sign-in screen opens pre-filled with the
                        // registered email; otherwise it opens empty.
                        if (userStorage.isClosedCommunity) {
                            (activity as SignInActivity?)?.loadFragment(SignInFragment.newInstance(email))
                        } else {
                            (activity as SignInActivity?)?.loadFragment(SignInFragment.newInstance(""))
                        }
                    }

                    // Email conflicts use a local string; the other codes show the server's
                    // message.
                    HttpStatus.EMAIL_CONFLICT.value -> DialogUtil.showToast(
                        requireContext(),
                        resources.getString(R.string.qp_signup_already_exist)
                    )

                    HttpStatus.USER_NOT_FOUND.value -> DialogUtil.showToast(
                        requireContext(),
                        state.signUpInfo.statusMessage
                    )

                    HttpStatus.INTERNAL_SERVER_ERROR.value -> DialogUtil.showToast(
                        requireContext(),
                        state.signUpInfo.statusMessage
                    )

                    else -> DialogUtil.showToast(requireContext(), state.signUpInfo.statusMessage)
                }
            }

            is SignUpViewState.Failure -> {
                handleError(state.throwable)
                binding?.qpSignupProgressbar?.visibility = View.GONE
            }

            else -> {}
        }
    }

    /**
     * Renders suggested user name states into the user name field and its icons.
     */
    private fun onSuggestedUseNameViewState(state: SuggestedUserNameViewState) {
        when (state) {
            is SuggestedUserNameViewState.Loading -> {
                binding?.qpSignupUserNmaeProgressBar?.visibility = View.VISIBLE
            }

            is SuggestedUserNameViewState.Success -> {
                // The suggested name is shown as already valid, so the tick appears without an
                // availability request.
                binding?.qpSignupUserNmaeProgressBar?.visibility = View.GONE
                binding?.qpSignupRightImage?.visibility = View.VISIBLE
                binding?.qpSignupErrorImage?.visibility = View.GONE
                binding?.txtUserNameError?.visibility = View.GONE
                // Detach the watcher so the suggested name does not trigger a new check
                binding?.edtUserName?.removeTextChangedListener(userNameWatcher)
                // Example: a suggestion "alice" is written as "@alice"; with the watcher detached,
                // neither the availability check nor the @-prefix logic in afterTextChanged runs
                // for this text.
                binding?.edtUserName?.setText("@${state.data.data}")
                binding?.edtUserName?.addTextChangedListener(userNameWatcher)
            }

            is SuggestedUserNameViewState.Failure -> {
                // Failure shows the error image, which blocks form submission until the user edits
                // the user name.
                binding?.qpSignupUserNmaeProgressBar?.visibility = View.GONE
                binding?.qpSignupErrorImage?.visibility = View.VISIBLE
                binding?.txtUserNameError?.visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    /**
     * Sends only the login-click analytics event through the analytics callback.
     */
    private fun sendLoginClickEvent(signInInfo: SignInInfo) {
        lifecycleScope.launch {
            analyticsInteractor.sendLoginClickEvent(firebaseAnalytics, "SignUp") { analyticsCallback?.loginClick(it) }
        }
    }

    private fun setupAllListeners() {
        // Runs asynchronously, so uniqueIdentifier may still be null when the first request is
        // built.
        lifecycleScope.launch {
            uniqueIdentifier = deviceInformationStorage.getUniqueIdentifier()
        }

        binding?.qpSignupShowPassBtn?.setOnClickListener { v ->
            onPasswordToggleClick(v)
        }

        binding?.qpSignupBtn?.setOnClickListener { v ->
            onSignUpClick(v)
        }

        binding?.qpSignupGuestToken?.setOnClickListener { v ->
            onGuestClick(v)
        }

        binding?.qpSignupHeader?.qpSignupSignIn?.setOnClickListener { v ->
            onSignInClick(v)
        }

        binding?.qpSignupFacebook?.setOnClickListener { v ->
            onFacebookClick(v)
        }

        binding?.qpSignupGoogle?.setOnClickListener { v ->
            onGoogleClick(v)
        }

        // Makes the terms and privacy phrases inside the terms text clickable; each opens
        // WebViewActivity with its own title.
        binding?.qpSignupTnc?.let { signUpTnc ->
            signUpTnc.createLinks(
                Pair(
                    getString(R.string.qp_common_terms_condition),
                    View.OnClickListener { onTermsClick(it) }),
                Pair(
                    getString(R.string.qp_common_privacy_policy),
                    View.OnClickListener { onPrivacyClick(it) })
            )
        }

        // onTextChanged drives validation and the availability check; afterTextChanged keeps the @
        // prefix and the counter.
        userNameWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs for every edit, including those made by afterTextChanged and by clearing the
            // form. Cancelling userNameJob first means only the last edit within 100 ms reaches
            // the server.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                userNameJob?.cancel()
                lastSearchedUserName = ""

                binding?.txtUserNameError?.visibility = View.GONE


                // The length includes the leading @, so at least five characters must follow it;
                // for example "@alice" (6) is checked, while "@bob" (4) shows the length message.
                if (s.length > 5) {

                    val trimmedUserName = s.removePrefix("@")

                    // The icons switch to the tick before the server answers;
                    // onCheckUserAvailabilityViewState may later replace it with the error image.
                    if (trimmedUserName.toString().validateUserName()) {
                        binding?.qpSignupRightImage?.visibility = View.VISIBLE
                        binding?.qpSignupErrorImage?.visibility = View.GONE

                        userNameJob = lifecycleScope.launch {
                            // Debounce: another keystroke within 100 ms cancels this job before it
                            // records the name or starts a request.
                            delay(100)
                            lastSearchedUserName = trimmedUserName.toString()
                            checkUserAvailability(trimmedUserName.toString())
                        }
                    } else {
                        // Cancels any debounce started by an earlier valid name, so a server
                        // result cannot overwrite this error.
                        userNameJob?.cancel()

                        binding?.qpSignupUserNmaeProgressBar?.visibility = View.GONE
                        binding?.qpSignupRightImage?.visibility = View.GONE
                        binding?.qpSignupErrorImage?.visibility = View.VISIBLE
                        binding?.txtUserNameError?.text =
                            getString(R.string.qp_comman_username_special_characters)
                        binding?.txtUserNameError?.visibility = View.VISIBLE

                    }
                } else {

                    binding?.qpSignupUserNmaeProgressBar?.visibility = View.GONE
                    binding?.qpSignupRightImage?.visibility = View.GONE
                    binding?.qpSignupErrorImage?.visibility = View.VISIBLE
                    binding?.txtUserNameError?.text =
                        getString(R.string.qp_comman_username_length_txt)
                    binding?.txtUserNameError?.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {

                // The counter includes the @, so "@alice" shows 6/15; empty text also clears all
                // icons and the error.
                if ((s?.length ?: 0) > 0)
                    binding?.txtUserNameLimit?.text = "${s?.length}/15"
                else {
                    binding?.txtUserNameLimit?.text = "0/15"
                    binding?.qpSignupRightImage?.visibility = View.GONE
                    binding?.qpSignupErrorImage?.visibility = View.GONE
                    binding?.txtUserNameError?.visibility = View.GONE

                }

                // Non-empty text without a leading @ is rewritten with one, which re-enters this
                // watcher with the prefixed text. The cursor then goes to the end of the
                // rewritten text.
                if (s?.isNotEmpty() == true && !s.startsWith('@')) {
                    binding?.edtUserName?.setText("@$s")
                    binding?.edtUserName?.let { it.setSelection(it.length()) }
                } else if (s?.length == 1 && s.startsWith("@"))
                    binding?.edtUserName?.setText("")


            }
        }

        userNameWatcher?.let { binding?.edtUserName?.addTextChangedListener(it) }



        // Attached only here, after onViewCreated has already filled the closed-community email,
        // so that pre-filled value does not request a suggestion.
        binding?.qpSignupEmailAddress?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each edit that leaves a valid email requests a suggestion, and a successful one
            // overwrites whatever user name was typed.
            override fun afterTextChanged(s: Editable?) {

                val email = s.toString().trim()
                if (email.validateEmail()) {
                    getSuggestedUserName(email)
                }
            }
        })
    }

    /**
     * Asks the Graph API for the user's profile fields using the login token; the asynchronous
     * callback hands the response to onFacebookResponse.
     */
    internal fun handleFacebookLogInResult(
        token: AccessToken,
        userId: String
    ) {
        val bundle = Bundle()
        bundle.putString(
            "fields",
            "id, first_name, middle_name, last_name, name, picture, email"
        )

        val request = GraphRequest(
            token,
            "/" + userId + "/", bundle,
            HttpMethod.GET,
            GraphRequest.Callback { response ->
                onFacebookResponse(response)
            }
        )
        request.executeAsync()

    }

    /**
     * Google results are handled here. Every other request code is forwarded to callbackManager,
     * which is how the Facebook login button's result reaches the callback registered in
     * onFacebookClick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            googleSignInRequestCode -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // getResult throws ApiException when sign-in does not complete; its status
                    // code is shown in a toast.
                    val account = task.getResult(ApiException::class.java)
                    handleGoogleAccount(account)
                } catch (e: ApiException) {
                    Toast.makeText(
                        requireContext(), "failed code=${e.statusCode}",
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }

            else -> callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Keeps the configured analytics callback, if any, for the analytics events sent from this
     * screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any view exists, so onActivityResult and onFacebookClick find a manager
        // while the fragment lives.
        callbackManager = CallbackManager.Factory.create()
        // fetching analytics callback

        configManager.configModel.qpAnalyticsCallback?.let {
            analyticsCallback = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a nullable field that onDestroy clears.
        binding = SignupFragmentSignupBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    /**
     * Drops the binding, callbacks and the pending job reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        callbackManager = null
        uniqueIdentifier = null
        analyticsCallback = null
        firebaseAnalytics = null
        userNameWatcher = null
        userNameJob = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics = configManager.configModel.firebaseAnalytics
        // Gradient background built by createButtonGradientDrawable with a 50f corner value.
        binding?.qpSignupBtn?.setBackgroundDrawable(
            requireContext().createButtonGradientDrawable(50f)
        )

        // A closed community hides the social, guest and header radio group views, fixes the email
        // to the "email_id" argument and marks the invitation code as required.
        if (userStorage.isClosedCommunity) {
            binding?.qpSignupSocialContainer?.visibility = View.GONE
            binding?.qpSocialMediaContainer?.visibility = View.GONE
            binding?.qpSignupSkipView?.visibility = View.GONE
            binding?.qpSignupHeader?.qpSignupRadioGp?.visibility = View.INVISIBLE
            val emailId = arguments?.getString("email_id")
            binding?.qpSignupEmailAddress?.setText(emailId)
            binding?.qpSignupEmailAddress?.isEnabled = false
            updateInvitationCodeLabel(true)
        } else {
            binding?.qpSignupSocialContainer?.visibility = View.VISIBLE
            binding?.qpSignupSkipView?.visibility = View.VISIBLE
            binding?.qpSignupHeader?.qpSignupRadioGp?.visibility = View.VISIBLE
            binding?.qpSocialMediaContainer?.visibility = View.GONE
            binding?.qpSignupEmailAddress?.isEnabled = true
            updateInvitationCodeLabel(false)
        }

        // Colors the sign-up tab with the tab bar color and the sign-in tab with the primary
        // color, and shows only the sign-up indicator.
        binding?.qpSignupHeader?.qpSignupSignUp?.setTextColor(
            Color.parseColor(
                requireContext().getTabBarColor()
            )
        )
        binding?.qpSignupHeader?.qpSignupSignIn?.setTextColor(
            Color.parseColor(
                requireContext().getPrimaryColor()
            )
        )
        binding?.qpSignupHeader?.qpSignupSignUpView?.visibility =
            View.VISIBLE
        binding?.qpSignupHeader?.qpSignupSignInView?.visibility =
            View.INVISIBLE
        // Each social button shows when the host left its login enabled (the default).
        binding?.qpSignupFacebook?.visibility = if (configManager.configModel.isFacebookLoginAndShareEnabled) View.VISIBLE else View.GONE
        binding?.qpSignupGoogle?.visibility = if (configManager.configModel.isGoogleLoginEnabled) View.VISIBLE else View.GONE
        // Listeners are attached after the email field is filled above, so the pre-filled email
        // does not start a suggestion request.
        setupAllListeners()
        lifecycleScope.launch {
            analyticsInteractor.sendScreenViewEvent(firebaseAnalytics, "SignUp", "SignUp", "", "", "SignUp") {
                analyticsCallback?.screenView(it)
            }
        }
    }

    /**
     * The heading ends with "*" when the code is required (closed community) and with the optional
     * label otherwise, matching the check in validateSignUpForm.
     */
    private fun updateInvitationCodeLabel(isClosedCommunity: Boolean) {
        if (isClosedCommunity) {
            binding?.qpSignupInvitationCodeText?.text =
                getString(R.string.qp_signup_invitation_code_heading) + "*"

        } else {
            binding?.qpSignupInvitationCodeText?.text =
                getString(R.string.qp_signup_invitation_code_heading) + " " + getString(
                    R.string.qp_signup_invitation_code_optional_heading
                )

        }
    }

    /**
     * Opens WebViewActivity with the privacy policy string as its "title" extra.
     */
    private fun onPrivacyClick(view: View) {
        ViewInstrumentation.onClick(view)
        val privacyIntent = Intent(activity, WebViewActivity::class.java)
        privacyIntent.putExtra(
            "title",
            getString(R.string.qp_common_privacy_policy)
        )
        startActivity(privacyIntent)
    }

    /**
     * Only HttpException bodies are parsed; any other throwable shows the generic message.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is HttpException) {
            // Parses the raw error body as a BaseResponse with Gson; a missing or unreadable body
            // falls through to the generic message.
            val errorResponse = try {
                throwable.rawBody?.charStream()?.let {
                    Gson().fromJson(it, BaseResponse::class.java)
                }
            } catch (e: JsonParseException) {
                null
            }
            // A deactivated account is posted to APIErrorHeaderCodeObserver.errorCode for its
            // observers instead of being shown as a toast.
            if (errorResponse != null && HttpStatus.ACCOUNT_DEACTIVATE.value == errorResponse.statusCode) {
                APIErrorHeaderCodeObserver.errorCode.postValue(errorResponse.statusCode)
            } else if (errorResponse != null && errorResponse.statusMessage.isNotBlank()) {
                Toast.makeText(activity, errorResponse.statusMessage, Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(
                    activity,
                    activity?.getString(R.string.qp_common_generic_error_message),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            Toast.makeText(
                activity,
                activity?.getString(R.string.qp_common_generic_error_message),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun onFacebookResponse(response: GraphResponse) {
        val facebookResponse = response.jsonObject
        val facebookDto = Gson().fromJson(
            facebookResponse.toString(), FacebookDto::class.java
        )
        // toString on a null value gives the text "null", which is why the email check below also
        // compares against "null".
        val id = facebookDto?.id.toString()
        val email = facebookDto?.email.toString()
        // Joins the first, middle and last names the account shares with spaces; the Graph answer
        // leaves out a name the user has not set.
        val name = listOfNotNull(facebookDto?.firstName, facebookDto?.middleName, facebookDto?.lastName).joinToString(" ")
        // The picture URL is built from the Facebook id rather than taken from the response.
        val profilePicturePath = "https://graph.facebook.com/${id}/picture?type=large"
        // Terms acceptance is read from the checkbox, which onFacebookClick has already ticked.
        val socialLogInReq = SocialLogInReq(
            email,
            name.trim(),
            id,
            "",
            profilePicturePath,
            uniqueIdentifier ?: "",
            deviceInformationStorage.platformHeader,
            SocialType.FACEBOOK.type,
            SocialLogInType.SIGNUP.socialType,
            binding?.qpSignupCheckBox?.isChecked == true,
            ""
        )
        // Without an email the request goes to EmailVerifyFragment, added over R.id.container, to
        // collect one. Otherwise the social login runs and its states go to onSignInViewState.
        if (socialLogInReq.email.isNullOrEmpty() || socialLogInReq.email == "null") {
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                add(
                    R.id.container,
                    EmailVerifyFragment.newInstance(socialLogInReq),
                    EmailVerifyFragment::class.java.name
                )
                commit()
            }
        } else {
            lifecycleScope.launch {
                executeSocialSignIn(socialLogInReq)
                    .onEach { value -> onSignInViewState(value) }
                    .launchIn(this)
            }
        }
    }

    /**
     * Builds the same kind of SocialLogInReq as the Facebook path, with GOOGLE as the social type
     * and the account's photo URL.
     */
    private fun handleGoogleAccount(account: GoogleSignInAccount?) {
        val id = account?.id.toString()
        val email = account?.email.toString()
        val name = listOfNotNull(account?.givenName, account?.familyName).joinToString(" ")
        val profilePicturePath = account?.photoUrl.toString()
        val socialLogInReq = SocialLogInReq(
            email,
            name.trim(),
            id,
            "",
            profilePicturePath,
            uniqueIdentifier ?: "",
            deviceInformationStorage.platformHeader,
            SocialType.GOOGLE.type,
            SocialLogInType.SIGNUP.socialType,
            binding?.qpSignupCheckBox?.isChecked == true,
            ""
        )
        // An empty email, or the text "null" that toString gives a missing one, goes to
        // EmailVerifyFragment; any other value goes straight to the social login flow.
        if (socialLogInReq.email.isEmpty() || socialLogInReq.email == "null") {
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                add(
                    R.id.container,
                    EmailVerifyFragment.newInstance(socialLogInReq),
                    EmailVerifyFragment::class.java.name
                )
                commit()
            }
        } else {
            lifecycleScope.launch {
                executeSocialSignIn(socialLogInReq)
                    .onEach { value -> onSignInViewState(value) }
                    .launchIn(this)
            }
        }
    }


    private fun onPasswordToggleClick(view: View) {
        ViewInstrumentation.onClick(view)
        // Compares with the shared PasswordTransformationMethod instance: masked text becomes
        // visible with the hide icon, and anything else becomes masked.
        if (binding?.qpSignupPassword?.transformationMethod == PasswordTransformationMethod.getInstance()) {
            binding?.qpSignupShowPassBtn?.setImageResource(R.drawable.ic_eye_hide)
            binding?.qpSignupPassword?.transformationMethod =
                HideReturnsTransformationMethod.getInstance()

        } else {
            binding?.qpSignupShowPassBtn?.setImageResource(R.drawable.ic_eye_unhide)
            binding?.qpSignupPassword?.transformationMethod =
                PasswordTransformationMethod.getInstance()
        }
        // Moves the cursor to the end after the switch.
        binding?.qpSignupPassword?.let { qpSignupPassword ->
            qpSignupPassword.setSelection(
                qpSignupPassword.length()
            )
        }
    }

    /**
     * Checks fields in a fixed order: name, email, user name, availability icon, password length,
     * terms, then invitation code. It stops at the first failure with one toast and returns false;
     * true means a request can be sent.
     */
    private fun validateSignUpForm(): Boolean {
        val name = binding?.qpSignupName?.text.toString().trim()
        if (
            name.isNotBlank() && name.validateFullName()
        ) {

            val email = binding?.qpSignupEmailAddress?.text.toString().trim()

            if (email.isNotBlank() && email.validateEmail() &&
                email.hasMaximumLength(MAX_LENGTH_EMAIL)
            ) {
                // The user name is validated, and sent by onSignUpClick, without its leading @.
                val userName = binding?.edtUserName?.text.toString()
                if (userName
                        .trim()
                        .isNotBlank() && userName
                        .removePrefix("@").trim().validateUserName()
                ) {
                    // Relies on the icons set by the user name watcher and the availability
                    // result; a visible error image means an invalid, too short or taken name.
                    if (binding?.qpSignupErrorImage?.visibility == View.GONE) {


                        val password = binding?.qpSignupPassword?.text.toString().trim()
                        if (password.isNotBlank()) {
                            // Example: an 8-character password with the box unticked passes both
                            // length branches and fails on the terms check.
                            return when {
                                !password.hasMinimumLength(
                                    MIN_LENGTH_PASSWORD
                                ) -> {
                                    DialogUtil.showLongToast(
                                        requireContext(),
                                        getString(R.string.qp_common_password_length_txt)
                                    )
                                    false
                                }

                                !password.hasMaximumLength(
                                    MAX_LENGTH_PASSWORD
                                ) -> {
                                    DialogUtil.showLongToast(
                                        requireContext(),
                                        getString(R.string.qp_common_password_length_txt)
                                    )
                                    false
                                }

                                binding?.qpSignupCheckBox?.isChecked != true -> {
                                    DialogUtil.showLongToast(
                                        requireContext(),
                                        getString(R.string.qp_signup_tnc_error_msg)
                                    )
                                    false
                                }

                                else -> {

                                    // Only a closed community requires a non-blank invitation
                                    // code.
                                    if (userStorage.isClosedCommunity && binding?.qpSignupInvitationCode?.text.toString()
                                            .isBlank()
                                    ) {
                                        DialogUtil.showLongToast(
                                            requireContext(),
                                            getString(R.string.qp_signup_please_enter_invitation_code_heading)
                                        )
                                        false
                                    } else
                                        true
                                }
                            }
                        } else {
                            DialogUtil.showLongToast(
                                requireContext(),
                                getString(R.string.qp_signup_pasword)
                            )
                            return false
                        }
                    } else {
                        DialogUtil.showLongToast(
                            requireContext(),
                            getString(R.string.qp_comman_confirm_user_name)
                        )
                        return false
                    }
                } else {
                    DialogUtil.showLongToast(
                        requireContext(),
                        getString(R.string.qp_comman_confirm_user_name)
                    )
                    return false
                }
            } else {

                // Shows a message for the first failing email rule: blank, invalid format, or
                // longer than MAX_LENGTH_EMAIL.
                when {
                    email.isBlank() -> showLongToast(
                        getString(R.string.qp_signup_email_address)
                    )

                    !email.validateEmail() -> showLongToast(
                        getString(R.string.qp_signup_email_address)
                    )

                    !email.hasMaximumLength(MAX_LENGTH_EMAIL) -> showLongToast(
                        getString(R.string.qp_signup_email_valid_length)
                    )
                }
                return false
            }
        } else {
            // A name that fails validateFullName gets the format message; otherwise the name was
            // blank and the empty-name message is shown.
            if (!name.validateFullName()) showLongToast(getString(R.string.qp_signup_name_valid))
            else {
                DialogUtil.showLongToast(
                    requireContext(),
                    getString(R.string.qp_common_username_empty)
                )
            }
            return false
        }
    }

    /**
     * Builds the request only after validation passes; the invitation code is sent only in a
     * closed community, and onSignUpViewState renders the result.
     */
    private fun onSignUpClick(view: View) {
        ViewInstrumentation.onClick(view)
        isSocialLogin = false
        if (validateSignUpForm()) {
            val signUpRequest = SignUpRequest(
                password = binding?.qpSignupPassword?.text.toString(),
                email = binding?.qpSignupEmailAddress?.text.toString().trim(),
                fullName = binding?.qpSignupName?.text.toString().trim(),
                deviceId = uniqueIdentifier ?: "",
                deviceType = deviceInformationStorage.platformHeader,
                planType = "",
                termConditionAccepted = binding?.qpSignupCheckBox?.isChecked == true,
                userName = binding?.edtUserName?.text.toString().trim().removePrefix("@"),
                invitationCode = if (userStorage.isClosedCommunity) binding?.qpSignupInvitationCode?.text.toString()
                    .trim() else ""
            )
            lifecycleScope.launch {
                executeSignUp(signUpRequest)
                    .onEach { value -> onSignUpViewState(value) }
                    .launchIn(this)
            }
        }
    }

    /**
     * Sends the guest analytics event, clears the login and auto sign-in details, opens the home
     * deep link and finishes the activity.
     */
    private fun onGuestClick(view: View) {
        ViewInstrumentation.onClick(view)
        isSocialLogin = false
        lifecycleScope.launch {
            analyticsInteractor.sendSkipLoginEvent(firebaseAnalytics, "SignUp") { analyticsCallback?.skipLogin(it) }
        }
        clearSocialLoginSession()
        val intent =
            Intent(Intent.ACTION_VIEW).setPackage(context?.packageName).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
                .setData(
                    Uri.parse(
                        getString(R.string.qp_presentation_scheme_home)
                            .getRedirectionUri(configManager.configModel.appContext)
                    )
                )
        startActivity(intent)
        activity?.finish()
    }

    private fun clearSocialLoginSession() {
        lifecycleScope.launch {
            viewModel.saveLogin(false)
            configManager.configModel.userDetailForAutoSign = UserInfoAutoSignIn()
        }
    }

    /**
     * In a closed community the typed email is carried to the sign-in screen.
     */
    private fun onSignInClick(view: View) {
        ViewInstrumentation.onClick(view)
        if (userStorage.isClosedCommunity) {
            val email = binding?.qpSignupEmailAddress?.text.toString().trim()
            (activity as SignInActivity?)?.loadFragment(SignInFragment.newInstance(email))
        } else {
            (activity as SignInActivity?)?.loadFragment(SignInFragment.newInstance(""))
        }
    }

    private fun onFacebookClick(view: View) {
        ViewInstrumentation.onClick(view)
        // Does nothing until the Facebook SDK is initialized.
        if (!FacebookSdk.isInitialized()) {
            return
        }
        isSocialLogin = true
        // Ticks the terms box, so the social request reports acceptance.
        binding?.qpSignupCheckBox?.isChecked = true
        binding?.fbLoginButton?.setPermissions(AppConstants.FACEBOOK_PERMISSIONS)
        binding?.fbLoginButton?.setFragment(this)
        // Registers a fresh callback on the hidden login button on every click, then clicks it
        // programmatically; only onSuccess reacts, and cancel and error are ignored.
        binding?.fbLoginButton?.registerCallback(
            callbackManager!!, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    handleFacebookLogInResult(result.accessToken, result.accessToken.userId)
                }

                override fun onCancel() {
                }

                override fun onError(error: FacebookException) {
                }
            }
        )
        binding?.fbLoginButton?.performClick()
    }

    private fun onGoogleClick(view: View) {
        ViewInstrumentation.onClick(view)
        isSocialLogin = true
        binding?.qpSignupCheckBox?.isChecked = true
        val googleWebClientId = configManager.configModel.googleWebClientId
        // Without a configured web client id, neither options nor a client are built and
        // googleSignInClient stays null.
        val googleSignInOptions = if (googleWebClientId != null) {
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(googleWebClientId)
                .requestEmail()
                .requestId()
                .requestProfile()
                .build()
        } else {
            null
        }
        val googleSignInClient: GoogleSignInClient? = if (googleSignInOptions != null) {
            GoogleSignIn.getClient(requireActivity(), googleSignInOptions)
        } else {
            null
        }
        // The result comes back through onActivityResult under googleSignInRequestCode.
        googleSignInClient?.signInIntent?.let { startActivityForResult(it, googleSignInRequestCode) }
    }

    /**
     * Opens WebViewActivity with the terms string as its "title" extra.
     */
    private fun onTermsClick(view: View) {
        ViewInstrumentation.onClick(view)
        val tncIntent = Intent(activity, WebViewActivity::class.java)
        tncIntent.putExtra(
            "title",
            getString(R.string.qp_common_terms_condition)
        )
        startActivity(tncIntent)
    }
}
