/*
 * Supplies the fixed log message "onAppPaused", built only when invoked.
 */
package com.ixletor.vstb7.player.internal

internal object OnAppPausedLabel : () -> String {
    override fun invoke(): String {
        return "onAppPaused"
    }
}
