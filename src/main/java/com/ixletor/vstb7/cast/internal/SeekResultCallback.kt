/*
 * Handles the result of a receiver seek request. Success reports event 108 to the adapter's
 * listener, and a failure is logged through the adapter and then raised to the listener as an
 * error.
 */
package com.ixletor.vstb7.cast.internal

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.ResultCallback
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.PlayerAdapter

internal class SeekResultCallback(
    private val adapter: CastPlayerAdapter
) : ResultCallback<RemoteMediaClient.MediaChannelResult> {

    override fun onResult(result: RemoteMediaClient.MediaChannelResult) {
        if (result.status.isSuccess) {
            adapter.listener.onEvent(PlayerAdapter.EV_PLAYBACK_SEEK_START)
        } else {
            adapter.logRemoteMediaClientCallStatus(result)
            // The error keeps the receiver's status code, and the fixed text is used only when the
            // status has no message.
            adapter.listener.onError(
                Error.create(
                    result.status.statusCode,
                    result.status.statusMessage ?: "seek call failed"
                )
            )
        }
    }
}
