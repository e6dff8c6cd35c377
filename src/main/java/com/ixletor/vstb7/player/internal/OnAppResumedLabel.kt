/*
 * Supplies the fixed log message "onAppResumed", built only when invoked.
 */
package com.ixletor.vstb7.player.internal

internal object OnAppResumedLabel : () -> String {
    override fun invoke(): String {
        return "onAppResumed"
    }
}
