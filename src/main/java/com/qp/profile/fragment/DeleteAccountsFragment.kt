/*
 * Shows the account-deletion screen and, when the delete button is tapped, opens a
 * DeleteAccountDialog whose form depends on how the stored user signed in. Users flagged as social
 * logins only confirm. Other users must enter a password, which is checked here for length and
 * then checked again through the view model's plusSawLogin flow before deletion runs.
 * runDeleteAccount collects the view model's delete flow and, on success, signs out, opens the
 * sign-up deep link in a new task and finishes every activity in this task's affinity. The view
 * binding exists only between onCreateView and onDestroy, so handlers use it through null-safe
 * access.
 */
package com.qp.profile.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.app.usecase.config.ConfigManager
import com.app.usecase.config.UserInfoAutoSignIn
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.data.network.response.HttpException
import com.qp.data.network.status.HttpStatus
import com.qp.data.persistence.device.AndroidDeviceInformationStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.signin.SignInReq
import com.qp.presentation.fragment.ToolbarFragment
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.extensions.getAppName
import com.qp.presentation.utils.extensions.getPrimaryColor
import com.qp.presentation.utils.extensions.hasMinimumLength
import com.qp.presentation.utils.showShortToast
import com.qp.profile.R
import com.qp.profile.databinding.ProfileDeleteAccountsFragmentBinding
import com.qp.profile.dialogs.DeleteAccountDialog
import com.qp.profile.viewmodel.DeleteAccountViewModel
import com.qp.profile.viewstate.DeleteAccountViewState
import com.qp.profile.viewstate.ProfileSignInViewState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * The toolbar views (txtHeader, imgBack, signupToolbarBackImage) and setToolbar are not declared
 * here; they are reached through ToolbarFragment.
 */
class DeleteAccountsFragment : ToolbarFragment() {

