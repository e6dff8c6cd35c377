/*
 * Completes an optional callback with a playlist built from an untyped reply: a Bundle is unpacked
 * into media items and converted to MediaPlaylistItem values.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import android.os.Bundle
import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.MediaPlaylistItem
import com.ixletor.vstb7.player.internal.fromMediaItemsBundle
import com.ixletor.vstb7.player.internal.toMediaPlaylistItems

internal class AudioControllerAdapterGetAllMediaPlaylistItemsCallback(
    private val callback: Callback<List<MediaPlaylistItem>, Error>?
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // A non-Bundle reply or a failed unpack yields null, never an error.
        callback?.complete((it as? Bundle)?.let { bundle ->
            bundle.fromMediaItemsBundle()?.toMediaPlaylistItems()
        }, null)
    }
}
