/*
 * Builds the log text that embeds the string form of an error raised while getting a key response.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.error.Error

/**
 * Error occurred while getting the key response
 */
internal class KeyResponseErrorMessage(private val drmError: Error) : () -> String {
    override fun invoke(): String {
        return "error occurred in getting key response $drmError"
    }
}
