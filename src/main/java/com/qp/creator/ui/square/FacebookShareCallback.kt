/*
 * Ends the Facebook share flow by returning to the home screen whatever the outcome. An error only
 * prints its stack trace first.
 */
package com.qp.creator.ui.square

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer

class FacebookShareCallback(private val fragment: PostVideoFragment) : FacebookCallback<Sharer.Result> {
    override fun onCancel() {
        fragment.navigateToHome()
    }

    override fun onError(error: FacebookException) {
        error.printStackTrace()
        fragment.navigateToHome()
    }

    override fun onSuccess(result: Sharer.Result?) {
        fragment.navigateToHome()
    }
}
