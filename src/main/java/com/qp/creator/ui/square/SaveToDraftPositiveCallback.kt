/*
 * Confirms saving as a draft by setting the draft-screen flag in storage and then starting a VIEW
 * intent limited to this app's package. The intent's URI is built from the home scheme string and
 * the configured app context, and it carries the user id and a my-profile flag.
 */
package com.qp.creator.ui.square

import android.content.Intent
import android.net.Uri
import com.qp.presentation.creator.R
import com.qp.presentation.dialog.CommonDialogVerticalButton
import com.qp.presentation.utils.extensions.getRedirectionUri

internal class SaveToDraftPositiveCallback(private val fragment: PostVideoFragment, private val button: CommonDialogVerticalButton) :
    CommonDialogVerticalButton.PositiveCallback {
    @Override
    override fun onclickPositive() {
        // Navigate to My Profile screen
        fragment.storage.isDraftScreen = true
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that may not be an
        // activity.
        val intent = Intent(Intent.ACTION_VIEW)
            .setPackage(fragment.context?.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val value = fragment.context?.getString(R.string.qp_presentation_scheme_home)
        val uri = value?.getRedirectionUri(fragment.configManager.value.configModel.appContext)
        intent.data = Uri.parse(uri)
        intent.putExtra("USER_ID", fragment.storage.userDataInfo?.userId)
            .putExtra("my_profile_fragment", true)
        fragment.context?.startActivity(intent)
        button.dismiss()
    }
}
