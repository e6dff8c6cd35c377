/*
 * Converts between the SDK's playlist items and ExoPlayer MediaItems in both directions, and maps
 * ExoPlayer transition reasons to SDK trigger codes. The forward conversion takes the URL, mime
 * type, id, metadata, DRM and ads from a MediaPlaylistItem, and the reverse conversion rebuilds a
 * MediaPlaylistItem from a MediaItem's local configuration. The mime-type helpers and the DRM
 * helpers come in matching pairs, so the formats and schemes they name survive a round trip, while
 * any other value collapses to a fallback. When an ad request has no tag URL, maybeBuildAdTagURL
 * assembles its fields into an IMA server-side ad insertion URI.
 */
package com.ixletor.vstb7.player.internal

import android.media.MediaMetadata
import android.net.Uri

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.ima.ImaServerSideAdInsertionUriBuilder
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.MimeTypes
import com.ixletor.vstb7.player.MediaPlaylistItem
import com.ixletor.vstb7.player.model.DRMScheme
import com.ixletor.vstb7.player.model.MediaType

import java.util.UUID

/**
 * Last-resort media id, used when neither the configuration nor the metadata supplies one.
 */
private const val DEFAULT_MEDIA_ID = ""
/**
 * Extras key under which the custom metadata string is stored in the ExoPlayer metadata;
 * toMediaPlaylistItem reads it back from there.
 */
const val PARAM_CUSTOM_METADATA = "custom-metadata"

/**
 * Keeps the order and yields one item per input item, so an empty list gives an empty list.
 */
internal fun List<MediaPlaylistItem>.toExoMediaItems(): List<MediaItem> {
    return map { it.toExoMediaItem() }
}

internal fun List<MediaItem>.toMediaPlaylistItems(): List<MediaPlaylistItem> {
    return map { it.toMediaPlaylistItem() }
}

internal fun MediaPlaylistItem.toExoMediaItem(): MediaItem {
    // The media id comes first from the configuration, then from the metadata's media id key, and
    // only then from the empty default.
    val mediaItemBuilder = MediaItem.Builder()
        .setUri(Uri.parse(baseConfiguration.contentURL))
        .setMimeType(getExoMimeType(baseConfiguration.mediaType))
        .setMediaId(baseConfiguration.mediaId
            ?: baseConfiguration.mediaMetadata?.getString(MediaMetadata.METADATA_KEY_MEDIA_ID)
            ?: DEFAULT_MEDIA_ID)

    // Metadata is always set, even when none is given: an empty Android MediaMetadata is built so
    // that the custom metadata still reaches the ExoPlayer item.
    baseConfiguration.mediaMetadata?.let { metadata ->
        mediaItemBuilder.setMediaMetadata(metadata.toExoplayerMetadata(baseConfiguration.customMetadata))
    } ?: run {
        val defaultMetadata = MediaMetadata.Builder().build()
        mediaItemBuilder.setMediaMetadata(
            defaultMetadata.toExoplayerMetadata(baseConfiguration.customMetadata))
    }

    // The DRM configuration is multi-session, and missing license headers become an empty map, so
    // the builder always receives a map.
    drmConfiguration?.let {
        val exoUUID = getExoUUID(it.drmScheme)
        mediaItemBuilder.setDrmConfiguration(
            MediaItem.DrmConfiguration.Builder(exoUUID)
                .setLicenseUri(Uri.parse(it.licenseURL))
                .setMultiSession(true)
                .setLicenseRequestHeaders(it.licenseHeaders ?: emptyMap())
                .build()
        )
    }

    adsConfiguration?.let {
        val adRequest = it.adRequest
        // An explicit ad tag URL is used as given; otherwise the request's separate fields are
        // assembled into an IMA SSAI URI.
        if (adRequest.adTagUrl != null) {
            mediaItemBuilder.setAdsConfiguration(
                MediaItem.AdsConfiguration.Builder(Uri.parse(adRequest.adTagUrl)).build())
        } else {
            // Create the IMA SSAI ad tag URL
            val adTagUrl = maybeBuildAdTagURL(adRequest)
            mediaItemBuilder.setAdsConfiguration(
                MediaItem.AdsConfiguration.Builder(Uri.parse(adTagUrl)).build())
        }
    }

    return mediaItemBuilder.build()
}

