/*
 * Supplies the fixed audio player start log text as a string-returning function.
 */
package com.ixletor.vstb7.player.triton

internal object StartingAudioPlayerLog : () -> String {
    override fun invoke(): String {
        return "Starting Audio Media Service Player"
    }
}
