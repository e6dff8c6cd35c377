/*
 * One entry of a media playlist: where the media is and what it is (BaseConfiguration), and
 * optionally how it is protected (DRMConfiguration), which ads go with it (AdsConfiguration) and
 * which download holds it offline (DownloadConfiguration). Built through the Builder.
 */
package com.ixletor.vstb7.player

import android.media.MediaMetadata
import com.ixletor.vstb7.player.ad.AdOverlayUIScope
import com.ixletor.vstb7.player.model.DRMScheme
import com.ixletor.vstb7.player.model.MediaType

class MediaPlaylistItem private constructor(
    val baseConfiguration: BaseConfiguration,
    val drmConfiguration: DRMConfiguration?,
    val adsConfiguration: AdsConfiguration?,
    val downloadConfiguration: DownloadConfiguration?
) {
    data class BaseConfiguration(
        val contentURL: String,
        val mediaType: MediaType,
        val mediaId: String? = null,
        val mediaMetadata: MediaMetadata? = null,
        val customMetadata: String? = null
    )

    data class DRMConfiguration(
        val drmScheme: DRMScheme,
        val licenseURL: String,
        val licenseHeaders: Map<String, String>? = null
    )

    data class DownloadConfiguration(
        val downloadID: String? = null
    )

    data class AdsConfiguration(
        val adRequest: AdRequest
    ) {
        /**
         * A client-side request names its ad tag; a server-side (DAI) stream request leaves it
         * null and names the stream through the other fields instead.
         */
        data class AdRequest(
            override var adTagUrl: String? = null,
            override val adOverlayUIScopes: List<AdOverlayUIScope>? = null,
            override val loadMediaTimeoutMs: Int? = null,
            val adsId: String? = null,
            val apiKey: String? = null,
            val contentUrl: String? = null,
            val streamActivityMonitorId: String? = null,
            val manifestSuffix: String? = null,
            val adTagParameters: Map<String, String>? = null,
            val format: MediaType = MediaType.DASH,
            val videoId: String? = null,
            val contentSourceId: String? = null,
            val assetKey: String? = null,
            val authToken: String? = null
        ) : com.ixletor.vstb7.player.ad.AdRequest
    }

    class Builder(private val baseConfiguration: BaseConfiguration) {
        private var drmConfiguration: DRMConfiguration? = null
        private var adsConfiguration: AdsConfiguration? = null
        private var downloadConfiguration: DownloadConfiguration? = null

        fun drmConfiguration(drmConfiguration: DRMConfiguration?) = apply { this.drmConfiguration = drmConfiguration }

        fun adsConfiguration(adsConfiguration: AdsConfiguration?) = apply { this.adsConfiguration = adsConfiguration }

        fun downloadConfiguration(downloadConfiguration: DownloadConfiguration?) = apply {
            this.downloadConfiguration = downloadConfiguration
        }

        fun build() = MediaPlaylistItem(baseConfiguration, drmConfiguration, adsConfiguration, downloadConfiguration)
    }

    override fun toString(): String =
        "MediaPlaylistItem(baseConfiguration=$baseConfiguration, drmConfiguration=$drmConfiguration, " +
            "adsConfiguration=$adsConfiguration, downloadConfiguration=$downloadConfiguration)"
}
