/*
 * Supplies the fixed log message "onAppBackground", built only when invoked.
 */
package com.ixletor.vstb7.player.internal

internal object OnAppBackgroundLabel : () -> String {
    override fun invoke(): String {
        return "onAppBackground"
    }
}
