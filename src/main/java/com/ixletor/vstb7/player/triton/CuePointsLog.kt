/*
 * Builds the ad cue points log message from the held array.
 */
package com.ixletor.vstb7.player.triton

internal class CuePointsLog(private val cuePoints: LongArray) : () -> String {
    override fun invoke(): String {
        return "AD CUE POINTS: AdCuePoints: ${cuePoints.contentToString()}"
    }
}
