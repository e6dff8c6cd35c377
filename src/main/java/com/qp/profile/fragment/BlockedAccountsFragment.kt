/*
 * Shows the accounts the user has blocked and lets them unblock one after a confirmation dialog.
 * Once the view exists, it asks the view model to load blocked-user details and collects the
 * detail flow to switch between the shimmer, the list and the empty view. When an unblock is
 * confirmed, it sends a request and collects that request's state; on success the user is dropped
 * from the adapter list and from the persisted blocked ids. Profile taps either open a profile
 * deep link inside this app or pass the user id to a configured callback.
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
import androidx.navigation.fragment.findNavController
import com.app.usecase.config.ConfigManager
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.data.persistence.blocked_user.BlockedUserStorage
import com.qp.domain.entities.feed.UserInfo
import com.qp.domain.entities.profile.BlockUserReqDto
import com.qp.presentation.dialog.CommonDialogVerticalButton
import com.qp.presentation.fragment.ToolbarFragment
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.extensions.getPrimaryColor
import com.qp.presentation.viewstate.BlockUserViewState
import com.qp.profile.R
import com.qp.profile.adapter.BlockedAccountsAdapter
import com.qp.profile.callbacks.UnblockUserClickListener
import com.qp.profile.databinding.ProfileBlockedAccountsFragmentBinding
import com.qp.profile.viewmodel.BlockedAccountViewModel
import com.qp.profile.viewstate.BlockUserDetailViewState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class BlockedAccountsFragment : ToolbarFragment(), UnblockUserClickListener {

    /**
     * Nullable so view code can use safe calls; it is assigned in onCreateView and released
     * through unbind in onDestroyView.
     */
    private var binding: ProfileBlockedAccountsFragmentBinding? = null
    private val viewModel: BlockedAccountViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfileBlockedAccountsFragmentBinding.inflate(inflater, container, false)
        binding?.toolbarContainer?.let {
            setToolbar(it)
        }
        // The binding was assigned just above, so the non-null assertion holds here.
        return binding!!.root
    }


    /**
     * Sets the header and wires both back views to pop the navigation back stack. It also attaches
     * the adapter and registers this fragment as its listener, so adapter taps reach onBlockUser
     * and onProfileClick.
     */
    private fun setUpViews() {
        txtHeader?.visibility = View.VISIBLE
        txtHeader?.text = resources.getString(R.string.qp_profile_account_title)
        txtHeader?.setTextColor(Color.parseColor(activity?.getPrimaryColor()))
        imgBack?.setOnClickListener {
            findNavController().popBackStack()
        }
        signupToolbarBackImage?.setOnClickListener {
            findNavController().popBackStack()
        }
        binding?.blockedUsersRecyclerView?.adapter = adapter
        adapter.setListener(this@BlockedAccountsFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        // getBlockUserDetail requests the load and returns its state flow; the collection runs for
        // as long as the view lifecycle's scope does.
        viewLifecycleOwner.lifecycleScope.launch {
            executeBlockUser().collect {
                onBlockUserDetailViewState(it)
            }
        }
    }

    /**
     * This overload returns the view model's detail flow; the overload taking a UserInfo starts an
     * unblock request instead.
     */
    private fun executeBlockUser() = viewModel.getBlockUserDetail()

    // Sends an unblock request (isBlock = false) for the given user
    private fun executeBlockUser(info: UserInfo) = viewModel.blockUser(BlockUserReqDto(info.userId, false))

    /**
     * Every branch sets the shimmer and content visibility itself, so a later state fully replaces
     * what an earlier state showed; states other than these three are ignored.
     */
    private fun onBlockUserDetailViewState(state: BlockUserDetailViewState) {
        when (state) {
            is BlockUserDetailViewState.Loading -> {
                val shimmer = binding?.qpProfileShimmerBlocked
                shimmer?.visibility = View.VISIBLE
                shimmer?.startShimmer()
                binding?.dataContainer?.visibility = View.GONE
            }
            is BlockUserDetailViewState.Success -> {
                // Reading binding once keeps every update in this branch on the same reference.
                val currentBinding = binding
                val shimmer = currentBinding?.qpProfileShimmerBlocked
                shimmer?.visibility = View.GONE
                shimmer?.stopShimmer()
                currentBinding?.dataContainer?.visibility = View.VISIBLE
                // For example, three blocked users are submitted to the adapter and the empty view
                // is hidden, while an empty list hides dataContainer again and shows the
                // no-blocked-user view.
                if (!state.blockedUserDetail?.data?.blockedUser.isNullOrEmpty()) {
                    adapter.submitList(state.blockedUserDetail?.data?.blockedUser)
                    currentBinding?.qpProfileNoBlockedUser?.visibility = View.GONE
                } else {
                    currentBinding?.dataContainer?.visibility = View.GONE
                    currentBinding?.qpProfileNoBlockedUser?.visibility = View.VISIBLE
                }
            }
            is BlockUserDetailViewState.Failure -> {
                val currentBinding = binding
                val shimmer = currentBinding?.qpProfileShimmerBlocked
                shimmer?.visibility = View.GONE
                shimmer?.stopShimmer()
                currentBinding?.qpProfileNoBlockedUser?.visibility = View.VISIBLE
                Timber.e(state.throwable)
                DialogUtil.showToast(context, getString(R.string.qp_common_generic_error_message))
            }
            else -> Unit
        }
    }

    /**
     * Only Success and Failure change anything. The info passed in identifies which user to remove
     * from both the stored ids and the displayed list.
     */
    private fun onBlockUserViewState(state: BlockUserViewState, info: UserInfo) {
        when (state) {
            is BlockUserViewState.Loading -> Unit
            is BlockUserViewState.Success -> {
                // The stored ids are copied to a mutable list so this user's id can be removed
                // before the list is saved below; remove drops only the first matching id.
                val blockedUserIds = blockedUserStorage.value.blockedUserIds.toMutableList()
                blockedUserIds.remove(info.userId)
                DialogUtil.showToast(context, getString(R.string.qp_profile_unblock_success_msg))
                // currentList is read-only, so a copy is edited, and the user is matched by
                // UserInfo equality.
                val updatedList = adapter.currentList.toMutableList()
                updatedList.remove(info)
                // If one user was listed before the unblock, updatedList is empty, so nothing is
                // resubmitted; the container is hidden and the empty view is shown instead.
                if (updatedList.size > 0) {
                    adapter.submitList(updatedList)
                } else {
                    binding?.dataContainer?.visibility = View.GONE
                    binding?.qpProfileNoBlockedUser?.visibility = View.VISIBLE
                }
                // Persist the remaining blocked user ids
                lifecycleScope.launch {
                    // The save runs in its own coroutine on lifecycleScope, separate from the
                    // collector that delivered this state.
                    blockedUserStorage.value.blockedUserIds = blockedUserIds
                }
            }
            is BlockUserViewState.Failure -> {
                Timber.e(state.throwable)
                DialogUtil.showToast(context, getString(R.string.qp_common_generic_error_message))
            }
            else -> Unit
        }
    }

    /**
     * The unblock flow is collected in lifecycleScope, so the request keeps running after the
     * confirmation dialog has been dismissed.
     */
    private fun unblockUser(info: UserInfo) {
        lifecycleScope.launch {
            executeBlockUser(info).collect {
                onBlockUserViewState(it, info)
            }
        }
    }

    override fun onDestroyView() {
        binding?.blockedUsersRecyclerView?.adapter = null
        binding?.unbind()
        binding = null
        super.onDestroyView()
    }

    /**
     * The position is not used; every unblock tap goes through the confirmation dialog first.
     */
    override fun onBlockUser(position: Int, userInfo: UserInfo) {
        showConfirmBlockUserDialog(userInfo)
    }


    override fun onProfileClick(userId: String) {
        // The deep link is limited to this app's package and carries the id as the USER_ID extra.
        // When the default profile is off, the id goes to loginCallback, and nothing happens if
        // that callback is null.
        if (configManager.value.configModel.isDefaultProfile) {
            val intent = Intent(Intent.ACTION_VIEW)
                .setPackage(context?.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(Uri.parse(context?.getString(R.string.qp_presentation_scheme_profile)
                    ?.getRedirectionUri(configManager.value.configModel.appContext)))
            intent.putExtra("USER_ID", userId)
            context?.startActivity(intent)
        } else {
            configManager.value.configModel.loginCallback?.onUserProfileClick(userId)
        }
    }

    private fun showConfirmBlockUserDialog(info: UserInfo) {
        // The title is the unblock-title string, then the user's name, then the question-mark
        // string, joined with no separators.
        val message = resources.getString(com.qp.presentation.R.string.qp_common_unblock_user_title) + info.userName+
                resources.getString(com.qp.presentation.R.string.qp_comman_question_mark)
        val descriptionMessage = resources.getString(R.string.qp_profile_unblock_user_desc)
        val profileUserDialog = CommonDialogVerticalButton(
            message,
            descriptionMessage,
            true,
            true, "Profile",
            "NA",
            "confirmation popup"

        )
        profileUserDialog.setPositiveButtonText(resources.getString(R.string.qp_profile_unblock_user))
        profileUserDialog.setNegativeButtonText(resources.getString(com.qp.profile.R.string.qp_common_cancel))
        profileUserDialog.isCancelable = true
        // Confirming starts the unblock and then closes the dialog; cancelling, or dismissing the
        // dialog because it is cancelable, sends no request.
        profileUserDialog.setPositiveCallback(object : CommonDialogVerticalButton.PositiveCallback {
            override fun onclickPositive() {
                unblockUser(info)
                profileUserDialog.dismiss()
            }

        })
        profileUserDialog.setNegativeCallback(object : CommonDialogVerticalButton.NegativeCallback {
            override fun onclickNegative() {
                profileUserDialog.dismiss()
            }

        })
        profileUserDialog.show(parentFragmentManager, "Tag")
    }

    /**
     * The adapter is created with the fragment rather than the view, so it holds the list that the
     * unblock success handler copies and edits.
     */
    val adapter = BlockedAccountsAdapter()
    /**
     * Koin resolves the storage lazily, on the first access to value.
     */
    private val blockedUserStorage: kotlin.Lazy<BlockedUserStorage> = KoinJavaComponent.inject(BlockedUserStorage::class.java)
    /**
     * The config manager is resolved by the config_module qualifier, also on first access to
     * value.
     */
    private val configManager: kotlin.Lazy<ConfigManager> = KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))
}
