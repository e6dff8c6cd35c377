package com.ixletor.vstb7.player.ima.model.csai

import com.ixletor.vstb7.player.ad.AdOverlayUIScope
import com.ixletor.vstb7.player.ad.AdRequest

/**
 * CSAI Ads Request object which used to request ads as per given configurations
 *
 * @property adTagUrl represents the ad tag URL
 * @property adOverlayUIScopes represents AdOverlayUIScopes
 * @property loadMediaTimeoutMs represents video media loading time out in ms
 */
data class CSAIAdsRequest(
    override var adTagUrl: String?,
    override val adOverlayUIScopes: List<AdOverlayUIScope> = listOf(),
    override val loadMediaTimeoutMs: Int? = null
) : AdRequest
