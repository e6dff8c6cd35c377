/*
 * Shows and toggles linked Facebook and Instagram sharing on a profile screen, keeping the on/off
 * state in the UserStorage post flags and mirroring it into the bound views. onViewCreated and
 * onResume read those flags to pick the UI state. For Facebook they either reuse the current
 * AccessToken or drive the hidden login button through callbackManager, which onActivityResult
 * feeds. A login or an existing token leads to an async Graph API profile request, whose response
 * fills in the user name and sets the flag. The reset and show helpers are the only places that
 * change both a stored flag and its views, and unchecking a box opens a confirmation dialog first.
 */
package com.qp.profile.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.facebook.login.LoginResult
import com.google.gson.Gson
import com.qp.base.presentation.constants.AppConstants
import com.qp.data.network.dto.login.signup.FacebookDto
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.profile.SocialAccountType
import com.qp.presentation.dialog.CommonDialogVerticalButton
import com.qp.presentation.fragment.ToolbarFragment
import com.qp.presentation.utils.extensions.getPrimaryColor
import com.qp.presentation.utils.extensions.isAppInstalled
import com.qp.profile.R
import com.qp.profile.databinding.ProfileLinkedAccountsBinding
import org.koin.android.ext.android.inject

/*
 * @Description Screen for linked social accounts
 */
internal class LinkedAccountsFragment : ToolbarFragment() {

    /**
     * Created in onCreate and cleared in onDestroy. It is handed to the login button's
     * registerCallback and receives every activity result, so login callbacks only arrive while it
     * is set.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Set in onCreateView and nulled in onDestroy. Every use goes through ?., so a Graph response
     * or dialog callback that arrives after teardown leaves the views untouched.
     */
    private var binding: ProfileLinkedAccountsBinding? = null
    /**
     * Injected lazily through Koin. Its Facebook and Instagram post flags decide which section
     * state onViewCreated and onResume show, and the helpers below write them.
     */
    private val userStorage: UserStorage by inject()

    /**
     * Method to handle profile response and show data after facebook login
     */
    private fun handleFacebookProfileResponse(response: GraphResponse) {
        // Gson maps the raw response JSON onto FacebookDto. If Gson yields null, as it does for a
        // JSON null, both sections are reset and both flags are written false.
        val jsonObject = response.jsonObject
        val facebookDto: FacebookDto? =
            Gson().fromJson(jsonObject.toString(), FacebookDto::class.java)
        if (facebookDto != null) {
            // The name is built from the first and last name joined by one space, for example
            // "Ana" and "Ruiz" give "Ana Ruiz".
            val userName: String = facebookDto.firstName + " " + facebookDto.lastName
            // The flag is stored before the views are updated, so the next onResume or
            // onViewCreated takes the linked branch even if binding is already gone.
            userStorage.isFaceBookPost = true
            binding?.qpProfileImgFb?.setImageResource(R.drawable.presentation_ic_fb_post_video_active)
            binding?.qpProfileFbUserId?.visibility = View.VISIBLE
            binding?.qpProfileFbCheckbox?.visibility = View.VISIBLE
            binding?.qpProfileFbUserId?.text = userName
            binding?.qpProfileFbUserId?.visibility = View.VISIBLE
            binding?.qpProfileFbCheckbox?.isChecked = true
        } else {
            resetFacebookUi()
            resetInstagramUi()
        }
    }

    /**
     * call back on facebook login button pressed
     * @param accessToken is facebook access token
     */
    internal fun handleFacebookLogInResult(
        accessToken: AccessToken?,
        accountType: String
    ) {

        // The fields parameter limits what the Graph request returns. Only first_name and
        // last_name are read back by handleFacebookProfileResponse.
        val parameters = Bundle()
        parameters.putString(
            "fields", "id, first_name, middle_name, last_name, name, picture, email"
        )
        /* make the API call */
        val request = GraphRequest(
            accessToken,
            "/" + accessToken?.userId + "/",
            parameters,
            HttpMethod.GET, { response ->
                handleFacebookProfileResponse(response)
            }
        )
        // The request path is built as "/<userId>/" from the token. The request runs
        // asynchronously and hands its GraphResponse to handleFacebookProfileResponse, so the UI
        // updates only after the network reply.
        request.executeAsync()

    }

