/*
 * Supplies the fixed IMA player cleanup log text as a string-returning function.
 */
package com.ixletor.vstb7.player.triton

internal object CleaningUpIMALog : () -> String {
    override fun invoke(): String {
        return "Cleaning Up IMA Player"
    }
}
