/*
 * Carries the display fields of the item now playing, all optional, as an immutable data class;
 * the mutable Builder collects the same fields through chainable setters, and build copies them
 * into a new instance.
 */
package com.ixletor.vstb7.player

import android.graphics.Bitmap
import android.net.Uri

data class NowPlayingMediaMetadata(
    val title: String? = null,
    val id: String? = null,
    val subtitle: String? = null,
    val iconUri: Uri? = null,
    val iconBitmap: Bitmap? = null
) {
    class Builder {
        var title: String? = null
        var id: String? = null
        var subtitle: String? = null
        var iconUri: Uri? = null
        var iconBitmap: Bitmap? = null

        fun title(title: String?) = apply {
            this.title = title
        }

        fun id(id: String?) = apply {
            this.id = id
        }

        fun subtitle(subtitle: String?) = apply {
            this.subtitle = subtitle
        }

        fun iconUri(iconUri: Uri?) = apply {
            this.iconUri = iconUri
        }

        fun iconBitmap(iconBitmap: Bitmap?) = apply {
            this.iconBitmap = iconBitmap
        }

        /**
         * Unset fields stay null, so an untouched Builder builds an instance equal to
         * NowPlayingMediaMetadata().
         */
        fun build() = NowPlayingMediaMetadata(title, id, subtitle, iconUri, iconBitmap)
    }
}
