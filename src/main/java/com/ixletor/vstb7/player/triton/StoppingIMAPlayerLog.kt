/*
 * Supplies the fixed IMA player stop log text as a string-returning function.
 */
package com.ixletor.vstb7.player.triton

internal object StoppingIMAPlayerLog : () -> String {
    override fun invoke(): String {
        return "Stopping IMA Player"
    }
}
