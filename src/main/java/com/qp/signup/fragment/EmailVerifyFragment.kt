/*
 * Completes a social sign-in by asking the user for an email address, attaching it to a
 * SocialLogInReq handed in through newInstance, and sending that request through SignInViewModel.
 * The view model's state flow drives the screen: Loading shows the spinner, Success with a token
 * stores the session through the view model and opens the home deep link, and Failure shows the server's
 * message or a generic one. The request is kept in the arguments by newInstance and read into a
 * field from onCreate until onDestroy, and the binding lives from onCreateView until onDestroy.
 * Both the toolbar arrow and the system back key use that request's socialType to choose which
 * fragment to return to.
 */
package com.qp.signup.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.app.usecase.config.ConfigManager
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.data.network.response.HttpException
import com.qp.domain.entities.signup.ForgotPasswordError
import com.qp.domain.entities.sociallogin.SocialLogInReq
import com.qp.presentation.utils.extensions.createButtonGradientDrawable
import com.qp.presentation.utils.extensions.validateEmail
import com.qp.signup.R
import com.qp.signup.SocialLogInType
import com.qp.signup.activity.SignInActivity
import com.qp.signup.databinding.SignupFragmentEmailVerifyBinding
import com.qp.signup.viewModel.SignInViewModel
import com.qp.signup.viewState.SignInViewState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class EmailVerifyFragment : Fragment() {

    /**
     * Every access goes through safe calls, so a click or flow emission that arrives after
     * onDestroy clears this field does nothing.
     */
    private var binding: SignupFragmentEmailVerifyBinding? = null
    private val viewModel: SignInViewModel by viewModel()
    /**
     * Resolved from Koin with the config_module qualifier on first access, which happens only when
     * the home redirect URI is built after a successful sign-in.
     */
    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))
    /**
     * Filled with the typed email before sending; its socialType also picks the screen that back
     * navigation returns to.
     */
    private var socialLogInReq: SocialLogInReq? = null

    companion object {
        private const val ARG_SOCIAL_LOGIN_REQ = "social_login_req"

        /**
         * The request is kept as JSON in the arguments bundle, so a recreated fragment has it too.
         */
        fun newInstance(data: SocialLogInReq): EmailVerifyFragment {
            val fragment = EmailVerifyFragment()
            fragment.arguments = Bundle().apply { putString(ARG_SOCIAL_LOGIN_REQ, Gson().toJson(data)) }
            return fragment
        }
    }

    /**
     * Called from onViewCreated, after onCreateView has set the binding.
     */
    private fun setupListeners() {
        binding?.qpEmailBtnSend?.setOnClickListener {
            onSendClick(it)
        }

        binding?.qpSignupToolbar?.qpSignupToolbarBackImage?.setOnClickListener {
            onBackClick(it)
        }
    }

    private fun onSendClick(view: View?) {
        ViewInstrumentation.onClick(view)

        val email = binding?.qpSignupEmailAddress?.text.toString()
        // The blank check runs before validateEmail. The toast shows the email-address string
        // resource as the prompt.
        if (email.isBlank() || !email.validateEmail()) {
            Toast.makeText(
                activity,
                activity?.getString(R.string.qp_signup_email_address),
                Toast.LENGTH_LONG
            ).show()
            return
        }

        // If no request was supplied, the email is dropped and the let block below skips the call,
        // so nothing is sent.
        socialLogInReq?.email = email

        // The inner launchIn(this) collects the flow as a child of this lifecycleScope coroutine.
        // Collection therefore stops when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            socialLogInReq?.let { req ->
                viewModel
                    .socialLogin(req)
                    .onEach { state ->
                        when (state) {
                            is SignInViewState.Loading -> {
                                binding?.qpSignupProgressbar?.apply {
                                    // Raises the spinner above sibling views so it is not hidden
                                    // behind the form.
                                    bringToFront()
                                    visibility = View.VISIBLE
                                }
                            }

                            is SignInViewState.Success -> {
                                val signInRes = state.signInInfo.data
                                // An empty token counts as a failure: the user sees the generic
                                // toast and stays on this screen.
                                if (signInRes.token.isNotEmpty()) {
                                    lifecycleScope.launch {
                                        // Saving runs in its own coroutine, so the deep link below
                                        // starts without waiting for the save to finish.
                                        viewModel.saveLogin(true)
                                        viewModel.saveAccessToken(signInRes.token)
                                        viewModel.saveUserRefreshToken(signInRes.accessToken)
                                        viewModel.saveUserDetails(signInRes, true)
                                        viewModel.saveBlockedUser(signInRes.blockedUser)
                                        viewModel.saveBlockByUser(signInRes.blockedByUser)
                                    }

                                    // The VIEW intent is limited to this app's package. Its URI is
                                    // the home scheme resolved through getRedirectionUri with the
                                    // configured appContext.
                                    val intent = Intent(Intent.ACTION_VIEW)
                                        .setPackage(context?.packageName)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .setData(
                                            Uri.parse(
                                                getString(R.string.qp_presentation_scheme_home)
                                                    .getRedirectionUri(configManager.value.configModel.appContext)
                                            )
                                        )
                                    startActivity(intent)
                                    // Finishing the host activity keeps back navigation from
                                    // returning to the sign-in flow.
                                    activity?.finish()
                                } else {
                                    Toast.makeText(
                                        activity,
                                        R.string.qp_common_generic_error_message,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                                // Runs after both the token and no-token paths, so the spinner
                                // never stays visible after a Success state.
                                binding?.qpSignupProgressbar?.visibility = View.GONE
                            }

                            is SignInViewState.Failure -> {
                                // Only HTTP errors carry a body worth parsing; any other throwable
                                // gets the generic message.
                                if (state.throwable is HttpException) {
                                    val rawBody = (state.throwable as HttpException).rawBody
                                    // The error body is read as ForgotPasswordError JSON. A
                                    // missing, empty or non-JSON body gives null, and that case
                                    // falls through to the generic toast.
                                    val response = try {
                                        rawBody?.charStream()?.let { Gson().fromJson(it, ForgotPasswordError::class.java) }
                                    } catch (e: JsonParseException) {
                                        null
                                    }
                                    if (response != null) {
                                        if (!response.message.isNullOrBlank()) {
                                            Toast.makeText(
                                                activity,
                                                response.message,
                                                Toast.LENGTH_LONG
                                            ).show()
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
                                } else {
                                    Toast.makeText(
                                        activity,
                                        activity?.getString(R.string.qp_common_generic_error_message),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                                // Hides the spinner after every failure branch.
                                binding?.qpSignupProgressbar?.visibility = View.GONE
                            }
                            else -> {}
                        }
                    }
                    .launchIn(this)
            }
        }
    }

    /**
     * Mirrors the system back callback registered in onCreate.
     */
    private fun onBackClick(view: View?) {
        ViewInstrumentation.onClick(view)

        // Only a LOGIN socialType returns to SignInFragment. Any other value, including a null
        // request, returns to SignupFragment.
        if (socialLogInReq?.socialType == SocialLogInType.LOGIN.socialType) {
            (activity as SignInActivity?)?.loadFragment(SignInFragment())
        } else {
            (activity as SignInActivity?)?.loadFragment(SignupFragment())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        socialLogInReq = Gson().fromJson(arguments?.getString(ARG_SOCIAL_LOGIN_REQ), SocialLogInReq::class.java)
        // The fragment is the lifecycle owner, so the callback is active only while the fragment
        // is started. Because it is enabled, it replaces the default back action, which would
        // close the activity.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (socialLogInReq?.socialType == SocialLogInType.LOGIN.socialType) {
                        (activity as SignInActivity?)?.loadFragment(SignInFragment())
                    } else {
                        (activity as SignInActivity?)?.loadFragment(SignupFragment())
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layoutInflater property, not the inflater parameter.
        binding = SignupFragmentEmailVerifyBinding.inflate(layoutInflater, container, false)
        // The non-null assertion holds because binding was assigned on the previous line.
        return binding!!.root
    }

    override fun onDestroy() {
        // Clearing the binding and the request turns any later click handler or flow emission into
        // a no-op.
        super.onDestroy()
        binding?.unbind()
        binding = null
        socialLogInReq = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The 50F value is passed to createButtonGradientDrawable together with a context that
            // is available once the view exists.
            qpEmailBtnSend.background =
                requireContext().createButtonGradientDrawable(50F)
        }

        // Listeners are attached only after the button background is set.
        setupListeners()
    }
}
