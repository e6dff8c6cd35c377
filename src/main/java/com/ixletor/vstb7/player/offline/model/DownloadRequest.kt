/*
 * What to download: an id of the app's choosing, the media and its type, the DRM licence to take
 * offline when the media is protected, the app's own metadata and when the download expires (epoch
 * ms, 0 for never).
 */
package com.ixletor.vstb7.player.offline.model

import com.ixletor.vstb7.player.model.DRMScheme
import com.ixletor.vstb7.player.model.MediaType

data class DownloadRequest(
    val id: String,
    val mediaURL: String,
    val mediaType: MediaType,
    val drmScheme: DRMScheme = DRMScheme.NONE,
    val licenseURL: String? = null,
    val metadata: String = "",
    val expiration: Long = 0L
)
