/*
 * Holds mutable state for the whole process that screens share. Plain vars carry flags and cached
 * data, and MutableLiveData fields let observers react when another screen posts a change. Nothing
 * here is synchronized or reset on its own, so values last for the life of the process unless a
 * caller resets them.
 */
package com.qp.base.presentation.constants

import androidx.lifecycle.MutableLiveData

import com.qp.base.presentation.utils.ThumbnailType
import com.qp.domain.entities.feed.ShoppableInfo
import com.qp.domain.entities.feed.VideoInfo

internal object DataHolder {
    var isBindingActive: Boolean = false
    var isRefresh = false
    /**
     * Mute state lives both here and in isMuteLiveData as separate fields, so update both
     * together.
     */
    var isMute = false
    /**
     * These LiveData fields are vars. Assigning a new instance cuts off observers attached to the
     * old one.
     */
    var isMuteLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    var scrollFeed: MutableLiveData<Boolean> = MutableLiveData(false)
    var isVerticalPlayer: Boolean = false
    /**
     * Starts at -1, which no real width can be, so readers can tell the width is still unset.
     */
    var deviceWidth : Int = -1
    var appId: String = "YOUR_APP_ID"
    var followingList: MutableLiveData<MutableList<String>> = MutableLiveData()
    var shoppableItem: MutableLiveData<ShoppableInfo> = MutableLiveData()
    var onThumbnailSelected: MutableLiveData<ThumbnailType> = MutableLiveData()
    var onResetThumbnail: MutableLiveData<String> = MutableLiveData()
    var onThumbnailUpdated: MutableLiveData<String> = MutableLiveData()
    var redeemedCoupons: MutableLiveData<List<String>> = MutableLiveData()
    var networkType: NetworkType = NetworkType.GOOD
    var privacyPolicy: String = ""
    var aboutUs: String = ""
    var termsAndConditions: String = ""
    var detailData : List<VideoInfo> = arrayListOf()
    var followingMap: HashMap<String, String> = HashMap()
    var videoLikeMap: HashMap<String, String> = HashMap()
    var sdkInitializationTime = 60
    var closeQPSDK : MutableLiveData<Boolean> = MutableLiveData()
    var isSDKValidated = false
    /**
     * Starts as an empty id with a count of -1 rather than null, although the type still allows
     * null.
     */
    var currentCommentCount: Pair<String, Int>? = Pair("", -1)
    var commentCountUpdateObserver = MutableLiveData<Boolean>()
    var networkUpdateObserver = MutableLiveData<Boolean>()

    var creatorExceptionHandler = MutableLiveData<Boolean>()
    var isLikeUpdated = MutableLiveData<Pair<Int, Int>>()

}
