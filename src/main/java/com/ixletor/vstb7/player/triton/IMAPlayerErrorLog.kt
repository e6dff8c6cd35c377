/*
 * Builds the IMA player error log message from the held Error's string form.
 */
package com.ixletor.vstb7.player.triton

import com.ixletor.vstb7.error.Error

internal class IMAPlayerErrorLog(private val error: Error) : () -> String {
    override fun invoke(): String {
        return "IMA Player error: $error"
    }
}
