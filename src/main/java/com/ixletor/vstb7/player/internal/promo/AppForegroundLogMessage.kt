/*
 * Singleton log text that always gives the same fixed app-foreground label.
 */
package com.ixletor.vstb7.player.internal.promo

internal object AppForegroundLogMessage : () -> String {
    override fun invoke(): String = "onAppForeground"
}
