/*
 * Handles the result of a mute or volume request sent by applyAudioVolume. Success is silent,
 * while a failure is logged through the adapter and then reported to its listener as an error.
 */
package com.ixletor.vstb7.cast.internal

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.ResultCallback
import com.ixletor.vstb7.error.Error

internal class SetAudioVolumeResultCallback(private val adapter: CastPlayerAdapter) : ResultCallback<RemoteMediaClient.MediaChannelResult> {

    override fun onResult(result: RemoteMediaClient.MediaChannelResult) {
        if (!result.status.isSuccess) {
            adapter.logRemoteMediaClientCallStatus(result)
            // The receiver's status code is passed through, and the fixed text replaces only a
            // missing message.
            adapter.listener.onError(
                Error.create(
                    result.status.statusCode,
                    result.status.statusMessage ?: "setAudioVolume call failed"
                )
            )
        }
    }
}
