/*
 * Handles the result of a remote stop request. Every result is first logged through the adapter. A
 * success is then reported to the listener as an event, and a failure is reported as an Error
 * built from the status code and message.
 */
package com.ixletor.vstb7.cast.internal

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.ResultCallback
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.PlayerAdapter

/**
 * Simple implementation of ResultCallback to react on
 * remote stop.
 */
@Suppress("ClassName")
internal class StopResultCallback(
    private val adapter: CastPlayerAdapter
) : ResultCallback<RemoteMediaClient.MediaChannelResult> {
    override fun onResult(result: RemoteMediaClient.MediaChannelResult) {
        adapter.logRemoteMediaClientCallStatus(result)
        if (result.status.isSuccess) {
            // report the stop (event 101) to the listener
            adapter.listener.onEvent(PlayerAdapter.EV_PLAYBACK_IDLE)
        } else {
            // A null status message is replaced by a fixed text, so the Error always carries a
            // message.
            val error = Error.create(
                result.status.statusCode,
                result.status.statusMessage ?: "stop call failed"
            )
            adapter.listener.onError(error)
        }
    }
}