internal fun MediaItem.toMediaPlaylistItem(): MediaPlaylistItem {
    // Custom metadata travels in the metadata extras, which reverses what toExoMediaItem stores.
    val customMetadata = mediaMetadata.extras?.getString(PARAM_CUSTOM_METADATA)

    val baseConfig = MediaPlaylistItem.BaseConfiguration(
        contentURL = localConfiguration?.uri.toString(),
        mediaType = getMediaType(localConfiguration?.mimeType),
        mediaId = mediaId,
        mediaMetadata = mediaMetadata.toAndroidMediaItem(),
        customMetadata = customMetadata
    )

    val builder = MediaPlaylistItem.Builder(baseConfig)
    localConfiguration?.drmConfiguration?.let {
	// DRM is carried back only when a license URI exists; a DRM configuration without one is
	// dropped.
	if (it.licenseUri != null){
            val drmScheme = it.scheme.getDRMScheme()
            builder.drmConfiguration(
                MediaPlaylistItem.DRMConfiguration(
                    drmScheme,
                    it.licenseUri.toString(),
                    it.licenseRequestHeaders
                )
            )
        }
    }

    // Only the tag URI is kept, so an SSAI request built from separate fields comes back as a
    // single URI string rather than as those fields.
    localConfiguration?.adsConfiguration?.let { ads ->
        val adRequest = MediaPlaylistItem.AdsConfiguration.AdRequest(ads.adTagUri.toString())

        builder.adsConfiguration(MediaPlaylistItem.AdsConfiguration(adRequest))
    }

    return builder.build()
}

/**
 * Media types other than DASH, HLS and Smooth Streaming get no mime type, which leaves ExoPlayer
 * to infer the format from the URI.
 */
private fun getExoMimeType(mediaType: MediaType) : String? {
    return when (mediaType) {
        MediaType.DASH -> MimeTypes.APPLICATION_MPD
        MediaType.HLS  -> MimeTypes.APPLICATION_M3U8
        MediaType.SMOOTH_STREAMING -> MimeTypes.APPLICATION_SS
        else -> null
    }
}

/**
 * A null or unrecognised mime type maps to OTHER, so OTHER comes back out of getExoMimeType only
 * as a null mime type.
 */
private fun getMediaType(exoMimeType: String?): MediaType {
    return when(exoMimeType) {
        MimeTypes.APPLICATION_MPD -> MediaType.DASH
        MimeTypes.APPLICATION_M3U8 -> MediaType.HLS
        MimeTypes.APPLICATION_SS -> MediaType.SMOOTH_STREAMING
        else -> MediaType.OTHER
    }
}

/**
 * Any scheme outside the three named falls back to the Widevine UUID, and getDRMScheme applies the
 * same fallback in reverse.
 */
private fun getExoUUID(drmScheme: DRMScheme): UUID {
    return when (drmScheme) {
        DRMScheme.WIDEVINE -> C.WIDEVINE_UUID
        DRMScheme.PLAYREADY -> C.PLAYREADY_UUID
        DRMScheme.CLEARKEY -> C.CLEARKEY_UUID

        else -> C.WIDEVINE_UUID
    }
}

private fun UUID.getDRMScheme(): DRMScheme {
    return when (this) {
        C.WIDEVINE_UUID -> DRMScheme.WIDEVINE
        C.PLAYREADY_UUID -> DRMScheme.PLAYREADY
        C.CLEARKEY_UUID -> DRMScheme.CLEARKEY

        else -> DRMScheme.WIDEVINE
    }
}

/**
 * Each optional field is set only when it is present, and empty tag parameters are skipped. The
 * format must be HLS or DASH; any other value fails Assertions.checkState, which throws
 * IllegalStateException before the URI is built.
 */
internal fun maybeBuildAdTagURL(adRequest: MediaPlaylistItem.AdsConfiguration.AdRequest) : String {

    val builder = ImaServerSideAdInsertionUriBuilder()
    adRequest.adsId?.let { builder?.setAdsId(it) }
    adRequest.apiKey?.let { builder?.setApiKey(it) }
    adRequest.contentUrl?.let { builder?.setContentUrl(it) }
    adRequest.streamActivityMonitorId?.let { builder?.setStreamActivityMonitorId(it) }

    adRequest.manifestSuffix?.let { builder?.setManifestSuffix(it) }
    adRequest.adTagParameters?.takeIf { it.isNotEmpty() }
        ?.let { builder?.setAdTagParameters(it) }
    // The timeout is converted with toInt() before it is passed to the builder.
    adRequest.loadMediaTimeoutMs?.let { builder.setLoadVideoTimeoutMs(it.toInt()) }
    when (adRequest.format) {
        MediaType.HLS -> builder?.setFormat(C.CONTENT_TYPE_HLS)
        MediaType.DASH -> builder?.setFormat(C.CONTENT_TYPE_DASH)
        // Only HLS and DASH are supported for SSAI
        else -> Assertions.checkState(false)
    }

    adRequest.videoId?.let { builder.setVideoId(it) }
    adRequest.contentSourceId?.let { builder.setContentSourceId(it) }
    adRequest.assetKey?.let { builder.setAssetKey(it) }
    adRequest.authToken?.let { builder.setAuthToken(it) }

    // Build the ad tag URL
    return builder.build().toString()
}

/**
 * Maps ExoPlayer transition reasons to SDK trigger codes; any reason not listed gets the same code
 * as an automatic transition.
 */
internal fun getMediaPlaylistItemTransitionTrigger(exoReason: Int): Int {
    return when(exoReason){
        Player.MEDIA_ITEM_TRANSITION_REASON_AUTO -> 101
        Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED -> 103
        Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT -> 100
        Player.MEDIA_ITEM_TRANSITION_REASON_SEEK -> 102
        else -> 101
    }
}
