/*
 * Handles the result of a receiver play request. Success reports event 103 to the adapter's
 * listener, and a failure is logged and then raised to the listener as an error carrying the
 * receiver's status code.
 */
package com.ixletor.vstb7.cast.internal

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.ResultCallback
import com.ixletor.vstb7.player.PlayerAdapter

internal class PlayResultCallback(
    private val adapter: CastPlayerAdapter
) : ResultCallback<RemoteMediaClient.MediaChannelResult> {

    override fun onResult(result: RemoteMediaClient.MediaChannelResult) {
        if (result.status.isSuccess) {
            adapter.listener.onEvent(PlayerAdapter.EV_PLAYBACK_RENDER_START)
        } else {
            adapter.logRemoteMediaClientCallStatus(result)
            // Falls back to the fixed text only when the status has no message of its own.
            adapter.listener.onError(
                com.ixletor.vstb7.error.Error.create(
                    result.status.statusCode,
                    result.status.statusMessage ?: "play call failed"
                )
            )
        }
    }
}
