package com.qp.signup.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.toColorInt
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.app.usecase.config.ConfigManager
import com.app.usecase.config.UserInfoAutoSignIn
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.textfield.TextInputEditText
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.signup.SignUpRequest
import com.qp.signup.analytics.SignupAnalyticsInteractor
import com.qp.signup.viewModel.SignUpViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignupFragment : Fragment() {
    object EVENT {
        const val clickUserNameAvailability = "click_username_availability"
        const val clickSignUpMail = "click_sign_up_mail"
        const val clickSignInLink = "click_sign_in_link"
        const val clickFbLogin = "click_fb_login"
        const val clickGLogin = "click_g_login"
        const val clickSignUpNow = "click_sign_up_now"
        const val clickSignInNow = "click_sign_in_now"
    }

    object KEY {
        const val clickEdgeSearch = "click_edge_search"
        const val clickIsPayment = "is_payment"
    }

    private val signupAnalyticsInteractor: SignupAnalyticsInteractor by inject()
    private val viewModel: SignUpViewModel by viewModel()
    private val userStorage: UserStorage by inject()
    private val configStorage: ConfigStorage by inject()
    private val configManager: ConfigManager by inject()
    private var lastSearchedUserName: String = ""

    private var fragmentSignupBinding: FragmentSignupBinding? = null
    private val editTextValidationListener: ValidationUpdater = { editText, state ->
        if (state == Valid) {
            editText.background.colorFilter =
                PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        } else {
            editText.background.colorFilter = PorterDuffColorFilter(
                Constant.RED_COLOR_CODE.toColorInt(), PorterDuff.Mode.SRC_IN
            )
        }
    }
    private val googleLoginActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val task =
                    GoogleSignIn.getSignedInAccountFromIntent(result.data)
                try {
                    val account = task.getResult(ApiException::class.java)
                    handleGoogleLogInResult(account?.email, account?.displayName)
                } catch (e: ApiException) {
                    Toast.makeText(requireContext(), "${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }

    override fun onSaveInstanceState(outState: Bundle) {
        // do nothing as we are doing manual handling of state
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        fragmentSignupBinding = FragmentSignupBinding.inflate(inflater, container, false)
        fragmentSignupBinding?.run {
            qpViewPager.adapter =
                AppTabsPagerAdapter(childFragmentManager, SIGNUP_TABS)
            tabsLayout.setupWithViewPager(qpViewPager)
            qpViewPager.addOnPageChangeListener(
                PageScrolledListener(signinTab, signupTab, tabsLayout)
            )
            setupValidation(etSignUpUsername)
            setupValidation(etSignUpEmail)
            setupAllListener()
            textViewSignUpSignupPrivacyPolicy.makeLinks(requireContext())
            texiViewSignUpSignupUseTerms.makeLinks(requireContext())
            initializeSignupTab()
        }
        val fragmentLogin = FragmentSignIn()
        val fragmentTransaction = requireFragmentManager().beginTransaction()
        fragmentTransaction.add(R.id.frameLayoutFragSignIn, fragmentLogin).commit()
        return fragmentSignupBinding?.root
    }

    private fun FragmentSignupBinding.setupAllListener() {
        etSignUpUsername.doOnTextChanged { text, _, _, _ ->
            if (text.toString().isNotEmpty()) {
                signupAnalyticsInteractor.logEvent(
                    EVENT.clickUserNameAvailability,
                    bundleOf(KEY.clickEdgeSearch to true)
                ).launchIn(viewLifecycleOwner.lifecycleScope)
            }
            // Wait before checking so that the check runs on the settled user name
            lifecycleScope.launch {
                delay(500L)
                lastSearchedUserName = text.toString()
                checkUserAvailability(lastSearchedUserName)
            }
        }
        listOf(signupTab.textViewBigGold, signinTab.textViewBigGold).forEach {
            it.setOnClickListener {
                etSignUpUsername.setText(Constant.EMPTY)
                etSignUpEmail.setText(Constant.EMPTY)
            }
        }
    }

    private fun FragmentSignupBinding.initializeSignupTab() {
        signupTab.btnAction.setOnClickListener {
            signupAnalyticsInteractor.logEvent(
                EVENT.clickSignUpMail,
                bundleOf(KEY.clickIsPayment to true)
            )
                .launchIn(viewLifecycleOwner.lifecycleScope)
            validateAndSignupWithEmail(
                email = signupTab.etEmail.text.toString(),
                userName = signupTab.etUsername.text.toString(),
                password = signupTab.etPassword.text.toString(),
                confirmPassword = signupTab.etRePassword.text.toString()
            )
        }
        signinTabLink.qpLink.setOnClickListener {
            signupAnalyticsInteractor.logEvent(EVENT.clickSignInLink).launchIn(lifecycleScope)
            qpViewPager.currentItem = DEFAULT_TAB
        }
        signupFacebook.run {
            textViewOrText.setText(R.string.act_oauth)
            editTextLayoutUserName.isVisible = false
            signUpButtonFacebook.tvOauthProvider.text = getString(R.string.txt_facebook)
            signUpButtonFacebook.cardOauthProvider.setOnClickListener {
                signupAnalyticsInteractor.logEvent(EVENT.clickFbLogin).launchIn(lifecycleScope)
                facebookLogIn()
            }
            signUpButtonGoogle.tvOauthProvider.text = getString(R.string.txt_google)
            signUpButtonGoogle.cardOauthProvider.setOnClickListener {
                signupAnalyticsInteractor.logEvent(EVENT.clickGLogin).launchIn(lifecycleScope)
                startGoogleLogIn()
            }
        }
    }

    @SuppressLint("InvalidAnalyticsName", "InvalidAnalyticsParam")
    private fun FragmentSignupBinding.validateAndSignupWithEmail(
        userName: String, password: String, confirmPassword: String, email: String
    ) {
        with(signupTab) {
            var hasError = false
            // Validate email against acceptable format
            if (Validation.isValidEmail(email).not()) {
                etEmail.error = Constant.VALIDATION_MESSAGE_INVALID_EMAIL
                hasError = true
            }

            // Here it just checks for not empty
            if (userName.isEmpty()) {
                textInputLayoutUsername.error = Constant.VALIDATION_MESSAGE_INVALID_USERNAME
                hasError = true
            }

            // check if confirm password is valid
            if (confirmPassword != password) {
                etRePassword.error = Constant.VALIDATION_MESSAGE_PASSWORD_DIDNT_MATCH
                hasError = true
            }

            // Basic checks for password
            if (password.length < Constant.PASSWORD_MIN_LENGTH) {
                etPassword.error = Constant.VALIDATION_MESSAGE_PASSWORD_LENGTH
                hasError = true
            } else if (Validation.isValidPassword(password).not()) {
                etPassword.error = Constant.VALIDATION_MESSAGE_INVALID_PASSWORD
                hasError = true
            }

            // check if all fields are valid and proceed for sign up
            if (hasError.not()) {
                launchSignUp(
                    SignUpRequest(
                        email = email,
                        password = password,
                        userName = userName,
                    )
                )
            }
        }
    }

    private fun launchSignUp(request: SignUpRequest) {
        lifecycleScope.launch {
            executeSignUp(request)
                .onEach { onSignUpViewState(it) }
                .launchIn(this)
        }
    }

    private fun launchSignUpWithSocialLogin(request: SocialLoginRequest) {
        lifecycleScope.launch {
            executeSignUpWithSocialLogin(request)
                .onEach { onSignInViewState(it) }
                .launchIn(this)
        }
    }

    private fun clearSocialLoginSession() {
        lifecycleScope.launch {
            viewModel.saveLogin(false)
            configManager.configModel.setUserDetailForAutoSign(UserInfoAutoSignIn())
        }
    }

    private fun FragmentSignupBinding.setupValidation(editText: TextInputEditText) {
        editText.apply {
            addTextChangedListener {
                // check validation at real time
                when (editText.id) {
                    R.id.etSignUpEmail -> {
                        if (Validation
                                .isValidEmail(it.toString())
                        ) {
                            textInputLayoutEmail.error = null
                            isEmailValid = true
                            editTextValidationStatus.onNext(Valid)
                        } else {
                            textInputLayoutEmail.error =
                                getString(R.string.varification_err_email_invalid)
                            isEmailValid = false
                            editTextValidationStatus.onNext(Invalid(Constant.VALIDATION_MESSAGE_INVALID_EMAIL))
                        }
                    }

                    R.id.etSignUpUsername -> {
                        when {
                            TextUtils
                                .isEmpty(it.toString()) -> {
                                textInputLayoutUsername.error = null
                                textInputLayoutUsername.setErrorIconDrawable(0)
                                listOf(
                                    signupTab.tvUsernameStatus
                                ).gone()
                                isUsernameValid = false
                                editTextValidationStatus.onNext(Invalid(Constant.VALIDATION_MESSAGE_INVALID_USERNAME))
                            }

                            !Validation.isValidUsername(it.toString()) -> {
                                textInputLayoutUsername.error =
                                    getString(R.string.validation_error_name_length)
                                isUsernameValid = false
                                editTextValidationStatus.onNext(Invalid(Constant.VALIDATION_MESSAGE_INVALID_USERNAME))
                            }

                            else -> {
                                textInputLayoutUsername.error = null
                                isUsernameValid = true
                                editTextValidationStatus.onNext(Valid)
                            }
                        }
                    }
                }
            }
            setValidator(
                editText.id,
                TextInputLayoutEditTextErrorListener(
                    editText,
                    editTextValidationListener,
                )
            )
        }
    }

    private fun facebookLogIn() {
        FacebookSdk.sdkInitialize(requireContext())
        val callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().apply {
            registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult?) {
                    handleFacebookLogInResult(
                        result?.accessToken,
                        result?.accessToken?.userId
                    )
                }

                override fun onCancel() {}

                override fun onError(error: FacebookException) {
                    Toast.makeText(requireContext(), error.message, Toast.LENGTH_LONG)
                        .show()
                }
            })
            logIn(this@SignupFragment, Constant.EMAIL_PUBLIC_PROFILE_PERMISSION)
        }
    }

    internal fun handleFacebookLogInResult(accessToken: AccessToken?, userId: String?) {
        clearSocialLoginSession()
        accessToken?.let {
            launchSignUpWithSocialLogin(
                SocialLoginRequest(
                    accessToken = it.token, authToken = userId, Constant.FACEBOOK
                )
            )
        }
    }

    private fun startGoogleLogIn() {
        val googleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        val googleSignInClient = GoogleSignIn.getClient(requireContext(), googleSignInOptions)
        googleSignInClient.signOut()
        googleLoginActivityResultLauncher.launch(googleSignInClient.signInIntent)
    }

    private fun handleGoogleLogInResult(email: String?, displayName: String?) {
        clearSocialLoginSession()
        email?.let {
            launchSignUpWithSocialLogin(
                SocialLoginRequest(
                    name = displayName, email = it, provider = Constant.GOOGLE_PROVIDER_NAME
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentSignupBinding = null
    }
}
