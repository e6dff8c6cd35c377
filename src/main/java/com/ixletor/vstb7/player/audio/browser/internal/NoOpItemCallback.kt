/*
 * Accepts any item and does nothing, for callers that need a callback.
 */
package com.ixletor.vstb7.player.audio.browser.internal

internal object NoOpItemCallback : (Any) -> Unit {
    override fun invoke(ignored: Any) {
        // NOOP
    }
}
