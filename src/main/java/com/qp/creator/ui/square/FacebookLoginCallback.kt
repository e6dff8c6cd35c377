/*
 * Reports the result of a Facebook login back to the post screen, for Facebook or Instagram
 * sharing depending on accountType. A cancel or an error turns the matching sharing option off,
 * and an error also shows its message in a long toast. A success turns the option on.
 */
package com.qp.creator.ui.square

import android.widget.Toast
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.qp.domain.entities.profile.SocialAccountType

class FacebookLoginCallback(
    private val fragment: PostVideoFragment,
    val accountType: String
) : FacebookCallback<LoginResult> {
    override fun onCancel() {
        // Any account type other than the Facebook one is treated as Instagram.
        if (accountType == SocialAccountType.FACEBOOK.accountType) {
            fragment.disableFacebookSharing()
        } else {
            fragment.disableInstaSharing()
        }
    }

    override fun onError(error: FacebookException) {
        if (accountType == SocialAccountType.FACEBOOK.accountType) {
            fragment.disableFacebookSharing()
        } else {
            fragment.disableInstaSharing()
        }
        Toast.makeText(fragment.requireContext(),error.message,Toast.LENGTH_LONG).show()
    }

    override fun onSuccess(result: LoginResult?) {
        if (accountType == SocialAccountType.FACEBOOK.accountType) {
            fragment.enableFbSharing()
        } else {
            fragment.enableInstaSharing()
        }
    }
}
