/*
 * Bridges the SDK's ad callbacks for one player to JavaScript events. Each callback logs its
 * input, converts it with the ad conversion helpers or ConversionUtils.toErrorJS, and emits it
 * through sendEvent, which tags the payload with this listener's playerId. Ad break start and end,
 * ad start and end, and ad errors are also reported to the reporter registered under the same
 * playerId in QpNxgPlayerModule.convivaReporterList. Progress, cue point and tracking events go
 * only to JavaScript.
 */
package com.ixletor.playback

import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.ixletor.ConversionUtils
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.ad.AdBreakInfo
import com.ixletor.vstb7.player.ad.AdEventListener
import com.ixletor.vstb7.player.ad.AdInfo
import com.ixletor.vstb7.player.ad.AdProgressInfo
import com.ixletor.vstb7.player.ad.AdTrackingEvent
import com.ixletor.vstb7.player.model.TrackVariantInfo
import java.lang.ref.WeakReference

class AdPlayerListener(reactContext: ReactContext, private val playerId: Int) : AdEventListener {

    /**
     * Holding the React context only weakly means the listener does not keep it alive; once it is
     * collected, reactContext reads null and events are dropped.
     */
    private val weakContext = WeakReference(reactContext)

    private val reactContext: ReactContext?
        get() = weakContext.get()

    /**
     * Drops the event silently when the context is gone. Otherwise it writes "playerID" into the
     * caller's map, replacing any value already under that key, and emits it through the device
     * event emitter.
     */
    private fun sendEvent(context: ReactContext?, eventName: String, params: WritableMap) {
        if (context == null) {
            return
        }
        Log.d("QpNxgPlayer", "sendEvent: >>$eventName<< params:::$params")
        params.putInt("playerID", playerId)
        context
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }

    /**
     * Ends carry no player context, so playerContext appears only in break-start payloads.
     */
    override fun onAdBreakEnd(adBreakInfo: AdBreakInfo?) {
        Log.v("QpNxgPlayer", "onAdBreakEnd: $adBreakInfo")
        val map  = toAdBreakInfoJS(adBreakInfo)
        sendEvent(reactContext, "playerAdDidEndAdBreak", map)
        // With no reporter registered for this playerId, only the JavaScript event is sent.
        if (QpNxgPlayerModule.convivaReporterList[playerId] != null) {
            QpNxgPlayerModule.convivaReporterList[playerId]?.reportAdBreakEnded()
        }
    }

    override fun onAdBreakStart(adBreakInfo: AdBreakInfo?) {
        Log.v("QpNxgPlayer", "onAdBreakStart: $adBreakInfo")
        // The player context for this playerId is stringified here and lowercased by
        // toAdBreakInfoJS.
        val map = toAdBreakInfoJS(adBreakInfo, QpNxgPlayerModule.getPlayerContext(playerId).toString())
        sendEvent(reactContext, "playerAdDidStartAdBreak", map)
        if (QpNxgPlayerModule.convivaReporterList[playerId] != null) {
            QpNxgPlayerModule.convivaReporterList[playerId]?.reportAdBreakStarted()
        }

    }

    override fun onAdCuePointsAvailable(cuePoints: LongArray) {
        Log.v("QpNxgPlayer", "onAdCuePointsAvailable: $cuePoints")
        val param = toCuePointArrayJS(cuePoints)
        sendEvent(reactContext, "playerAdDidProvide", param)
    }

    override fun onAdEnd(adInfo: AdInfo) {
        Log.v("QpNxgPlayer", "onAdEnd: $adInfo")
        val param  = toAdInfoJS(adInfo)
        sendEvent(reactContext, "playerAdDidEnd", param)
        if (QpNxgPlayerModule.convivaReporterList[playerId] != null) {
            QpNxgPlayerModule.convivaReporterList[playerId]?.recordAdEnded()
        }
    }

    /**
     * The reporter receives only error.errorMessage, while JavaScript gets the full converted
     * error map.
     */
    override fun onAdError(error: Error) {
        Log.v("QpNxgPlayer", "onAdError: $error")
        val param = ConversionUtils.toErrorJS(error)
        sendEvent(reactContext, "playerAdDidFail", param)
        if (QpNxgPlayerModule.convivaReporterList[playerId] != null) {
            QpNxgPlayerModule.convivaReporterList[playerId]?.recordAdError(error.errorMessage)
        }
    }

    /**
     * Progress is forwarded only to JavaScript and is not passed to the reporter.
     */
    override fun onAdPlaybackProgress(adProgresInfo: AdProgressInfo) {
        Log.v("QpNxgPlayer", "onAdPlaybackProgress: $adProgresInfo")
        val param = toAdProgressInfoJS(adProgresInfo)
        sendEvent(reactContext, "playerAdDidChangeProgress", param)
    }

    override fun onAdStart(adInfo: AdInfo) {
        Log.v("QpNxgPlayer", "adInfo: $adInfo")
        val param = toAdInfoJS(adInfo)
        sendEvent(reactContext, "playerAdDidStart", param)
        if (QpNxgPlayerModule.convivaReporterList[playerId] != null) {
            // The bitrate is null when no player is found for playerId or it has no active video
            // variant; the reporter gets it along with the ad info.
            QpNxgPlayerModule.convivaReporterList[playerId]?.reportAdStarted(QpNxgPlayerModule.playerFor(playerId)?.activeTrackVariant(
                TrackVariantInfo.Type.VIDEO)?.bitRate, adInfo)
        }
    }

    /**
     * Only the tracking event's eventType is forwarded, under the key "event".
     */
    override fun onAdTrackingEvent(adTrackingEvent: AdTrackingEvent) {
        Log.v("QpNxgPlayer", "onAdTrackingEvent: $adTrackingEvent")
        val map : WritableMap = Arguments.createMap()
        map.putString("event", adTrackingEvent.name)
        sendEvent(reactContext,"playerAdDidTrack", map )

    }

}
