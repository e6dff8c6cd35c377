/*
 * Forwards a player's network and stream information changes to JavaScript as "networkInfoChanged"
 * and "streamInfoChanged" events. Each payload comes from an extension conversion on the SDK
 * object and gets this listener's playerId added by sendEvent before it is emitted.
 */
package com.ixletor.playback

import android.util.Log
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.info.playback.NetworkInformation
import com.ixletor.vstb7.player.info.playback.StreamInformation
import java.lang.ref.WeakReference

class PlayerAuxiliaryListener(reactContext: ReactContext, private val playerId: Int) : Player.AuxiliaryListener {


    /**
     * A weak reference, so the listener does not keep the React context alive; after collection
     * reactContext is null and events are skipped.
     */
    private val weakContext = WeakReference(reactContext)

    private val reactContext: ReactContext?
        get() = weakContext.get()
    override fun onNetworkInfoChanged(networkInfo: NetworkInformation) {
        Log.v("QpNxgPlayer", "networkInfo: $networkInfo")
        sendEvent(reactContext, "networkInfoChanged", networkInfo.toNetworkInfoInfoJS())
    }

    override fun onStreamInfoChanged(streamInfo: StreamInformation) {
        Log.v("QpNxgPlayer", "streamInfo: $streamInfo")
        sendEvent(reactContext, "streamInfoChanged", streamInfo.toStreamInfoInfoJS())

    }

    /**
     * Returns without emitting when the context is gone; otherwise it stamps "playerID" into the
     * payload, overwriting any existing value, and emits it.
     */
    private fun sendEvent(context: ReactContext?, eventName: String, params: WritableMap) {
        if (context == null) {
            return
        }
        Log.d("QpNxgPlayer", "sendEvent: >>$eventName<<")
        params.putInt("playerID", playerId)
        context
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }

}
