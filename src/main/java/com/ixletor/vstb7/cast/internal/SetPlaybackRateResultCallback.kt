/*
 * Handles the result of a remote playback-rate request: a failure is logged through the adapter
 * and sent to the adapter's listener as an Error built from its status code and message. A success
 * does nothing.
 */
package com.ixletor.vstb7.cast.internal

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.ResultCallback
import com.ixletor.vstb7.error.Error

/**
 * Simple implementation of ResultCallback to react on
 * remote playback rate calls.
 */
@Suppress("ClassName")
internal class SetPlaybackRateResultCallback(
    private val adapter: CastPlayerAdapter
) : ResultCallback<RemoteMediaClient.MediaChannelResult> {
    override fun onResult(result: RemoteMediaClient.MediaChannelResult) {
        // Only failed results are logged here, while the stop callback logs every result.
        if (!result.status.isSuccess) {
            adapter.logRemoteMediaClientCallStatus(result)
            val error = Error.create(
                result.status.statusCode,
                result.status.statusMessage ?: "setPlaybackRate call failed"
            )
            adapter.listener.onError(error)
        }
    }
}
