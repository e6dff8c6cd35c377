/*
 * Sends a mute or volume change to the receiver, and failures are reported through a callback.
 */
package com.ixletor.vstb7.cast.internal

// A volume of zero mutes the stream instead of setting its level.
internal fun applyAudioVolume(adapter: CastPlayerAdapter, volume: Float) {
    val result = if (volume == 0f) {
        adapter.remoteMediaClient?.setStreamMute(true)
    } else {
        adapter.remoteMediaClient?.setStreamMute(false)
        adapter.remoteMediaClient?.setStreamVolume(volume.toDouble())
    }
    // Without a remote media client, result is null and no callback is attached.
    result?.setResultCallback(SetAudioVolumeResultCallback(adapter))
}
