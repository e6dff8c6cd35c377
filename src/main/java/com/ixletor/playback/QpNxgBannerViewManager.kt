/*
 * Provides a React Native view, QpNxgBannerView, that shows a companion ad inside a BannerView.
 * The props playerID, width and height are only stored. Setting adCuepointEvent triggers
 * loadBannerView, which reads them at that moment, so they must arrive first to take effect. The
 * fields belong to the manager rather than to a single view, so every banner instance shares the
 * last values set. Ad listener callbacks become device events tagged with the stored player id.
 */
package com.ixletor.playback

import android.util.Log
import android.view.Gravity

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.uimanager.annotations.ReactProp
import com.ixletor.playback.PlaybackConversionUtils.toAdCuepoints
import com.ixletor.playback.view.BannerView
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.triton.ad.CompanionAdEventProcessor
import com.ixletor.vstb7.player.triton.view.CompanionAdView
import com.ixletor.vstb7.util.getApplicationContext

import android.widget.FrameLayout

class QpNxgBannerViewManager : SimpleViewManager<BannerView>() {
    private var bannerHeight: Int = 0
    private var bannerWidth: Int = 0
    private var adCuePoint: ReadableMap? = null
    /**
     * Stays -1 until the playerID prop arrives, and is sent as is in banner events before then.
     */
    private var mPlayerID: Int = -1
    private var bannerView: BannerView? = null
    /**
     * This is assigned when a view is created and read by the companion ad listener when it emits
     * events.
     */
    lateinit var reactContext: ReactContext

    companion object {
        private const val COMPONENT_NAME = "QpNxgBannerView"
    }

    override fun getName(): String {
        return COMPONENT_NAME
    }

    override fun createViewInstance(reactContext: ThemedReactContext): BannerView {
        Log.i("QpNxgBannerView", "created view")
        this.reactContext = reactContext
        return BannerView(reactContext)
    }

    @ReactProp(name = "playerID")
    fun setPlayerId(bannerView: BannerView?, playerID: Int) {
        Log.i("QpNxgBannerView", "setPlayerID: $playerID")
        mPlayerID = playerID
        // A negative id is stored and used in events, but the view is not captured. Ads loaded
        // afterwards then have no banner to attach to.
        if (playerID < 0) return
        this.bannerView = bannerView
    }


    @ReactProp(name = "adCuepointEvent")
    fun setAdCuePointEvent(bannerView: BannerView?, adCuePoints: ReadableMap) {
        // The bannerView argument is ignored. Loading uses the view captured by setPlayerId.
        adCuePoint = adCuePoints
        loadBannerView()
    }

    @ReactProp(name = "width")
    fun setWidth(bannerView: BannerView?, width: Int) {
        bannerWidth = width
    }

    @ReactProp(name = "height")
    fun setHeight(bannerView: BannerView?, height: Int) {
        bannerHeight = height
    }

    private fun loadBannerView() {
        val adCuePointMetaData =
            if (adCuePoint != null) toAdCuepoints(adCuePoint!!) else null

        // The condition below holds when the metadata exists and either VAST string is non-null
        // and non-empty. Whitespace also passes: vastInline null with vastRemote " " still loads,
        // because isNotEmpty is true.
        val vastInline = adCuePointMetaData?.vastInline;
         val vastRemote= adCuePointMetaData?.vastRemote
         if (
            ( adCuePointMetaData != null && vastInline != null && vastInline.isNotEmpty() )|| (adCuePointMetaData != null && vastRemote !=null && vastRemote.isNotEmpty()) ||(adCuePointMetaData != null && vastRemote !=null && vastRemote.isNotBlank()) ||(adCuePointMetaData != null && vastInline !=null && vastInline.isNotBlank())
        ) {
            val companionView =
                CompanionAdView(getApplicationContext())
            companionView.setCompanionAdViewSize(bannerWidth, bannerHeight)
            companionView.companionAdListener = companionAdListener
            // The callback shows and attaches only non-null ads. When ads is null, nothing is
            // displayed and no event is sent from here, whatever the error holds.
            CompanionAdEventProcessor().processCompanionAdEvent(
                adCuePointMetaData!!
            ) { ads, error ->
            // A remote VAST arrives on a network thread; the views are touched on the UI thread.
            if (ads != null) UiThreadUtil.runOnUiThread {
                companionView.showCompanionAdView(ads)
                attachToView(bannerView, companionView)
            }
        }
    }

    }

    /**
     * The ad view fills the banner and is centred. It replaces the ad views attached before, so
     * the latest ad is the one shown.
     */
    private fun attachToView(bannerView: BannerView?, companionAdView: CompanionAdView?) {
        //Setting layout parameters for the ad view.
        val companionLayout =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
        companionLayout.gravity = Gravity.CENTER
        companionAdView?.run {
            bannerView?.removeAllViews()
            bannerView?.addView(this, 0, companionLayout)
        }
    }

    /**
     * This listener is shared by every companion view the manager creates. Each callback becomes a
     * device event named after the callback.
     */
    private val companionAdListener = object : CompanionAdView.CompanionAdListener {
        override fun onCompanionAdVisible(companionAdView: CompanionAdView) {
            sendEvent(
                reactContext,
                "bannerViewDidPresentAd",
                Arguments.createMap().apply { putBoolean("bannerViewDidPresentAd", true) }
            )
        }

        // An ad going out of view emits no event.
        override fun onCompanionAdGone(companionAdView: CompanionAdView) {}

        override fun onCompanionAdError(companionAdView: CompanionAdView, error: Error) {
            sendEvent(reactContext, "bannerViewFailed", error.toPlayerErrorJS())
        }

        // The click-through URL is sent under the same key as the event name.
        override fun onCompanionAdClicked(companionAdView: CompanionAdView, clickThroughURL: String) {
            sendEvent(
                reactContext,
                "bannerViewDidClick",
                Arguments.createMap().apply { putString("bannerViewDidClick", clickThroughURL) }
            )
        }

        private fun sendEvent(reactContext: ReactContext?, eventName: String, params: WritableMap) {
            if (reactContext == null) return
            Log.d("QpNxgPlayer", "sendEvent: >>$eventName<<")
            // The player id is read when the event is sent, so it reflects the latest playerID
            // prop, not the one in effect when the ad loaded.
            params.putInt("playerID", mPlayerID)
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(eventName, params)
        }
    }


}
