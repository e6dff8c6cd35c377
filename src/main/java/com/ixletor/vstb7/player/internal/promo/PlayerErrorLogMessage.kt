/*
 * Lazy log text that puts a fixed label before the error's string form.
 */
package com.ixletor.vstb7.player.internal.promo

import com.ixletor.vstb7.error.Error

internal class PlayerErrorLogMessage(private val error: Error) : () -> String {
    override fun invoke(): String = "Player error: $error"
}
