/*
 * Collects an email address, checks it on the device, then asks the view model to validate it and
 * picks the next screen from the reply. A click on the next button runs onNextClicked, which
 * builds a ValidationEmailRequest and collects the view-state flow. Loading shows the progress
 * bar. Success hides it and either passes a sign-in or sign-up fragment to the hosting
 * SignInActivity or shows a toast. Failure only hides the bar. The nullable binding is shared by
 * every method: it is set in onCreateView and cleared in onDestroyView.
 */
package com.qp.signup.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.qp.domain.entities.validationEmail.ValidationEmailRequest
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.extensions.createButtonGradientDrawable
import com.qp.presentation.utils.extensions.validateEmail
import com.qp.signup.R
import com.qp.signup.activity.SignInActivity
import com.qp.signup.databinding.SignupFragmentEmailValidationBinding
import com.qp.signup.viewModel.ValidationEmailViewModel
import com.qp.signup.viewState.ValidationEmailViewState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailValidationFragment : Fragment() {

    /**
     * Koin supplies the view model through the viewModel() delegate, so it is created on first
     * access.
     */
    private val viewModel: ValidationEmailViewModel by viewModel()
    /**
     * Holds a value only between onCreateView and onDestroyView, which is why every view access
     * uses safe calls.
     */
    private var binding: SignupFragmentEmailValidationBinding? = null
    private var isValidating = false

    /**
     * A method to create a fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * A method to initialize ui of fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SignupFragmentEmailValidationBinding.inflate(layoutInflater, container, false)
        // Binding was assigned on the line above, so the non-null assertion cannot fail here.
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding and nulling releases the inflated views when the view is destroyed.
        binding?.unbind()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Joins the two strings with a line break, so the title always shows on two lines with the
        // community text first.
        val changeText =
            getString(R.string.qp_signup_email_validation_private_community) + "\n" + getString(R.string.qp_signup_email_validation_title)
        binding?.qpSignupTitle?.text = changeText
        binding?.qpSignupTitle?.setTypeface(
            binding?.qpSignupTitle?.typeface, Typeface.BOLD
        )
        binding?.qpSignupNext?.setBackgroundDrawable(
            requireContext().createButtonGradientDrawable(
                50f
            )
        )
        // Wires the click listener only after the view exists, because it reads views through
        // binding.
        setupNextButton()
    }

    /**
     * This method is used to register click event for next button.
     */
    private fun setupNextButton() {
        binding?.qpSignupNext?.setOnClickListener {
            onNextClicked(it)
        }
    }

    /**
     * This method is used to handle click event.
     */
    private fun onNextClicked(view: View) {
        // Becomes true only when the text is non-blank and validateEmail accepts it; either
        // failure shows the same toast and sends no request.
        var isValid = false
        when {
            binding?.qpSignupEmailAddressEdit?.text.toString().isBlank() -> {
                DialogUtil.showToast(
                    requireContext(),
                    getString(R.string.qp_signup_email_address)
                )
            }
            // Runs only for non-blank text, because the blank case matches first in the when.
            !binding?.qpSignupEmailAddressEdit?.text.toString().validateEmail() -> {
                DialogUtil.showToast(
                    requireContext(),
                    getString(R.string.qp_signup_email_address)
                )
            }
            else -> {
                isValid = true
            }
        }
        if (isValid && !isValidating) {
            isValidating = true
            // Using lifecycleScope means the coroutine, and the flow collection started below, are
            // cancelled when the fragment's lifecycle is destroyed.
            lifecycleScope.launch {
                val request = ValidationEmailRequest(
                    binding?.qpSignupEmailAddressEdit?.text.toString()
                )
                // Each accepted click starts a new collection of the flow that checkValidation
                // returns; further clicks are ignored until it answers.
                viewModel.checkValidation(request)
                    .onEach { viewState ->
                        when (viewState) {
                            is ValidationEmailViewState.Loading -> {
                                // Bringing the bar to front keeps it visible above sibling views
                                // while the request runs.
                                binding?.qpSignupProgressbar?.bringToFront()
                                binding?.qpSignupProgressbar?.visibility = View.VISIBLE
                            }
                            is ValidationEmailViewState.Success -> {
                                isValidating = false
                                binding?.qpSignupProgressbar?.visibility = View.GONE
                                // Both flags must be true to move on; for example, success true
                                // with communityAccess false shows the access toast.
                                if (viewState.response.success && viewState.response.result.communityAccess) {
                                    // An existing account goes to SignInFragment, which is created
                                    // with the email. A new one goes to SignupFragment. Both
                                    // screens also receive the email through the activity call.
                                    if (viewState.response.result.accountCreated) {
                                        val emailFragment =
                                            SignInFragment.newInstance(
                                                binding?.qpSignupEmailAddressEdit?.text.toString()
                                            )
                                        (activity as SignInActivity).loadCommunityAccessFragment(
                                            emailFragment,
                                            binding?.qpSignupEmailAddressEdit?.text.toString()
                                        )
                                    } else {
                                        val signupFragment = SignupFragment()
                                        (activity as SignInActivity).loadCommunityAccessFragment(
                                            signupFragment,
                                            binding?.qpSignupEmailAddressEdit?.text.toString()
                                        )
                                    }
                                } else {
                                    DialogUtil.showToast(
                                        requireContext(),
                                        getString(R.string.qp_signup_email_permissions_access_message)
                                    )
                                }
                            }
                            is ValidationEmailViewState.Failure -> {
                                // Failure only hides the progress bar, so the user sees no message
                                // and can tap next again.
                                isValidating = false
                                binding?.qpSignupProgressbar?.visibility = View.GONE
                            }
                            else -> {}
                        }
                    }
                    .launchIn(this)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            EmailValidationFragment()
    }
}
