package com.ixletor.vstb7.player.ima.model.ssai.vod

import com.ixletor.vstb7.player.ad.AdOverlayUIScope
import com.ixletor.vstb7.player.ima.model.ssai.SSAIAdsRequest
import com.ixletor.vstb7.player.model.MediaType

/**
 * Request for a server side Vod ads stream.
 * @param adsId Id of preconfigured ads, required if the [PlayerProfile.ads] is null.
 * @param apiKey Backend api key,TV Auth base secret, obtained from client. Required if the [PlayerProfile.ads] is null.
 * @param streamActivityMonitorId Backend SAMI api key,. Required if the [PlayerProfile.ads] is null.
 * @param adTagParameters Player parameters for ads request, optional.
 * @param manifestSuffix The suffix that needs to added with the content URL, optional.
 * @param contentUrl The content stream url.
 * @param adTagUrl The ad tag url, required if the [PlayerProfile.ads] is null.
 * @param adOverlayUIScopes Scopes of the ad overlay UI.
 * @param loadMediaTimeoutMs The default time duration in millisecond to allow before assuming that a load has failed.
 * @param format The stream format
 *
 */
data class VodSSAIAdsRequest(
    override val adsId: String? = null,
    override val apiKey: String? = null,
    override val streamActivityMonitorId: String? = null,
    override val adTagParameters: Map<String, String> = emptyMap(),
    override val manifestSuffix: String? = null,
    override val contentUrl: String? = null,
    override var adTagUrl: String? = null,
    override val adOverlayUIScopes: List<AdOverlayUIScope> = emptyList(),
    override val loadMediaTimeoutMs: Int = 10000,
    override val format: MediaType = MediaType.DASH,
    /**
     * @property contentSourceId Id used by the backend to form the stream server to contact for contents
     */
    public val contentSourceId: String,
    /**
     * @property videoId Id used by the backend to form the video id for the stream.
     */
    public val videoId: String
) : SSAIAdsRequest
