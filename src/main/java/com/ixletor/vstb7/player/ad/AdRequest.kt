/*
 * What every ad request carries: the ad tag URL (null for a server-side stream request), the views
 * that overlay the ad and how long media may take to load.
 */
package com.ixletor.vstb7.player.ad

interface AdRequest {
    var adTagUrl: String?
    val adOverlayUIScopes: List<AdOverlayUIScope>?
    val loadMediaTimeoutMs: Int?
}
