/*
 * Handles the result of a receiver pause request. Success is silent, while a failure is logged
 * through the adapter and then forwarded to its listener as an error.
 */
package com.ixletor.vstb7.cast.internal

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.ResultCallback

internal class PauseResultCallback(
    private val adapter: CastPlayerAdapter
) : ResultCallback<RemoteMediaClient.MediaChannelResult> {

    override fun onResult(result: RemoteMediaClient.MediaChannelResult) {
        if (!result.status.isSuccess) {
            adapter.logRemoteMediaClientCallStatus(result)
            // The receiver's status code is kept, and the fixed text is used only when the status
            // carries no message.
            adapter.listener.onError(
                com.ixletor.vstb7.error.Error.create(
                    result.status.statusCode,
                    result.status.statusMessage ?: "pause call failed"
                )
            )
        }
    }
}
