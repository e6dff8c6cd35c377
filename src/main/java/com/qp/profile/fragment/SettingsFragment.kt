/*
 * The settings hub of the own profile (ProfileActivity, my_profile_to=more). Each row opens one
 * page of profile_navigation: my activity timeline, about/terms/privacy (WebViewFragment, picked by
 * title), linked accounts, change password, blocked accounts and delete account. Logout clears the
 * stored login the way BaseActivity does and reopens the sign-up scheme in a new task. The userId
 * comes from SettingsFragmentArgs and is handed on to change password.
 */
package com.qp.profile.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.app.usecase.config.ConfigManager
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.getRedirectionUri
import com.app.usecase.config.UserInfoAutoSignIn
import com.qp.presentation.fragment.ToolbarFragment
import com.qp.presentation.utils.extensions.getPrimaryColor
import com.qp.presentation.view_models.LogoutViewModel
import com.qp.profile.R
import com.qp.profile.databinding.ProfileSettingsFragmentBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * txtHeader and imgBack come from ToolbarFragment and may be null. setToolbar in onCreateView
 * supplies the toolbar container.
 */
class SettingsFragment : ToolbarFragment() {

    private val logoutViewModel by viewModel<LogoutViewModel>()

    /**
     * inject returns a lazy holder. The ConfigManager is resolved at the first .value, which
     * happens in logout.
     */
    private val configManager =
        KoinJavaComponent.inject<ConfigManager>(ConfigManager::class.java, named("config_module"))

    /**
     * Non-null only between onCreateView and onDestroyView. Every later use goes through ?.
     */
    var binding: ProfileSettingsFragmentBinding? = null

    private var userId: String? = null

    /**
     * navArgs is read only when arguments exist. Without arguments userId stays null. Reading
     * args.userId is what triggers SettingsFragmentArgs.fromBundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val args: SettingsFragmentArgs by navArgs()
            userId = args.userId
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ProfileSettingsFragmentBinding.inflate(inflater, container, false)
        binding?.toolbarContainer?.let { setToolbar(it) }
        // Uses the binding assigned two lines above.
        return binding!!.root
    }

    /**
     * The fragment can outlive its view, so the binding is unbound and dropped with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        userId = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        txtHeader?.visibility = View.VISIBLE
        // The string from getPrimaryColor must be one that Color.parseColor accepts, such as
        // "#RRGGBB". Otherwise parseColor throws.
        txtHeader?.setTextColor(Color.parseColor(activity?.getPrimaryColor()))
        // Shows the versionName from this app's own package info.
        binding?.txtVersion?.text = requireContext().packageManager
            .getPackageInfo(requireContext().packageName, 0).versionName
        setClickListeners()
    }

    /**
     * Every row except logout navigates by an action id of profile_navigation.
     */
    private fun setClickListeners() {
        imgBack?.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding?.layTimeline?.setOnClickListener {
            navigate(R.id.qp_profile_action_settingsfragment_to_privateprofilefragment)
        }
        binding?.layAbout?.setOnClickListener { openWebPage(getString(R.string.qp_common_about)) }
        binding?.layTerms?.setOnClickListener { openWebPage(getString(R.string.qp_common_terms_condition)) }
        binding?.layPrivacy?.setOnClickListener { openWebPage(getString(R.string.qp_common_privacy_policy)) }
        binding?.layLinkAccount?.setOnClickListener {
            navigate(R.id.qp_profile_action_settingsfragment_to_linkedaccountsfragment)
        }
        binding?.layChangePassword?.setOnClickListener {
            // The key "userId" is the one ChangePasswordFragmentArgs reads. A null userId is still
            // put under that key, and the receiver reads it back as null.
            navigate(R.id.qp_profile_action_settingsfragment_to_changepasswordfragment, bundleOf("userId" to userId))
        }
        binding?.qpProfileBlockContainer?.setOnClickListener {
            navigate(R.id.qp_profile_action_settingsfragment_to_blockedaccountsfragment)
        }
        binding?.qpProfileDeleteAccount?.setOnClickListener {
            navigate(R.id.qp_profile_action_settingsfragment_to_deleteaccountsfragment)
        }
        binding?.txtLogout?.setOnClickListener { logout() }
    }

    /**
     * The "title" key is the one WebViewFragmentArgs reads. The title is the localized string of
     * the row that was tapped.
     */
    private fun openWebPage(title: String) {
        navigate(R.id.qp_profile_action_settingsfragment_to_webviewfragment, bundleOf("title" to title))
    }

    /**
     * The action must be reachable from the current destination. If it is not, NavController
     * throws, for example on a second tap after the first has already navigated.
     */
    private fun navigate(actionId: Int, args: Bundle? = null) {
        findNavController().navigate(actionId, args)
    }

    /**
     * Clears the login, the auto sign-in data, drafts, user details and block lists, then opens
     * sign-up in a new task and closes this one, so back cannot return to signed-in screens.
     */
    private fun logout() {
        // The context is taken before launch, because requireContext throws once the fragment is
        // detached. The coroutine runs on lifecycleScope, which is cancelled when the fragment is
        // destroyed.
        val context = requireContext()
        lifecycleScope.launch {
            // Runs in order inside the coroutine, so sign-up opens only after every stored item
            // has been cleared.
            logoutViewModel.saveLogin(false)
            // Replaces the auto sign-in details with a fresh, empty UserInfoAutoSignIn on the
            // shared config model.
            configManager.value.configModel.userDetailForAutoSign = UserInfoAutoSignIn()
            logoutViewModel.clearDraftPost()
            logoutViewModel.removeUserDetails()
            logoutViewModel.removeBlockedUser()
            logoutViewModel.removeBlockByUser()
            // Clears the shared following list in place. If it has no value, nothing is cleared.
            DataHolder.followingList.value?.clear()
            // An implicit VIEW intent limited to this app's package. The sign-up scheme is
            // resolved against the config's appContext, and redirect_login tells the receiver to
            // show login. NEW_TASK is added because the start runs from a plain Context.
            val intent = Intent(Intent.ACTION_VIEW)
                .setPackage(context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(
                    Uri.parse(
                        context.getString(R.string.qp_presentation_scheme_sign_up)
                            .getRedirectionUri(configManager.value.configModel.appContext)
                    )
                )
                .putExtra("redirect_login", true)
            context.startActivity(intent)
            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity, so back cannot return to the profile.
            activity?.finishAffinity()
        }
    }
}
