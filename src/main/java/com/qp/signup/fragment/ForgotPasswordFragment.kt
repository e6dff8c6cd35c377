/*
 * Runs a forgot-password screen that validates an email, sends a reset request through the view
 * model, and returns the user to the sign-in fragment. The caller passes an email through
 * newInstance. onCreate registers a back handler, onCreateView inflates the binding, and
 * onViewCreated styles the button, pre-fills the email and wires the clicks. A submit click
 * collects the view model's state flow into onForgotPasswordViewState, which toggles the progress bar,
 * shows toasts and navigates. The toolbar back button, system back and a successful request all
 * return to SignInFragment using the same email-forwarding rule.
 */
package com.qp.signup.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.qp.data.network.response.HttpException
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.forgotPassword.ForgotPasswordRequest
import com.qp.presentation.utils.extensions.createButtonGradientDrawable
import com.qp.presentation.utils.extensions.validateEmail
import com.qp.presentation.utils.showLongToast
import com.qp.signup.R
import com.qp.signup.activity.SignInActivity
import com.qp.signup.databinding.SignupFragmentForgotPasswordBinding
import com.qp.signup.viewModel.ForgotPasswordViewModel
import com.qp.signup.viewState.ForgotPasswordViewState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroy. Every access uses safe calls, so UI updates
     * become no-ops once it is null.
     */
    private var binding: SignupFragmentForgotPasswordBinding? = null
    private val viewModel: ForgotPasswordViewModel by viewModel()
    /**
     * Only newInstance sets this value, as a plain field rather than a Bundle argument.
     */
    private var emailId: String? = null
    private val userStorage: UserStorage by inject()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.qpSignupBtnForgot?.setBackgroundDrawable(
            requireContext().createButtonGradientDrawable(50f)
        )
        // The email is pre-filled and locked only in a closed community with a non-empty emailId.
        // The submitted address then always equals the one passed in. For example, newInstance("")
        // leaves the field editable.
        if (userStorage.isClosedCommunity) {
            if (emailId != null && emailId?.isNotEmpty() == true) {
                binding?.qpSignupEmailAddress?.setText(emailId)
                binding?.qpSignupEmailAddress?.isEnabled = false
            }
        }
        bindClickListeners()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SignupFragmentForgotPasswordBinding.inflate(layoutInflater, container, false)
        // The binding was assigned on the line above, so the non-null assertion holds.
        return binding?.root!!
    }

    private fun bindClickListeners() {
        binding?.qpSignupBtnForgot?.setOnClickListener {
            onSubmitClicked(it)
        }
            binding?.qpSignupToolbar?.qpSignupToolbarBackImage?.setOnClickListener {
                onBackClicked(it)
            }

    }
    private fun onBackClicked(view: View) {
        ViewInstrumentation.onClick(view)
        // Passes emailId on to sign-in only when the same closed-community condition as
        // onViewCreated holds. Otherwise it passes an empty string.
        if (userStorage.isClosedCommunity && emailId != null && emailId?.isNotEmpty() == true) {
            (activity as? SignInActivity)?.loadFragment(SignInFragment.newInstance(emailId ?: ""))
        } else {
            (activity as? SignInActivity)?.loadFragment(SignInFragment.newInstance(""))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as lifecycle owner ties the always-enabled callback to
        // the fragment's lifecycle. It replaces the default system back with the same navigation
        // as the toolbar back button.
        activity?.onBackPressedDispatcher?.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (userStorage.isClosedCommunity && emailId != null && emailId?.isNotEmpty() == true) {
                        (activity as? SignInActivity)?.loadFragment(SignInFragment.newInstance(emailId ?: ""))
                    } else {
                        (activity as? SignInActivity)?.loadFragment(SignInFragment.newInstance(""))

                    }
                }

            }
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        // Clearing emailId here means the closed-community prefill and forwarding checks fail if
        // the instance is reused after destroy.
        emailId = null
    }

    /**
     * Receives each state emitted by viewModel.forgotPassword. Loading shows the progress bar, and
     * both Success and Failure hide it again.
     */
    private fun onForgotPasswordViewState(state: ForgotPasswordViewState) {
        when (state) {
            is ForgotPasswordViewState.Loading -> {
                binding?.qpSignupProgressbar?.visibility = View.VISIBLE
            }


            is ForgotPasswordViewState.Success -> {
                Toast.makeText(
                    activity,
                    state.commonResponse.statusMessage,
                    Toast.LENGTH_LONG
                ).show()
                if (userStorage.isClosedCommunity && emailId != null && emailId?.isNotEmpty() == true) {
                    (activity as? SignInActivity)?.loadFragment(SignInFragment.newInstance(emailId ?: ""))
                } else {
                    (activity as? SignInActivity)?.loadFragment(SignInFragment.newInstance(""))
                }
                binding?.qpSignupProgressbar?.visibility = View.GONE
            }

            is ForgotPasswordViewState.Failure -> {
                val exception = state.throwable
                // Only an HttpException carries a body. Its JSON is parsed as BaseResponse so the
                // server's statusMessage can be shown. A missing or blank message falls back to
                // the generic error string.
                if (exception is HttpException) {
                    val gson = Gson()
                    // charStream is only reached when rawBody is non-null. A missing or non-JSON
                    // body gives no errorResponse.
                    val rawBody = exception.rawBody?.charStream()
                    val errorResponse = try {
                        rawBody?.let { gson.fromJson(it, BaseResponse::class.java) }
                    } catch (e: JsonParseException) {
                        null
                    }
                    if (errorResponse?.statusMessage.isNullOrBlank()) {
                        showLongToast(
                            getString(R.string.qp_common_generic_error_message)
                        )
                    } else {
                        errorResponse?.statusMessage?.let { showLongToast(it) }
                    }
                } else {
                    showLongToast(
                        getString(R.string.qp_common_generic_error_message)
                    )
                }
                binding?.qpSignupProgressbar?.visibility = View.GONE
            }
            else -> {}
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(emailId: String): ForgotPasswordFragment {
            return ForgotPasswordFragment().apply {
                // apply sets the field on the new instance before it is returned.
                this.emailId = emailId
            }
        }
    }

    private fun onSubmitClicked(view: View) {
        ViewInstrumentation.onClick(view)
        // The email must be both non-blank and pass validateEmail. Otherwise no request is made,
        // and a toast shows the qp_signup_email_address string.
        if (binding?.qpSignupEmailAddress?.text.toString().isNotBlank()
            && binding?.qpSignupEmailAddress?.text.toString().validateEmail()
        ) {
            val forgotPasswordRequest = ForgotPasswordRequest(binding?.qpSignupEmailAddress?.text.toString())
            // Each valid click starts a new coroutine in lifecycleScope. launchIn(this) collects
            // the flow as a child of that coroutine, so collection is cancelled with the
            // fragment's lifecycle.
            lifecycleScope.launch {
                viewModel.forgotPassword(forgotPasswordRequest).onEach {
                    onForgotPasswordViewState(it)
                }.launchIn(this)
            }
        } else {
            Toast.makeText(
                activity,
                activity?.getString(R.string.qp_signup_email_address), Toast.LENGTH_LONG
            ).show()
        }
    }

}
