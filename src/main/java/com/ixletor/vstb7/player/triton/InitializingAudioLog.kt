/*
 * Supplies the fixed audio player initialization log text as a string-returning function.
 */
package com.ixletor.vstb7.player.triton

internal object InitializingAudioLog : () -> String {
    override fun invoke(): String {
        return "Initializing Audio Media Service player"
    }
}