    /**
     * Forwarding to callbackManager is what delivers onSuccess, onCancel or onError to the login
     * button's FacebookCallback. A login started with setFragment(this) reports back through this
     * method.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager?.onActivityResult(
            requestCode, resultCode, data
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any view exists, so it is ready when onResume or a section click
        // registers the login callback.
        callbackManager = CallbackManager.Factory.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment framework adds the returned root view itself.
        binding = ProfileLinkedAccountsBinding.inflate(inflater, container, false)

        // toolbarContainer is nullable in the binding, so setToolbar runs only when the inflated
        // layout provides one.
        binding?.let { profileUserInfoNewBinding ->
            profileUserInfoNewBinding.toolbarContainer?.let {
                setToolbar(it)
            }
        }

        // binding was assigned just above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding and nulling here means any later ?. access on binding becomes a no-op.
        binding?.unbind()
        /**
         * clearing the external references are very important to avoid memory leaks
         */
        binding = null
        callbackManager = null
    }

    override fun onResume() {
        super.onResume()
        // The Facebook flag is checked first. When both flags are true, only the Facebook branch
        // runs on resume, and the Instagram section keeps the state set in onViewCreated.
        if (userStorage.isFaceBookPost) {
            // Facebook linking requires the app with package "com.facebook.katana". Without it, a
            // toast is shown and resetFacebookUi writes the flag false.
            if (requireContext().packageManager.isAppInstalled("com.facebook.katana")) {
                api28AndLaterFaceBookOnResume()
            } else {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.qp_common_fb_install_message),
                    Toast.LENGTH_SHORT
                ).show()
                resetFacebookUi()
            }
        } else if (userStorage.isInstaPost) {
            showInstagramUi()
        } else {
            // When neither flag is set, both resets run, and each also writes false to its storage
            // flag.
            resetFacebookUi()
            resetInstagramUi()
        }
    }

    /**
     * Handle facebook Ui Setup on resume
     */
    private fun api28AndLaterFaceBookOnResume() {
        // With no current token, the hidden login button is configured and clicked in code to
        // start login. With a token, login is skipped and only the profile is fetched.
        if (AccessToken.getCurrentAccessToken() == null) {
            val accountType = SocialAccountType.FACEBOOK.accountType
            // Permissions and the fragment are set before performClick so the login result comes
            // back through this fragment's onActivityResult and so reaches callbackManager.
            binding?.qpProfileFbLogin?.setPermissions(AppConstants.FACEBOOK_PERMISSIONS)
            binding?.qpProfileFbLogin?.setFragment(this)
            // Register a callback to respond to the user
            binding?.qpProfileFbLogin?.registerCallback(
                callbackManager,
                object : FacebookCallback<LoginResult?> {
                    override fun onSuccess(loginResult: LoginResult?) {
                        // The token from the login result feeds the Graph profile request, which
                        // sets the Facebook flag once the reply parses.
                        handleFacebookLogInResult(loginResult?.accessToken, accountType)
                    }

                    override fun onCancel() {
                        // A cancelled login clears both sections and both flags, not only
                        // Facebook.
                        resetFacebookUi()
                        resetInstagramUi()
                    }

                    override fun onError(exception: FacebookException) {
                        // The SDK's exception message is shown as-is, and then both sections are
                        // reset.
                        Toast.makeText(
                            requireContext(),
                            exception.message,
                            Toast.LENGTH_LONG
                        ).show()
                        resetFacebookUi()
                        resetInstagramUi()
                    }
                })
            // performClick starts the login flow as if the user had tapped the button.
            binding?.qpProfileFbLogin?.performClick()
        } else {
            handleFacebookLogInResult(
                AccessToken.getCurrentAccessToken(),
                SocialAccountType.FACEBOOK.accountType
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header text color comes from getPrimaryColor, parsed by Color.parseColor, so it must
        // be a color string such as "#RRGGBB".
        txtHeader?.visibility = View.VISIBLE
        txtHeader?.setText(resources.getString(R.string.qp_profile_linked_account))
        txtHeader?.setTextColor(Color.parseColor(activity?.let {
            it.getPrimaryColor()
        }))

        // Listeners are attached before the stored state is applied, so the views are already
        // interactive when the sections become visible.
        setupClickListeners()
        if (userStorage.isInstaPost) {
            showInstagramUi()
        } else {
            resetInstagramUi()
        }

        if (userStorage.isFaceBookPost) {
            // A stored Facebook link is refreshed by requesting the profile with the current
            // token. The name and checkbox appear only when the async reply arrives.
            handleFacebookLogInResult(
                AccessToken.getCurrentAccessToken(),
                SocialAccountType.FACEBOOK.accountType
            )
        } else {
            resetFacebookUi()
        }
    }


    /**
     * Setup Click Listeners
     */
    private fun setupClickListeners() {
        // Both back controls behave the same way: they record the click and then trigger the
        // activity's back handling.
        imgBack?.setOnClickListener {
            onImageBackClicked(it)
        }
        signupToolbarBackImage?.setOnClickListener {
            onToolbarBackClicked(
                it
            )
        }

        binding?.qpProfileFbCheckbox?.setOnClickListener {
            onFacebookCheckboxClicked(
                it
            )
        }
        binding?.qpProfileInstaCheckbox?.setOnClickListener {
            onInstagramCheckboxClicked(
                it
            )
        }
        binding?.qpProfileFbSection?.setOnClickListener {
            onFacebookSectionClicked(
                it
            )
        }
        binding?.qpProfileInstaSection?.setOnClickListener {
            onInstagramSectionClicked(
                it
            )
        }
    }

    private fun onImageBackClicked(view: View) {
        ViewInstrumentation.onClick(view)
        activity?.onBackPressed()
    }

    private fun onToolbarBackClicked(view: View) {
        ViewInstrumentation.onClick(view)
        activity?.onBackPressed()
    }

    private fun onFacebookCheckboxClicked(view: View) {
        ViewInstrumentation.onClick(view)
        // The dialog opens only when the click has just unchecked the checkbox. A missing
        // binding reads as true, so no dialog opens.
        val isChecked = binding?.qpProfileFbCheckbox?.isChecked ?: true
        if (!isChecked) {
            showUnlikeDialog(SocialAccountType.FACEBOOK.accountType)
        }
    }

    private fun onInstagramCheckboxClicked(view: View) {
        ViewInstrumentation.onClick(view)
        val isChecked = binding?.qpProfileInstaCheckbox?.isChecked ?: true
        if (!isChecked) {
            showUnlikeDialog(SocialAccountType.INSTAGRAM.accountType)
        }
    }

    /**
     * This follows the same token check as onResume. A missing app only shows a toast here and
     * leaves the stored flag unchanged.
     */
    private fun onFacebookSectionClicked(view: View) {
        ViewInstrumentation.onClick(view)
        if (requireContext().packageManager.isAppInstalled("com.facebook.katana")) {
            if (AccessToken.getCurrentAccessToken() == null) {
                val accountType = SocialAccountType.FACEBOOK.accountType
                binding?.qpProfileFbLogin?.setPermissions(AppConstants.FACEBOOK_PERMISSIONS)
                binding?.qpProfileFbLogin?.setFragment(this)
                // Register a callback to respond to the user
                binding?.qpProfileFbLogin?.registerCallback(callbackManager,
                    object : FacebookCallback<LoginResult?> {
                        override fun onSuccess(loginResult: LoginResult?) {
                            handleFacebookLogInResult(loginResult?.accessToken, accountType)
                        }

                        override fun onCancel() {
                            resetFacebookUi()
                            resetInstagramUi()
                        }

                        override fun onError(exception: FacebookException) {
                            Toast.makeText(
                                requireContext(),
                                exception.message,
                                Toast.LENGTH_LONG
                            ).show()
                            resetFacebookUi()
                            resetInstagramUi()
                        }
                    })
                binding?.qpProfileFbLogin?.performClick()
            } else {
                handleFacebookLogInResult(
                    AccessToken.getCurrentAccessToken(),
                    SocialAccountType.FACEBOOK.accountType
                )
            }
        } else {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.qp_common_fb_install_message),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun onInstagramSectionClicked(view: View) {
        ViewInstrumentation.onClick(view)
        // Instagram linking checks only that the app is installed and then sets the flag. No login
        // or account lookup takes place.
        if (requireContext().packageManager.isAppInstalled("com.instagram.android")) {
            showInstagramUi()
        } else {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.qp_common_insta_install_message),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun resetFacebookUi() {
        // The flag is written false together with the views, so storage and UI cannot drift apart.
        userStorage.isFaceBookPost = false
        binding?.qpProfileImgFb?.setImageResource(R.drawable.presentation_ic_fb_post_video_inactive)
        binding?.qpProfileFbUserId?.visibility = View.GONE
        binding?.qpProfileFbCheckbox?.visibility = View.GONE
        binding?.qpProfileFbCheckbox?.isChecked = false
    }

    private fun resetInstagramUi() {
        // Also writes the Instagram flag false, so the next onResume takes the reset branch unless
        // Facebook is set.
        userStorage.isInstaPost = false
        binding?.qpProfileImgInsta?.setImageResource(R.drawable.presentation_ic_insta_post_video_inactive)
        binding?.qpProfileInstaUserId?.visibility = View.GONE
        binding?.qpProfileInstaCheckbox?.visibility = View.GONE
        binding?.qpProfileInstaCheckbox?.isChecked = false
    }

    private fun showInstagramUi() {
        // Writing the flag true makes onViewCreated and onResume show this section again on later
        // visits.
        userStorage.isInstaPost = true
        binding?.qpProfileImgInsta?.setImageResource(R.drawable.presentation_ic_insta_post_video_active)
        binding?.qpProfileInstaUserId?.visibility = View.VISIBLE
        binding?.qpProfileInstaCheckbox?.visibility = View.VISIBLE
        binding?.qpProfileInstaCheckbox?.isChecked = true
    }

    /**
     * Alert Dialog to show for unlike action
     */
    private fun showUnlikeDialog(accountType: String) {

        // The title is empty, and the message defaults to the Facebook text, which is replaced
        // only for the Instagram account type.
        val dialogTitle = ""

        var dialogMessage =
            requireActivity().getString(R.string.qp_profile_facebook_unlike_message)

        // These labels are passed straight into the CommonDialogVerticalButton constructor, along
        // with the cross-button flag and a false argument.
        val screenName = "Profile"
        val tileName = "NA"
        val shelfName = "confirmation popup"
        val isCrossButtonEnable = true

        if (accountType == SocialAccountType.INSTAGRAM.accountType) {
            dialogMessage =
                requireActivity().getString(R.string.qp_profile_instagram_unlike_message)
        }

        val dialogAccountScreen = CommonDialogVerticalButton(
            dialogTitle,
            dialogMessage,
            isCrossButtonEnable,
            false,
            screenName,
            tileName,
            shelfName
        )

        dialogAccountScreen.setEnableLineViewBack(false)
        dialogAccountScreen.setNegativeButtonText(resources.getString(R.string.qp_common_cancel))
        dialogAccountScreen.setPositiveButtonText(resources.getString(R.string.qp_profile_unlink_facebook))
        // Not cancelable, so the dialog closes only through its buttons or its cross button.
        dialogAccountScreen.isCancelable = false

        dialogAccountScreen.setPositiveCallback(object : CommonDialogVerticalButton.PositiveCallback {
            override fun onclickPositive() {
                // Confirming dismisses the dialog and then resets only the section whose
                // accountType opened it, clearing that flag.
                dialogAccountScreen.dismiss()
                if (accountType == SocialAccountType.INSTAGRAM.accountType) {
                    resetInstagramUi()
                } else {
                    resetFacebookUi()
                }
            }
        })

        dialogAccountScreen.setNegativeCallback(object : CommonDialogVerticalButton.NegativeCallback {
            override fun onclickNegative() {
                // Declining dismisses the dialog. For Instagram the section is shown again; for
                // Facebook the profile request is re-run with the current token, and the checkbox
                // is re-checked and the Facebook flag set once that reply parses.
                dialogAccountScreen.dismiss()
                if (accountType == SocialAccountType.INSTAGRAM.accountType) {
                    showInstagramUi()
                } else {
                    handleFacebookLogInResult(AccessToken.getCurrentAccessToken(), accountType)
                }
            }
        })

        // The dialog goes through the activity's supportFragmentManager. If the fragment has no
        // activity, nothing is shown.
        activity?.supportFragmentManager?.let { dialogAccountScreen.show(it, "TAG") }
    }
}
