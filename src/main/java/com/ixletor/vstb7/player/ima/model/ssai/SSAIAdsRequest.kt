/*
 * What a server-side (DAI) ad stream request carries besides the common ad request: the stream's
 * ids and keys, extra ad tag parameters, the manifest suffix, the content URL and its format.
 */
package com.ixletor.vstb7.player.ima.model.ssai

import com.ixletor.vstb7.player.ad.AdRequest
import com.ixletor.vstb7.player.model.MediaType

interface SSAIAdsRequest : AdRequest {
    val adsId: String?
    val apiKey: String?
    val streamActivityMonitorId: String?
    val adTagParameters: Map<String, String>?
    val manifestSuffix: String?
    val contentUrl: String?
    val format: MediaType
}
