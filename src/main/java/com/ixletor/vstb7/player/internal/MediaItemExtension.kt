/*
 * Converts ExoPlayer media items to and from Bundles so they can travel in media-session extras,
 * and builds the browser-facing MediaBrowserCompat item for one entry. A single item sits under
 * one fixed key. A list is flattened into index-keyed sub-bundles plus a "bundle-size" count, and
 * the reader loops over that count.
 */
package com.ixletor.vstb7.player.internal

import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import com.google.android.exoplayer2.MediaItem

internal fun MediaItem.toMediaItemBundle() = Bundle().apply {
    val keyValue = toBundleIncludeLocalConfiguration()
    putBundle("exo- media-item", keyValue)
}

/**
 * Each item is stored under its index as a string ("0", "1", ...), and the count is written last
 * so a reader knows how many keys to try.
 */
internal fun List<MediaItem>.toMediaItemsBundle() =
    Bundle().apply {
        val size = this@toMediaItemsBundle.size
        for (i in 0 until size) {
            val mediaItem = this@toMediaItemsBundle[i]
            putBundle(i.toString(), mediaItem.toBundleIncludeLocalConfiguration())
        }
        putInt("bundle-size", size)
    }

internal fun Bundle.fromMediaItemBundle() =
    getBundle("exo- media-item")?.let { bundle ->
        MediaItem.CREATOR.fromBundle(bundle)
    }

/**
 * Expects the index layout written by toMediaItemsBundle, nested under
 * "playback-add-playback-items". A missing nested bundle throws NullPointerException, a missing
 * count gives an empty list, and absent indices are skipped.
 */
internal fun Bundle.fromMediaItemsBundle(): MutableList<MediaItem> {
    val itemList = mutableListOf<MediaItem>()
    // The playback items bundle is required here
    val itemsBundle = this.getBundle("playback-add-playback-items")
    val size = itemsBundle!!.getInt("bundle-size", 0)
    for (i in 0 until size) {
        itemsBundle.getBundle(i.toString())?.let { bundle ->
            val item = MediaItem.CREATOR.fromBundle(bundle)
            itemList.add(item)
        }
    }
    return itemList
}

/**
 * The result is flagged playable only, never browsable, and its media URI is null when the item
 * has no local configuration.
 */
internal fun MediaItem.toMediaBrowserCompatItem(): MediaBrowserCompat.MediaItem {
    val description = MediaDescriptionCompat.Builder().apply {
        setMediaId(this@toMediaBrowserCompatItem.mediaId)
        setMediaUri(this@toMediaBrowserCompatItem.localConfiguration?.uri)
        setTitle(this@toMediaBrowserCompatItem.mediaMetadata.title)
        setDescription(this@toMediaBrowserCompatItem.mediaMetadata.description)
        setIconUri(this@toMediaBrowserCompatItem.mediaMetadata.artworkUri)
    }.build()
    return MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
}
