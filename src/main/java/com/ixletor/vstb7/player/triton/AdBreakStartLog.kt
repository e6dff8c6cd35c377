/*
 * Builds the ad-break-start log message on each call, using the held AdBreakInfo's string form.
 */
package com.ixletor.vstb7.player.triton

import com.ixletor.vstb7.player.ad.AdBreakInfo

internal class AdBreakStartLog(private val adBreakInfo: AdBreakInfo) : () -> String {
    override fun invoke(): String {
        return "AD EVENT: AdBreakStart: $adBreakInfo"
    }
}
