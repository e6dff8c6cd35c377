/*
 * Completes an optional callback with one MediaPlaylistItem decoded from a Bundle reply, and never
 * passes an error.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import android.os.Bundle
import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.MediaPlaylistItem
import com.ixletor.vstb7.player.internal.fromMediaItemBundle
import com.ixletor.vstb7.player.internal.toMediaPlaylistItem

internal class AudioControllerAdapterGetCurrentMediaPlaylistItemCallback(
    private val callback: Callback<MediaPlaylistItem, Error>?
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // Anything other than a Bundle, or one that cannot be decoded, completes with null.
        callback?.complete((it as? Bundle)?.fromMediaItemBundle()?.toMediaPlaylistItem(), null)
    }
}
