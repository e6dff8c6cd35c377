/*
 * Lets the user ask for a password reset by email. A text watcher keeps the Send button disabled
 * until the field holds an address that passes validateEmail. A tap launches the view model's
 * forgotPassword flow in lifecycleScope and routes each emitted state to
 * onForgotPasswordViewState, which toggles the button and progress bar and shows a result dialog.
 * The binding is created in onCreateView and cleared in onDestroy, so every view access goes
 * through the nullable binding.
 */
package com.qp.profile.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.qp.presentation.dialog.CommonDialog
import com.qp.presentation.fragment.ToolbarFragment
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.extensions.createButtonGradientDrawable
import com.qp.presentation.utils.extensions.disableButton
import com.qp.presentation.utils.extensions.enableButton
import com.qp.presentation.utils.extensions.getPrimaryColor
import com.qp.presentation.utils.extensions.validateEmail
import com.qp.profile.R
import com.qp.profile.databinding.ProfileForgotPasswordFragmentBinding
import com.qp.profile.viewmodel.ForgotPasswordViewModel
import com.qp.profile.viewstate.ForgotPasswordViewState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordFragment : ToolbarFragment() {

    private val viewModel by viewModel<ForgotPasswordViewModel>()
    private var binding: ProfileForgotPasswordFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // navArgs is a lazy delegate, and it is read only when an arguments bundle exists.
            val args: ForgotPasswordFragmentArgs by navArgs()
            val userId = args.userId
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProfileForgotPasswordFragmentBinding.inflate(inflater, container, false)
        binding?.toolbarContainer?.let { setToolbar(it) }
        // The binding was assigned two statements earlier, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        txtHeader?.visibility = View.VISIBLE
        txtHeader?.text = resources.getString(R.string.qp_common_forgot_password)
        // getPrimaryColor returns a colour string, which Color.parseColor turns into an int; it
        // needs forms such as "#RRGGBB".
        txtHeader?.setTextColor(Color.parseColor(activity?.let { it.getPrimaryColor() }))

        binding?.apply {
            // The email field starts empty, so Send starts disabled; only the watcher below can
            // enable it.
            txtSend.disableButton()
            txtSend.setBackgroundDrawable(requireContext().createButtonGradientDrawable(50f))
        }
        setupListeners()
    }

    private fun setupListeners() {
        binding?.edtEmail?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val enteredText = s.toString()
                // Both an empty field and one that fails validateEmail disable Send, so the button
                // is enabled only while the current text is a valid address.
                if (enteredText.isNotEmpty()) {
                    if (enteredText.validateEmail()) {
                        binding?.txtSend?.enableButton()
                    } else {
                        binding?.txtSend?.disableButton()
                    }
                } else {
                    binding?.txtSend?.disableButton()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Both back controls end in the activity's back press.
        imgBack?.setOnClickListener { onToolbarBackClick() }
        signupToolbarBackImage?.setOnClickListener { onBackClick() }
        binding?.txtSend?.setOnClickListener {
            onSendClick()
        }
    }

    private fun onBackClick() {
        activity?.onBackPressed()
    }

    private fun onSendClick() {
        val email = binding?.edtEmail?.text.toString()
        // This checks only that the field is not empty; the email format is enforced by the
        // watcher keeping Send disabled.
        if (email.isNotEmpty()) {
            // Each tap starts a new coroutine that collects a fresh flow; lifecycleScope cancels
            // it when the fragment's lifecycle is destroyed.
            lifecycleScope.launch {
                executeForgotPassword(email).collect { onForgotPasswordViewState(it) }
            }
        } else {
           DialogUtil.showToast(context,resources.getString(R.string.qp_profile_email_not_empty))
        }

    }

    private fun executeForgotPassword(email: String) = viewModel.forgotPassword(email)

    private fun onForgotPasswordViewState(state: ForgotPasswordViewState) {
        when (state) {
            is ForgotPasswordViewState.Loading -> {
                // Loading makes Send non-clickable and dims its text so taps can't repeat while
                // the request runs.
                binding?.txtSend?.isClickable = false
                binding?.progress?.visibility = View.VISIBLE
                binding?.txtSend?.setTextColor(
                    resources.getColor(R.color.qp_presentation_text_transparent, null)
                )
            }
            is ForgotPasswordViewState.Success -> {
                // Success restores the clickable button and its white text before showing the
                // server's status message.
                binding?.txtSend?.isClickable = true
                binding?.progress?.visibility = View.GONE
                binding?.txtSend?.setTextColor(resources.getColor(R.color.qp_presentation_white, null))
                showDialog(state.commonResponse.statusMessage)
            }
            is ForgotPasswordViewState.Failure -> {
                binding?.txtSend?.isClickable = true
                binding?.progress?.visibility = View.GONE
                binding?.txtSend?.setTextColor(resources.getColor(R.color.qp_presentation_white, null))
                showDialog(state.throwable.message.toString())
            }
            else -> {}
        }
    }

    private fun onToolbarBackClick() {
        activity?.onBackPressed()
    }

    fun showDialog(description: String) {
        // The OK button pops the back stack, so dismissing either a success or a failure dialog
        // leaves this screen.
        val dialog = CommonDialog(
            titleText = resources.getString(R.string.qp_common_forgot_password),
            messageText = description,
            positiveButtonText = resources.getString(R.string.qp_common_ok),
            positiveButtonCallback = {
                findNavController().popBackStack()
            },
        )
        // The dialog is shown only while an activity is attached; if there is none, nothing is
        // shown.
        activity?.supportFragmentManager?.let { dialog.show(it, "TAG") }
    }
}
