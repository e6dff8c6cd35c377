/*
 * Supplies the fixed log text for creating the video ads player.
 */
package com.ixletor.vstb7.player.triton

internal object CreatingVideoAdsPlayerLog : () -> String {
    override fun invoke(): String {
        return "Creating IMA player for Video Ads"
    }
}
