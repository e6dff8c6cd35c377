/*
 * Handles the result of a receiver load request. On success it reports event 101 to the adapter's
 * listener and then asks the adapter to fetch the receiver's available tracks. On failure it only
 * logs the status through the adapter.
 */
package com.ixletor.vstb7.cast.internal

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.ResultCallback
import com.ixletor.vstb7.player.PlayerAdapter

internal class LoadMediaResultCallback(
    private val adapter: CastPlayerAdapter
) : ResultCallback<RemoteMediaClient.MediaChannelResult> {

    override fun onResult(result: RemoteMediaClient.MediaChannelResult) {
        if (result.status.isSuccess) {
            adapter.listener.onEvent(PlayerAdapter.EV_PLAYBACK_IDLE)
            // Runs after the event, so listeners are notified of the load before track discovery
            // starts.
            adapter.getAllAvailableTracksFromReceiver()
        } else {
            adapter.logRemoteMediaClientCallStatus(result)
        }
    }
}
