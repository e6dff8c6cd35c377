/*
 * Supplies the fixed log message "onAppForeground", built only when invoked.
 */
package com.ixletor.vstb7.player.internal

internal object OnAppForegroundLabel : () -> String {
    override fun invoke(): String {
        return "onAppForeground"
    }
}
