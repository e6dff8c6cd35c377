/*
 * Hears what happens to the cast manager and its session: initialization, a cast device coming
 * into reach, the session's start, suspension, resumption and end, the receiver's device
 * registration and playback authorisation, and custom errors from the receiver.
 */
package com.ixletor.vstb7.cast

import com.ixletor.vstb7.error.Error

interface CastManagerStateListener {
    fun onCastManagerInitializationSuccess()

    fun onCastManagerInitializationFailure(error: Error)

    fun onCastDeviceAvailable()

    fun onSessionStarted(castDeviceID: String)

    fun onSessionStartError(error: Error)

    fun onSessionSuspended()

    fun onSessionResumed(castDeviceID: String)

    fun onSessionEnded(error: Error)

    fun onDeviceRegistered()

    fun onDeviceRegistrationError(error: Error)

    fun onPlaybackAuthorised()

    fun onPlaybackAuthorisationError(error: Error)

    fun onCustomError(error: Error)
}
