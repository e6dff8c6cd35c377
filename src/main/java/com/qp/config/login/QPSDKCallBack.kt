/*
 * Declares the callbacks an SDK host implements to learn of init and auth results, logout and
 * exit, and user actions it must handle itself, such as login prompts, sharing, product taps and
 * navigation clicks.
 */
package com.qp.config.login

import com.qp.domain.entities.config.ShareData
import com.qp.domain.entities.feed.VideoInfo

/**
 * Interface for SDK callbacks.
 */
interface QPSDKCallBack {
    /**
     * The exception defaults to null, so a caller reporting success can pass just the flag.
     */
    fun onSdkInitSuccess(isSuccess: Boolean, qpSdkException: QPSdkException? = null)
    fun onAppAuthSuccess(isSuccess: Boolean, qpSdkException: QPSdkException? = null)
    fun onSdkLogout()
    fun onSdkExit()
    fun onContentPost()

    fun onPhoneVerificationRequired()
    fun onLoginRegistrationRequired(currentVideo: VideoInfo?, isLoginAction: Boolean)
    fun onProductCTAClicked(assetId:String, eventRefId: Int)
    fun onShareAction(shareData: ShareData) // Pass data for sharing.
    fun onSearchClick()
    fun onShopClick()
    fun onNotificationClick()
    fun onPlayClick()
    fun onConnectClick()
    fun onUserProfileClick(userId: String)

    fun onClickBlockUser(userId: String)
}
