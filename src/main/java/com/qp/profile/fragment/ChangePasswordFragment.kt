/*
 * Runs a change-password screen. It checks the current, new and confirm fields in order, sends a
 * ChangePasswordReqDto through the view model, and collects the returned StateFlow inside
 * lifecycleScope so that each emitted state updates the save button, the progress bar and the
 * messages. A Success shows a result dialog, and when the status is DATA_FOUND its
 * PositiveCallback clears the login state and reopens the sign-up flow in a new task. The binding
 * is created in onCreateView and cleared in onDestroyView, so every view access goes through safe
 * calls. The userId from the navigation arguments is passed on to the forgot-password screen.
 */
package com.qp.profile.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.app.usecase.config.ConfigManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.data.network.response.HttpException
import com.qp.data.network.status.HttpStatus
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.profile.ChangePasswordReqDto
import com.qp.presentation.dialog.CommonDialogVerticalButton
import com.qp.presentation.fragment.ToolbarFragment
import com.qp.presentation.utils.showLongToast
import com.qp.presentation.utils.extensions.createButtonGradientDrawable
import com.qp.presentation.utils.extensions.getPrimaryColor
import com.qp.presentation.utils.extensions.validatePassword
import com.qp.profile.R
import com.qp.profile.databinding.ProfileChangePasswordFragmentBinding
import com.qp.profile.viewmodel.ChangePasswordViewModel
import com.qp.profile.viewstate.ChangePasswordViewState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * ChangePasswordFragment lets the signed-in user change their password.
 */
class ChangePasswordFragment : ToolbarFragment() {

    // Injected ViewModel for password change logic
    private val viewModel by viewModel<ChangePasswordViewModel>()

    // Storage for the user's social posting flags
    private val userStorage by inject<UserStorage>()

    // Data binding instance
    var binding: ProfileChangePasswordFragmentBinding? = null

