/*
 * Returns the same fixed status text each time it is invoked, with no arguments.
 */
package com.ixletor.vstb7.player.audio.browser.internal

internal object MediaBrowserConnectionFailedMessage : () -> String {
    override fun invoke(): String = "Media Browser failed"
}
