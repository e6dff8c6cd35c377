/*
 * Completes an optional callback with the single MediaPlaylistItem decoded from a Bundle reply,
 * and never passes an error.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import android.os.Bundle
import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.MediaPlaylistItem
import com.ixletor.vstb7.player.internal.fromMediaItemBundle
import com.ixletor.vstb7.player.internal.toMediaPlaylistItem

internal class AudioControllerAdapterGetMediaPlaylistItemAtCallback(
    private val callback: Callback<MediaPlaylistItem, Error>?
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // A reply that is not a Bundle, or that does not decode, completes with null.
        callback?.complete((it as? Bundle)?.fromMediaItemBundle()?.toMediaPlaylistItem(), null)
    }
}
