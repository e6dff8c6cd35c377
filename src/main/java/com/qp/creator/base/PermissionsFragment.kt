/*
 * Asks for the permissions the creator screens need as soon as the fragment is created, then
 * routes on the result. When they are granted, the host CreatorActivity loads either the
 * post-video screen or the creator screen, in its vertical or square form according to
 * DataHolder.isVerticalPlayer. When they are denied, a dialog that can't be cancelled offers Try
 * again or Quit, and both of its callbacks keep a reference to this fragment.
 */
package com.qp.creator.base

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.creatorPermissionsGranted
import com.qp.base.presentation.utils.registerPermissionResultLauncher
import com.qp.creator.ui.CreatorActivity
import com.qp.creator.ui.square.CreatorTabFragment
import com.qp.creator.ui.square.PostVideoFragment
import com.qp.creator.ui.vertical.VerticalCreatorFragment
import com.qp.creator.ui.vertical.VerticalPostVideoFragment
import com.qp.presentation.creator.R
import com.qp.presentation.dialog.CommonDialogVerticalButton

class PermissionsFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestCreatorPermissions()
    }

    fun requestCreatorPermissions() {
        // Registration comes before the check each time this method runs, and the method is
        // public, so it may run more than once.
        registerPermissionResultLauncher()
        requireContext().creatorPermissionsGranted({
            // The callback's Boolean is the grant result, and the fragment is passed in explicitly
            // because the handler lives in the companion.
            handlePermissionResult(this, it)
        }, true)
    }

    companion object {

        fun getInstance(): PermissionsFragment {
            return PermissionsFragment()
        }

        private fun handlePermissionResult(fragment: PermissionsFragment, isGranted: Boolean) {
            if (isGranted) {
                // Only the exact extra value post_video leads to the upload screen; a missing
                // extra, a missing intent or a detached fragment gives null and falls through to
                // the creator branch.
                if (fragment.activity?.intent?.extras?.getString("coming_source") == "post_video") {
                    if (DataHolder.isVerticalPlayer) {
                        val instance = VerticalPostVideoFragment.getInstance("","","")
                        // This replaces any arguments set by getInstance with the activity's own
                        // extras; the casts below require the host to be a CreatorActivity.
                        instance.arguments = fragment.activity?.intent?.extras
                        (fragment.activity as CreatorActivity).loadFragment(instance)
                    } else {
                        val instance = PostVideoFragment.getInstance("", "", "")
                        instance.arguments = fragment.activity?.intent?.extras
                        (fragment.activity as CreatorActivity).loadFragment(instance)
                    }

                } else {
                    if (DataHolder.isVerticalPlayer) {
                        // Pops the top back-stack entry before loading, which the post-video path
                        // doesn't do.
                        fragment.activity?.supportFragmentManager?.popBackStack()
                        (fragment.activity as CreatorActivity).loadFragment(
                            VerticalCreatorFragment.getInstance()
                        )
                    } else {
                        fragment.activity?.supportFragmentManager?.popBackStack()
                        (fragment.activity as CreatorActivity).loadFragment(
                            CreatorTabFragment.getInstance()
                        )
                    }
                }
            } else {
                // Devices below Android 10 (API 29) get one wording, and Android 10 and above get
                // another.
                val message = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    fragment.resources.getString(R.string.qp_comman_permissions_denied_message)
                } else {
                    fragment.resources.getString(R.string.qp_comman_permissions_denied_message_android_q)
                }
                CommonDialogVerticalButton(
                    fragment.resources.getString(R.string.qp_comman_permissions_denied),
                    message,
                    true,
                    true,
                    "CreatorCamera",
                    "NA",
                    "login popup"
                ).apply {
                    setNegativeButtonText(fragment.resources.getString(R.string.qp_comman_permissions_quit))
                    setPositiveButtonText(fragment.resources.getString(R.string.qp_comman_try_again))
                    // Back presses and outside taps can't close it, so the user has to choose Try
                    // again or Quit.
                    setCancelable(false)
                    setPositiveCallback(TryAgainPositiveCallback(this, fragment))
                    setNegativeCallback(TryAgainNegativeCallback(this, fragment))
                    // The dialog is shown only while the fragment is attached to an activity;
                    // otherwise nothing appears and neither callback can run.
                    fragment.activity?.supportFragmentManager?.let { show(it, "TAG") }
                }
            }
        }
    }

}