    /**
     * Read from the navigation arguments in onCreate and passed to the forgot-password action; it
     * is cleared in onDestroy.
     */
    private var userId: String? = null
    /**
     * KoinJavaComponent.inject returns a Lazy, so the ConfigManager is resolved on the first
     * .value read, which happens in PositiveCallback.
     */
    private val configManager =
        KoinJavaComponent.inject<ConfigManager>(ConfigManager::class.java, named("config_module"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navArgs delegate is only read when the fragment has an arguments Bundle. Without
        // one, userId stays null.
        arguments?.let {
            val args: ChangePasswordFragmentArgs by navArgs()
            userId = args.userId.toString()
        }
    }

    /**
     * Inflates the change password layout and sets the toolbar container.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ProfileChangePasswordFragmentBinding.inflate(inflater, container, false)
        // setToolbar is only called when the layout has a toolbarContainer.
        binding?.toolbarContainer?.let { setToolbar(it) }
        // The binding was assigned on the line above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding and nulling the binding means later callbacks, such as a late state emission,
        // reach no views because every access uses binding?.
        binding?.unbind()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        userId = null
    }

    /**
     * Sets up the UI elements, click listeners, and navigation for the 'Forgot Password' link.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Apply dynamic branding to the save button
        binding?.txtSave?.setBackgroundDrawable(requireContext().createButtonGradientDrawable(50f))
        // txtHeader is inherited from ToolbarFragment and may be null, hence the safe calls.
        txtHeader?.visibility = View.VISIBLE
        txtHeader?.text = resources.getString(R.string.qp_profile_change_password)
        txtHeader?.setTextColor(Color.parseColor(activity?.getPrimaryColor()))
        // Constructs the clickable "Forgot Password?" span
        val forgotPassword = getString(R.string.qp_changePass_view_label_title)
        // Both spans cover the link's own words where the label holds them (a translation words
        // and places them its own way), else the whole label.
        val link = getString(R.string.qp_changePass_view_label_link)
        val range = forgotPassword.indexOf(link).let { if (it < 0) forgotPassword.indices else it until it + link.length }
        val spannable = SpannableString(forgotPassword)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                navigateToForgotPasswordScreen()
            }
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the clickable range from growing if text is inserted at
        // its edges.
        spannable.setSpan(
            clickableSpan, range.first, range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A separate ForegroundColorSpan colours the same range.
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(), R.color.qp_presentation_bar_color
                )
            ),
            range.first,
            range.last + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.txtForgotPassword?.text = spannable
        // Without LinkMovementMethod the TextView would not deliver touches to the ClickableSpan,
        // and tapping the link would do nothing.
        binding?.txtForgotPassword?.movementMethod = LinkMovementMethod.getInstance()
        setClickListeners()
    }

    /**
     * Binds click listeners to interactive elements.
     */
    private fun setClickListeners() {
        // Both back controls come from ToolbarFragment and do the same thing, a back press on the
        // hosting activity.
        imgBack?.setOnClickListener { view -> onImgBackClick(view) }
        signupToolbarBackImage?.setOnClickListener { view -> onToolbarBackClick(view) }
        binding?.txtSave?.setOnClickListener { view -> onSaveClick(view) }
    }

    internal fun onImgBackClick(view: View) {
        activity?.onBackPressed()
    }

    internal fun onToolbarBackClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Runs the checks one after another and stops at the first failure. For example, if the
     * current field is filled but the new field is empty, only txtNewPassError is shown and the
     * confirm check never runs. The request is sent only when all four checks pass.
     */
    internal fun onSaveClick(view: View) {
        // A null binding or null text counts as empty, so the current-password error shows.
        if (binding?.edtCurrentPassword?.text.isNullOrEmpty()) {
            binding?.let {
                it.txtCurrentPassError.visibility = View.VISIBLE
                it.txtCurrentPassError.text = resources.getString(R.string.qp_profile_current_password)
                it.invalidateAll()
            }
        } else {
            binding?.let {
                it.txtCurrentPassError.visibility = View.GONE
                it.invalidateAll()
            }
            if (binding?.edtNewPassword?.text.isNullOrEmpty()) {
                binding?.let {
                    it.txtNewPassError.visibility = View.VISIBLE
                    it.txtNewPassError.text = resources.getString(R.string.qp_profile_current_password)
                    it.invalidateAll()
                }
            } else {
                binding?.let {
                    it.txtNewPassError.visibility = View.GONE
                    it.invalidateAll()
                }
                // validatePassword returns a Pair. Its first value tells whether the new password
                // passes, and its second is the message shown when it does not.
                val result = binding?.edtNewPassword?.text.toString()
                    .validatePassword(binding?.edtConfirmPassword?.text.toString(), context)
                if (!result.first) {
                    binding?.let {
                        it.txtNewPassError.visibility = View.VISIBLE
                        it.txtNewPassError.text = result.second
                        it.invalidateAll()
                    }
                } else {
                    binding?.let {
                        it.txtNewPassError.visibility = View.GONE
                        it.invalidateAll()
                    }
                    // Compares the new and confirm strings exactly, so differences in case or
                    // whitespace make them not match.
                    if (binding?.edtNewPassword?.text.toString() != binding?.edtConfirmPassword?.text.toString()) {
                        binding?.let {
                            it.txtConfirmPassError.visibility = View.VISIBLE
                            it.txtConfirmPassError.text =
                                resources.getString(R.string.qp_profile_new_confirm_password_not_match)
                            it.invalidateAll()
                        }
                    } else {
                        binding?.let {
                            it.txtConfirmPassError.visibility = View.GONE
                            it.invalidateAll()
                        }
                        val oldPassword = binding?.edtCurrentPassword?.text.toString()
                        val password = binding?.edtNewPassword?.text.toString()
                        // The new password is passed first and the current one second, matching
                        // the argument order of ChangePasswordReqDto.
                        val request = ChangePasswordReqDto(password, oldPassword)
                        // Each valid tap launches a new collection. The Loading state makes
                        // txtSave unclickable, which limits repeat taps while a request runs.
                        lifecycleScope.launch {
                            executeChangePassword(request).collect { state ->
                                onChangePasswordViewState(state)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the view model's StateFlow for this request. Collection happens in onSaveClick.
     */
    private fun executeChangePassword(request: ChangePasswordReqDto): StateFlow<ChangePasswordViewState> {
        return viewModel.changePassword(request)
    }

    /**
     * Updates the save button and progress for each state, and shows the result dialog or error toast.
     */
    private fun onChangePasswordViewState(state: ChangePasswordViewState) {
        // Loading dims the save text with a transparent colour and shows the progress bar. Success
        // and Failure both restore it.
        if (state is ChangePasswordViewState.Loading) {
            binding?.txtSave?.isClickable = false
            binding?.progress?.visibility = View.VISIBLE
            binding?.txtSave?.setTextColor(resources.getColor(R.color.qp_presentation_text_transparent))
        } else if (state is ChangePasswordViewState.Success) {
            binding?.txtSave?.isClickable = true
            binding?.progress?.visibility = View.GONE
            binding?.txtSave?.setTextColor(resources.getColor(R.color.qp_presentation_white))
            val statusMessage = state.commonResponse?.statusMessage
            // Only a statusCode equal to HttpStatus.DATA_FOUND counts as a changed password. It
            // switches the button text to log-in-again and makes PositiveCallback redirect. Any
            // other Success code gets a plain OK that only dismisses.
            val shouldRedirect = HttpStatus.DATA_FOUND.value == state.commonResponse?.statusCode
            val positiveText = if (shouldRedirect) {
                resources.getString(R.string.qp_profile_login_back)
            } else {
                resources.getString(R.string.qp_common_ok)
            }
            val title = resources.getString(R.string.qp_profile_change_password)
            val dialog = CommonDialogVerticalButton(
                title, statusMessage, true, true, "Profile", "NA", "confirmation popup"
            )
            dialog.setPositiveButtonText(positiveText)
            // The negative text is empty, and NegativeCallback only dismisses the dialog.
            dialog.setNegativeButtonText("")
            // The callback keeps a reference to this fragment so it can reach the view model, the
            // lifecycleScope and the configManager when the button is pressed.
            dialog.setPositiveCallback(PositiveCallback(shouldRedirect, this, dialog))
            dialog.setNegativeCallback(NegativeCallback(dialog))
            // The dialog is shown on the activity's fragment manager, so nothing is shown if the
            // fragment is detached.
            activity?.supportFragmentManager?.let { dialog.show(it, "TAG") }
        } else if (state is ChangePasswordViewState.Failure) {
            binding?.txtSave?.isClickable = true
            binding?.progress?.visibility = View.GONE
            val throwable = state.throwable
            // Only an HttpException carries a body that can be parsed. Every other throwable gets
            // the generic toast.
            if (throwable is HttpException) {
                val rawBody = throwable.rawBody
                // Gson reads the error body as a BaseResponse. The result may be null, and both
                // branches below guard against that.
                val response = try {
                    Gson().fromJson(rawBody?.charStream(), BaseResponse::class.java)
                } catch (e: JsonParseException) {
                    null
                }
                // The incorrect-password status has priority over the server's message. Next comes
                // a non-blank statusMessage, and the generic toast is the last fallback.
                if (response != null && HttpStatus.INCORRECT_PASSWORD.value == response.statusCode) {
                    showLongToast(getString(R.string.qp_profile_incorrect_password))
                } else if (response != null && !response.statusMessage.isBlank()) {
                    Toast.makeText(activity, response.statusMessage, Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(
                        activity,
                        activity?.getString(R.string.qp_profile_upload_in_progress),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                Toast.makeText(
                    activity,
                    activity?.getString(R.string.qp_profile_upload_in_progress),
                    Toast.LENGTH_LONG
                ).show()
            }
            // Restores the normal save text colour after any failure, in the same way the Success
            // branch does.
            binding?.txtSave?.setTextColor(resources.getColor(R.color.qp_presentation_white))
        }
    }

    /**
     * Logs out of Facebook and resets both social posting flags in UserStorage.
     */
    internal fun facebookSignOut() {
        LoginManager.getInstance().logOut()
        userStorage.isInstaPost = false
        userStorage.isFaceBookPost = false
    }


    /**
     * Builds a default sign-in client and signs out of Google.
     */
    internal fun googleSignOut() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
        val signInClient = GoogleSignIn.getClient(requireActivity(), gso)
        signInClient.signOut()
    }


    /**
     * Started from the ClickableSpan in onViewCreated.
     */
    private fun navigateToForgotPasswordScreen() {

        val action =
            ChangePasswordFragmentDirections.qpProfileActionChangepasswordfragmentToForgotPasswordFragment()
        // Forwards the userId taken from the navigation arguments, which is null when the fragment
        // had none.
        action.setUserId(userId)
        findNavController().navigate(action)

    }

    /**
     * Positive callback for the change password result dialog.
     * If the password was changed, it logs the user out
     * and redirects them to the sign-up screen to log in again.
     */
    class PositiveCallback(
        private val shouldRedirect: Boolean,
        private val fragment: ChangePasswordFragment,
        private val button: CommonDialogVerticalButton
    ) : CommonDialogVerticalButton.PositiveCallback {
        /**
         * When shouldRedirect is false, the button only dismisses the dialog.
         */
        override fun onclickPositive() {
            if (shouldRedirect) {
                // Launched in the fragment's lifecycleScope because the view model save calls run
                // as coroutines. They are launched before the intent starts.
                fragment.lifecycleScope.launch {
                    // Clear login state and stored user details
                    fragment.viewModel.saveLogin(false)
                    fragment.viewModel.saveUserDetails()
                }
                // Redirect to the sign-up screen, asking it to open login
                val intent = Intent(Intent.ACTION_VIEW)
                    .setPackage(fragment.context?.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(
                        Uri.parse(
                            fragment.context?.getString(R.string.qp_presentation_scheme_sign_up)
                                ?.getRedirectionUri(fragment.configManager.value.configModel.appContext)
                        )
                    )
                    .putExtra("redirect_login", true)
                // ACTION_VIEW is limited to this app's package and uses the sign-up scheme URI
                // built with the configured appContext. The redirect_login extra asks the target
                // to open login, and FLAG_ACTIVITY_NEW_TASK allows starting the activity from a
                // plain Context.
                fragment.context?.startActivity(intent)
                // finishAffinity closes every activity in this task, so back cannot return to the
                // signed-in screens.
                fragment.activity?.finishAffinity()
            }
            // Dismisses the dialog on both paths, after any redirect has been started.
            button.dismiss()
        }
    }


    /**
     * Negative callback for change password dialogs.
     * Simply dismisses the dialog, allowing the user to remain on the current screen.
     */
    class NegativeCallback(private val button: CommonDialogVerticalButton) :
        CommonDialogVerticalButton.NegativeCallback {
        /**
         * Only closes the dialog, and the user stays on the change-password screen.
         */
        override fun onclickNegative() {
            button.dismiss()
        }
    }

}
