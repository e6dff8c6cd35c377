/*
 * When the positive button is pressed, opens the home screen with an ACTION_VIEW intent and then
 * closes the dialog. The intent carries the stored user id under USER_ID and a true
 * creator_fragment flag.
 */
package com.qp.profile.fragment

import android.content.Intent
import android.net.Uri
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.presentation.dialog.CommonDialogVerticalButton
import com.qp.profile.R

class DialogInEmptyCasePositiveCallback(
    private val fragment: ProfileViewFragment,
    private val dialog: CommonDialogVerticalButton,
) : CommonDialogVerticalButton.PositiveCallback {
    override fun onclickPositive() {
        // setPackage limits resolution to this app's own package, so the home link opens inside
        // the app.
        val intent =
            Intent(Intent.ACTION_VIEW).setPackage(fragment.context?.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(
                    Uri.parse(
                        fragment.context?.getString(R.string.qp_presentation_scheme_home)
                            ?.let {
                                // The home scheme string and the configured app context are
                                // combined into the target URI. The context is null when the
                                // config manager, its value or its model is absent.
                                it.getRedirectionUri(
                                    fragment.configManager?.value?.configModel?.appContext
                                )
                            })
                )
                .putExtra(
                    "USER_ID",
                    fragment.userStorage.userDataInfo?.userId
                )
                .putExtra("creator_fragment", true)
        fragment.context?.startActivity(intent)
        // Dismissal comes after the start request, so the dialog stays open until the navigation
        // has been issued.
        dialog.dismiss()
    }
}
