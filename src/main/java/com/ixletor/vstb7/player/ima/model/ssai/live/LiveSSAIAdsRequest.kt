package com.ixletor.vstb7.player.ima.model.ssai.live

import com.ixletor.vstb7.player.ad.AdOverlayUIScope
import com.ixletor.vstb7.player.ima.model.ssai.SSAIAdsRequest
import com.ixletor.vstb7.player.model.MediaType

/**
 * SSAI Live Ads Request object which used to request ads as per given configurations
 *
 * @property adsId represents the ads id
 * @property apiKey represents the API key
 * @property streamActivityMonitorId represents the stream activity monitor id
 * @property adTagParameters represents additional ad tag parameters
 * @property manifestSuffix represents the manifest suffix
 * @property contentUrl represents asset URL
 * @property adTagUrl represents the ad tag URL
 * @property adOverlayUIScopes represents AdOverlayUIScopes
 * @property loadMediaTimeoutMs represents video media loading time out in ms
 * @property format default value is MediaType.DASH
 *
 * @param assetKey represents Asset key
 * @param authToken represents Auth token
 */
data class LiveSSAIAdsRequest(
    override val adsId: String? = null,
    override val apiKey: String? = null,
    override val streamActivityMonitorId: String? = null,
    override val adTagParameters: Map<String, String>? = emptyMap(),
    override val manifestSuffix: String? = null,
    override val contentUrl: String? = null,
    override var adTagUrl: String? = null,
    override val adOverlayUIScopes: List<AdOverlayUIScope>? = listOf(),
    override val loadMediaTimeoutMs: Int = 10000,
    override val format: MediaType = MediaType.DASH,
    val assetKey: String,
    val authToken: String? = null
) : SSAIAdsRequest
