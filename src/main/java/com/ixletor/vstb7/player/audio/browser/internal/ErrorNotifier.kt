/*
 * Delivers the captured error to each listener the instance is applied to.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.PlayerAdapter

internal class ErrorNotifier(private val error: Error) : (PlayerAdapter.Listener) -> Unit {
    override fun invoke(listener: PlayerAdapter.Listener) {
        listener.onError(error)
    }
}
