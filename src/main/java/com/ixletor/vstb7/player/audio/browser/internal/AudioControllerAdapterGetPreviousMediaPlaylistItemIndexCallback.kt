/*
 * Completes the optional callback with the reply as an Int, or null if it is not one; no error is
 * passed.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.error.Error

internal class AudioControllerAdapterGetPreviousMediaPlaylistItemIndexCallback(
    private val callback: Callback<Int, Error>?
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        callback?.complete(it as? Int, null)
    }
}
