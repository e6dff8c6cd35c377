/*
 * Passes an untyped result to an optional Boolean callback, never reporting an error.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.error.Error

internal class HasPreviousMediaPlaylistItemHandler(
    private val callback: Callback<Boolean, Error>?
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // Non-Boolean input completes with null.
        callback?.complete(it as? Boolean, null)
    }
}
