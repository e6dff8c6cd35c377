/*
 * Forwards playback callbacks from the vstb7 Player during a cast session to JavaScript as device
 * events prefixed "cast". Each handled callback turns its arguments into a WritableMap with the
 * converters from com.ixletor.playback, then hands it to sendEvent along with the React context
 * read from a weak reference. Once that context has been collected, every event is dropped without
 * notice. Player-view, stream-end and timeline callbacks are accepted but send nothing.
 */
package com.ixletor.cast

import android.util.Log
import android.widget.FrameLayout

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.ixletor.playback.PlaybackConversionUtils.toPlaybackStateJS
import com.ixletor.playback.PlaybackConversionUtils.toPlayerErrorJS
import com.ixletor.playback.PlaybackConversionUtils.toProgressUpdateJS
import com.ixletor.playback.PlaybackConversionUtils.toTrackVariantInfoJS
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.event.Action
import com.ixletor.vstb7.player.event.StreamTimelineEvent
import com.ixletor.vstb7.player.event.StreamTimelineMetadata
import com.ixletor.vstb7.player.model.BufferingState
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.player.model.SeekingState
import com.ixletor.vstb7.player.model.TrackVariantInfo

import java.lang.ref.WeakReference

class CastPlayerListener(reactContext: ReactContext) : Player.Listener {

    /**
     * WeakReference to the ReactContext to prevent memory leaks
     */
    private val weakContext = WeakReference(reactContext)

    /**
     * Gets the reactContext in a safe way that prevents memory leaks
     */
    private fun getReactContext(): ReactContext? {
        // Yields the referent or null, so callers get null once the React context has been
        // garbage-collected; the let/run pair behaves exactly like weakContext.get().
        weakContext.get()?.let { reactContext ->
            return reactContext
        } ?: run {
            return null
        }
    }
    //------------ PLAYER LISTENER -------------//

    /**
     * Detects any track variant info change and propagates it to the JS player interface.
     */
    override fun onActiveTrackVariantChanged(variantInfo: TrackVariantInfo) {
        // Every log line in this class uses this same tag.
        Log.v("QPNxgCastAuthorizer", "castVariantInfo: " + variantInfo)
        sendEvent(getReactContext(), "castTrackVariantChanged", toTrackVariantInfoJS(variantInfo))
    }

    /**
     * Listen for track availability change and propagates it to the JS player interface
     */
    override fun onTrackAvailabilityChanged() {
        Log.v("QPNxgCastAuthorizer", "castTrackAvailabilityChanged")
        // The payload is an empty map, so the event signals only that availability changed and
        // carries no track data.
        sendEvent(getReactContext(), "castTrackAvailabilityChanged", Arguments.createMap())
    }

    /**
     * Listen for any error callbacks and propagates them to the JS player interface.
     */
    override fun onError(error: Error) {
        Log.v("QPNxgCastAuthorizer", "castError: " + error)
        sendEvent(getReactContext(), "castError", toPlayerErrorJS(error))
    }

    /**
     * Propagates playback progress updates to the JS player interface.
     */
    override fun onProgressUpdate(currentTimeInWindowMillis: Long, currentWindowDurationMillis: Long) {
        // Both values are in milliseconds and pass unchanged into the converter; a fresh map is
        // built on every tick.
        sendEvent(getReactContext(), "castProgressUpdate", toProgressUpdateJS(currentTimeInWindowMillis, currentWindowDurationMillis))
    }

    /**
     * Propagates the "castStateChange" event message to all registered JS event emitter listeners.
     */
    override fun onStateChange(playbackState: PlaybackState, bufferingState: BufferingState, seekingState: SeekingState) {
        // Playback, buffering and seeking states are merged into a single payload, so JS receives
        // all three together in one event.
        sendEvent(getReactContext(), "castStateChange", toPlaybackStateJS(playbackState, bufferingState, seekingState))
    }

    /**
     * Convenience method for emitting an event at the JS level with a map of parameters.
     *
     * @param reactContext the react context (needed for react events)
     * @param eventName name of the event with which the notification will be sent to JavaScript
     * @param params parameters passed to the JavaScript listeners
     *
     */
    private fun sendEvent(reactContext: ReactContext?, eventName: String, params: WritableMap) {
        // A missing context drops the event with no log and no retry.
        if (reactContext == null) {
            return
        }
        Log.d("QPNxgCastAuthorizer", "sendEvent: >>" + eventName + "<<")
        // Every JS subscriber to eventName on the device event emitter receives params.
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(eventName, params)
    }

    // Player interface events, overridden but not handled
    override fun onPlayerViewAvailable(playerView: FrameLayout) { }
    /**
     * Stream end produces no JS event.
     */
    override fun onStreamEnded() { }
    override fun onEventReceived(streamTimelineEvent: StreamTimelineEvent, suggestedAction: Action, streamTimelineMetadata: StreamTimelineMetadata?) {}
}
