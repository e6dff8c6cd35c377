/*
 * Callbacks through which the home screen asks its host to switch sections, refresh the bottom bar
 * or show an ad.
 */
package com.qp.presentation.listeners

import com.qp.data.persistence.user.UserStorage

interface HomeCallbackListener {
    fun redirectToFeed()
    fun redirectToMyProfile()
    fun redirectToCreator()
    fun redirectToDiscover()
    fun refreshBottomBar(userDataInfo: UserStorage)
    fun showInterstitialAd()
    fun redirectToParentUri()
}