    /**
     * The password must have at least this many characters before any sign-in request is sent, so
     * a 7-character entry stops at the length error.
     */
    private val minPasswordLength = 8
    /**
     * The user storage is resolved from Koin's root scope on first access, which happens when
     * handleDeleteClick reads the stored user data.
     */
    private val userStorage by lazy {  (this.getKoin().scopeRegistry.rootScope.get<UserStorage>())  }
    /**
     * The device identifier is read again on each positive tap in the password dialog that passes
     * the password checks, and cleared in onDestroy; while it is null, no sign-in request can be built.
     */
    private var uniqueId: String? = ""
    private val viewModel by viewModel<DeleteAccountViewModel>()
    /**
     * Both dependencies are injected by named qualifier. The config manager supplies appContext
     * for the sign-up redirect and is logged out after a successful deletion.
     */
    private val configManager: ConfigManager by KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))
    private val deviceInformationStorage: AndroidDeviceInformationStorage by
    KoinJavaComponent.inject(AndroidDeviceInformationStorage::class.java, qualifier = named("device_information"))

    /**
     * The binding is set in onCreateView and cleared in onDestroy, so code running outside that
     * window finds null instead of a released binding.
     */
    private var binding: ProfileDeleteAccountsFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it to the container, because the fragment
        // manager adds the returned root itself.
        binding = ProfileDeleteAccountsFragmentBinding.inflate(inflater, container, false)
        binding?.toolbarContainer?.let { setToolbar(it) }
        // The non-null assertion holds because binding was assigned two lines above.
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // unbind is called before the field is dropped so the binding lets go of its view
        // references.
        binding?.unbind()
        binding = null
        uniqueId = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fullMessage =
            "${resources.getString(R.string.qp_profile_text_info_second_first)} ${context?.getAppName()} ${resources.getString(R.string.qp_profile_text_info_second_second)}"

        binding?.let {
            it.textInfoSecond.text = fullMessage
        }
        // The header is shown and filled here because the toolbar views are available only once
        // the view exists.
        txtHeader?.visibility = View.VISIBLE
        txtHeader?.text = resources.getString(R.string.qp_profile_delete_account_title)

        // Color.parseColor throws IllegalArgumentException unless it gets a colour string it can
        // parse, such as "#RRGGBB".
        txtHeader?.setTextColor(Color.parseColor(activity?.getPrimaryColor()))

        setupClickListeners()
    }

    private fun setupClickListeners() {
        imgBack?.setOnClickListener { handleBackClick(it) }
        signupToolbarBackImage?.setOnClickListener {
            handleToolbarBackClick(it)
        }

        binding?.consDeleteButton?.setOnClickListener {
            handleDeleteClick(it)
        }
    }

    /**
     * This handler and handleToolbarBackClick behave the same way: each records the click with
     * ViewInstrumentation and then sends a back press to the host activity.
     */
    private fun handleBackClick(view: View) {
        ViewInstrumentation.onClick(view)
        activity?.onBackPressed()
    }

    private fun handleToolbarBackClick(view: View) {
        ViewInstrumentation.onClick(view)
        activity?.onBackPressed()
    }

    /**
     * The dialog form is chosen by isSocialLogIn. When the user data or the flag is null, tapping
     * delete does nothing.
     */
    private fun handleDeleteClick(view: View) {
        ViewInstrumentation.onClick(view)
        val isSocialLogin = userStorage.userDataInfo?.isSocialLogIn
        when (isSocialLogin) {
            null -> {}
            // A social login sees a confirmation only. Its positive button starts runDeleteAccount
            // in lifecycleScope, so the work is cancelled if the fragment is destroyed.
            true -> {
                DeleteAccountDialog(
                    twoButtonEnable = true,
                    textBoxEnable = false
                ).apply {
                    setPositiveButtonText(this@DeleteAccountsFragment.resources.getString(R.string.qp_common_delete))
                    setNegativeButtonText(this@DeleteAccountsFragment.resources.getString(R.string.qp_common_no))
                    setTitle(this@DeleteAccountsFragment.getString(R.string.qp_profile_delete_account_message))
                    // With isCancelable false, the dialog closes only through its buttons and not
                    // through back presses or outside taps.
                    isCancelable = false

                    setPositiveCallback(object : DeleteAccountDialog.PositiveCallback {
                        override fun onclickPositive() {
                            this@DeleteAccountsFragment.lifecycleScope.launch {
                                runDeleteAccount()
                            }
                        }
                    })

                    setNegativeCallback(object : DeleteAccountDialog.NegativeCallback {
                        override fun onclickNegative() {
                            dismiss()
                        }
                    })
                    // The dialog is shown only while the fragment is attached to an activity,
                    // using that activity's fragment manager.
                    this@DeleteAccountsFragment.activity?.supportFragmentManager?.let { show(it, "TAG") }
                }
            }
            // A password login must type the account password, and the password is confirmed with
            // a sign-in call before deletion.
            false -> {
                val dialog = DeleteAccountDialog(
                    twoButtonEnable = true,
                    textBoxEnable = true
                ).apply {
                    setPositiveButtonText(this@DeleteAccountsFragment.resources.getString(R.string.qp_common_delete))
                    setNegativeButtonText(this@DeleteAccountsFragment.resources.getString(R.string.qp_common_no))
                    setTitle(this@DeleteAccountsFragment.getString(R.string.qp_profile_pass_to_delete_account_first))
                    isCancelable = false
                }

                dialog.setPositiveCallback(object : DeleteAccountDialog.PositiveCallback {
                    override fun onclickPositive() {
                        val password = dialog.accountPass
                        // The check always returns true or false, never null. A blank entry shows
                        // the current-password prompt, "abc" shows the length error, and
                        // "abcdefgh" (8 characters) passes.
                        val isValid: Boolean? =
                            if (password.isNotBlank()) {
                                if (password.hasMinimumLength(minPasswordLength)) {
                                    true
                                } else {
                                    dialog.showError(getString(R.string.qp_common_password_length_txt))
                                    false
                                }
                            } else {
                                dialog.showError(getString(R.string.qp_profile_current_password))
                                false
                            }

                        //here hit api to check the password is valid or not.

                        if (isValid == true) {

                            // Any earlier validation error is cleared before the request is sent.
                            dialog.removeError()

                            // A request is built only when both the stored email and uniqueId are
                            // non-null. Otherwise it is null and the let below sends nothing.
                            fun signInRequest() =
                                userStorage.userDataInfo?.email?.let { email ->
                                    uniqueId?.let { uniqId ->
                                        SignInReq(
                                            password = password,
                                            email = email,
                                            firebaseToken = "",
                                            deviceId = uniqId,
                                            deviceType = deviceInformationStorage.platformHeader,
                                        )
                                    }
                                }

                            // launchIn(this) makes the flow collection a child of this
                            // lifecycleScope coroutine, so it stops with the fragment's lifecycle.
                            lifecycleScope.launch {
                                // The device id is needed for the sign-in request, so it is read
                                // before the request is built.
                                uniqueId = deviceInformationStorage.getUniqueIdentifier()
                                signInRequest()?.let { viewModel.plusSawLogin(it)
                                    .onEach { state ->
                                        when (state) {
                                            is ProfileSignInViewState.Loading -> {
                                                dialog.showProgressBar()
                                            }

                                            is ProfileSignInViewState.Success -> {
                                                dialog.hideProgressBar()
                                                // The password counts as correct only when the
                                                // sign-in status code equals DATA_FOUND. Any other
                                                // code shows an error and leaves the dialog open so
                                                // the user can try again.
                                                if (state.signInInfo.statusCode == HttpStatus.DATA_FOUND.value) {
                                                    // Deletion is launched as its own coroutine so it
                                                    // runs apart from the sign-in flow that is still
                                                    // being collected.
                                                    lifecycleScope.launch {
                                                        runDeleteAccount()
                                                    }
                                                } else {
                                                    dialog.showError(getString(R.string.qp_profile_enter_correct_pass))
                                                }
                                            }

                                            is ProfileSignInViewState.Failure -> {
                                                // On failure the dialog is dismissed first, so the
                                                // user must tap delete again to retry.
                                                dialog.dismiss()
                                                val throwable = state.throwable
                                                if (throwable is HttpException) {
                                                    // The HTTP error body is parsed as a BaseResponse. A
                                                    // toast appears only when no body is parsed or the
                                                    // status is INCORRECT_PASSWORD; other status codes
                                                    // show nothing.
                                                    val jsonStream = throwable.rawBody?.charStream()
                                                    val errorData = jsonStream?.let { inputStream ->
                                                        try {
                                                            Gson().fromJson(
                                                                inputStream,
                                                                BaseResponse::class.java
                                                            )
                                                        } catch (e: JsonParseException) {
                                                            null
                                                        }
                                                    }
                                                    if (errorData == null || HttpStatus.INCORRECT_PASSWORD.value == errorData.statusCode) {
                                                        showShortToast(getString(R.string.qp_profile_valid_password_msg))
                                                    }
                                                } else {
                                                    // Failures that are not HTTP errors show the generic
                                                    // error toast through the activity.
                                                    DialogUtil.showToast(
                                                        activity,
                                                        activity?.getString(R.string.qp_common_generic_error_message)
                                                    )
                                                }
                                                // The progress bar is hidden for every failure path,
                                                // after the dialog has been dismissed.
                                                dialog.hideProgressBar()
                                            }
                                            else -> {}
                                        }
                                    }.launchIn(this) }
                                }

                        }
                    }
                })

                // The negative button only dismisses the dialog and sends nothing.
                dialog.setNegativeCallback(object : DeleteAccountDialog.NegativeCallback {
                    override fun onclickNegative() {
                        dialog.dismiss()
                    }
                })

                activity?.supportFragmentManager?.let { dialog.show(it, "TAG") }
            }
        }
    }



    /**
     * This function suspends until the view model's delete flow completes. It calls getString,
     * which throws IllegalStateException if the fragment is no longer attached, so it must run in
     * a scope tied to this fragment.
     */
    private suspend fun runDeleteAccount(){
    viewModel.deleteAccount().collect { deleteAccountViewState ->
        when (deleteAccountViewState) {
            is DeleteAccountViewState.Loading -> {
            }

            is DeleteAccountViewState.Success -> {
                // Only a DATA_FOUND status is treated as a completed deletion. Any other success
                // code does nothing, and Loading is ignored.
                if (HttpStatus.DATA_FOUND.value == deleteAccountViewState.deleteResponse?.statusCode) {
                    // Sign-out and config logout run in their own coroutine, one after the other,
                    // and the navigation below does not wait for them to finish.
                    lifecycleScope.launch {
                        viewModel.callSignOutViewModel()
                        configManager.configModel.userDetailForAutoSign = UserInfoAutoSignIn()
                    }
                    // Open the sign-up screen of this app in a fresh task
                    val signUpIntent = Intent(Intent.ACTION_VIEW)
                        .setPackage(context?.packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(
                            Uri.parse(
                                context?.getString(R.string.qp_presentation_scheme_sign_up)
                                    ?.getRedirectionUri(configManager.configModel.appContext)
                            )
                        )
                        .putExtra("redirect_login", false)
                    // After starting the sign-up screen, finishAffinity closes every activity in
                    // this task's affinity, so back navigation cannot return to the deleted
                    // account's screens.
                    context?.startActivity(signUpIntent)
                    activity?.finishAffinity()
                    showShortToast(getString(R.string.qp_profile_delete_profile_msg))
                }
            }

            is DeleteAccountViewState.Failure -> {
                // The failure is logged with its throwable and the user sees only the generic
                // error toast.
                Timber.e(deleteAccountViewState.throwable)
                DialogUtil.showToast(context, getString(R.string.qp_common_generic_error_message))
            }
            else -> {}
        }
    }
}
}
