/*
 * Relays cast-session lifecycle callbacks from the vstb7 cast manager to JavaScript as device
 * events: session start, start failure and end, device registration, playback authorisation and
 * device availability. Each forwarding handler logs, copies the fields it needs from the Error
 * into a new map of strings, and calls sendEvent. Suspend, resume, manager initialisation and
 * custom errors are only logged or ignored, so JS never hears of them. The React context is held
 * weakly, and events are dropped once it is gone.
 */
package com.ixletor.cast

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.cast.CastManagerStateListener
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.logging.Logger

import java.lang.ref.WeakReference

// Unhandled state listener functions are marked with a comment
class CastStateListener(reactContext: ReactContext) : CastManagerStateListener {

    /**
     * WeakReference to the ReactContext to prevent memory leaks
     */
    private val weakContext = WeakReference(reactContext)

    /**
     * Built once per listener instance from the default platform factory and tagged "CastStateListener".
     */
    private val logger: Logger = FoundationFactory.defaultPlatformFactory().loggerWith { tag("CastStateListener") }

    /**
     * Gets the reactContext in a safe way that prevents memory leaks
     */
    private fun getReactContext(): ReactContext? {
        weakContext.get()?.let { reactContext ->
            return reactContext
        } ?: run {
            return null
        }
    }

    override fun onSessionStarted(castDeviceID: String) {
        logger.debug { "onSessionStarted" }
        val params: WritableMap = Arguments.createMap()
        // JS reads the device id under the key "castDeviceID".
        params.putString("castDeviceID", castDeviceID)
        sendEvent(getReactContext(), "castSessionStarted", params)
    }

    override fun onSessionStartError(error: Error) {
        logger.debug { "onSessionStartFailed (error: $error" }
        val params: WritableMap = Arguments.createMap()
        // Only the message is forwarded here; onSessionEnded also sends the error code.
        params.putString("castSessionError", error.errorMessage)
        sendEvent(getReactContext(), "castSessionStartFailed", params)
    }

    override fun onSessionEnded(error: Error) {
        logger.debug { "onSessionEnded (error: $error" }
        val params: WritableMap = Arguments.createMap()
        params.putString("castSessionEndedError", error.errorMessage)
        // The code is converted with toString, so JS receives both the message and the code as
        // strings.
        params.putString("castSessionEndedErrorCode", error.errorCode.toString())
        sendEvent(getReactContext(), "castSessionEnded", params)
    }

    /**
     * Neither suspension nor resumption reaches JS, so from the JS side a session lasts until
     * castSessionEnded.
     */
    override fun onSessionSuspended() {
        // Unused methods resumed / suspended events
    }

    override fun onSessionResumed(castDeviceID: String) {
        // we are not implementing resumed / suspended events
    }

    override fun onDeviceRegistrationError(error: Error) {
        logger.debug { "onUserDataRegistrationError (error: $error" }
        val params: WritableMap = Arguments.createMap()
        params.putString("castSessionDeviceRegErrMsg", error.errorMessage)
        // Failure sends the message under its own key, while success below sends an empty map.
        sendEvent(getReactContext(), "castSessionDeviceRegErr", params)
    }

    override fun onDeviceRegistered() {
        logger.debug { "onDeviceRegistered()" }
        sendEvent(getReactContext(), "castSessionDeviceRegSuccess", Arguments.createMap())
    }

    override fun onPlaybackAuthorisationError(error: Error) {
        logger.debug { "onPlaybackAuthorisationError (error: $error" }
        val params: WritableMap = Arguments.createMap()
        params.putString("castSessionPlaybackAuthErrorMsg", error.errorMessage)
        sendEvent(getReactContext(), "castSessionPlaybackAuthError", params)
    }

    override fun onPlaybackAuthorised() {
        logger.debug { "onPlaybackAuthorised()" }
        // Success carries no data: the event name alone tells JS that authorisation passed.
        sendEvent(getReactContext(), "castSessionPlaybackAuth", Arguments.createMap())
    }

    override fun onCastDeviceAvailable() {
        logger.debug { "onCastDeviceAvailable" }
        // This event name has a capital letter and no "cast" prefix, so JS must subscribe to
        // exactly "CastDeviceAvailable".
        sendEvent(getReactContext(), "CastDeviceAvailable", Arguments.createMap())
    }

    override fun onCastManagerInitializationFailure(error: Error) {
        // This is logged at error level only; no event is sent, so JS is not told that
        // initialisation failed.
        logger.error { "Cast Manager not initialised because of error $error" }
    }

    override fun onCustomError(error: Error) {
        // Custom errors are logged but never forwarded to JS.
        logger.debug { "onCastError: $error" }
    }

    override fun onCastManagerInitializationSuccess() {
        logger.debug { "onCastManagerInitialized" }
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
        // A collected or absent context drops the event silently.
        if (reactContext == null) {
            return
        }
        logger.debug { "sendEvent: >>$eventName<<" }
        // The map goes to every JS subscriber registered for eventName on the device event
        // emitter.
        reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }
}
