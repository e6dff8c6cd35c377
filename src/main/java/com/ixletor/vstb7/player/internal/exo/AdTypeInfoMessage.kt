/*
 * Builds a log line describing the playing ad's type, ad index, ad group index and duration, with
 * the values placed in that order.
 */
package com.ixletor.vstb7.player.internal.exo

internal class AdTypeInfoMessage(
    private val adType: String,
    private val adIndex: Int,
    private val adGroupIndex: Int,
    private val duration: Long,
) : () -> String {
    override fun invoke(): String {
        return "Currently playing $adType ad at ad break index $adIndex in ad break with index $adGroupIndex with duration $duration"
    }

}
