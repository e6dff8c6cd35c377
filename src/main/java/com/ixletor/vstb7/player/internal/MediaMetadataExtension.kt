/*
 * Translates track metadata between the platform android.media.MediaMetadata, ExoPlayer's
 * MediaMetadata and MediaMetadataCompat. toExoplayerMetadata reads platform keys with fallbacks
 * and puts duration and an optional custom string into extras, while toAndroidMediaItem goes the
 * other way. The getCurrentItemMetadata overloads copy a platform object and stamp a duration on
 * it. getVideoAdMetadata rewrites a copy for ad playback, and toMediaMetadataCompact fills the
 * compat form used by support-library sessions.
 */
package com.ixletor.vstb7.player.internal

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import com.google.android.exoplayer2.MediaMetadata
import android.media.MediaMetadata as AndroidMediaMetadata

/**
 * Title comes from METADATA_KEY_TITLE, else the display title, so the title fallback in the
 * builder below only sees null when both are absent. Platform getLong returns 0 for missing keys,
 * so year, track number, track count, disc number and duration become 0 rather than null.
 */
internal fun AndroidMediaMetadata.toExoplayerMetadata(customMetadata: String?): MediaMetadata {
    val title =
        this.getString(AndroidMediaMetadata.METADATA_KEY_TITLE) ?: this.getString(AndroidMediaMetadata.METADATA_KEY_DISPLAY_TITLE)
    val artist = this.getString(AndroidMediaMetadata.METADATA_KEY_ARTIST)
    val albumTitle =
        this.getString(AndroidMediaMetadata.METADATA_KEY_ALBUM) ?: this.getString(AndroidMediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE)
    val writer = this.getString(AndroidMediaMetadata.METADATA_KEY_WRITER)
    val composer = this.getString(AndroidMediaMetadata.METADATA_KEY_COMPOSER)
    val year = this.getLong(AndroidMediaMetadata.METADATA_KEY_YEAR)
    val trackNumber = this.getLong(AndroidMediaMetadata.METADATA_KEY_TRACK_NUMBER)
    val nrOfTracks = this.getLong(AndroidMediaMetadata.METADATA_KEY_NUM_TRACKS)
    val discNumber = this.getLong(AndroidMediaMetadata.METADATA_KEY_DISC_NUMBER)
    val albumArtist = this.getString(AndroidMediaMetadata.METADATA_KEY_ALBUM_ARTIST)
    val duration = this.getLong(AndroidMediaMetadata.METADATA_KEY_DURATION)
    // Artwork prefers the album-art URI and falls back to the display-icon URI, parsing whichever
    // string is found with Uri.parse.
    val displayIconUri = (this.getString(AndroidMediaMetadata.METADATA_KEY_ALBUM_ART_URI) ?: this.getString(AndroidMediaMetadata.METADATA_KEY_DISPLAY_ICON_URI))?.let {
        Uri.parse(it)
    }
    val displayTitle = this.getString(AndroidMediaMetadata.METADATA_KEY_DISPLAY_TITLE)
    val subtitle = this.getString(AndroidMediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE)
    val description = this.getString(AndroidMediaMetadata.METADATA_KEY_DISPLAY_DESCRIPTION)
    val iconUri = this.getString(AndroidMediaMetadata.METADATA_KEY_DISPLAY_ICON_URI)?.let {
        Uri.parse(it)
    }

    return MediaMetadata.Builder().apply {
        title?.let { this@apply.setTitle(it) } ?: run {
            this@apply.setTitle(displayTitle)
        }
        // Subtitle prefers the display subtitle and otherwise falls back to the album title read
        // from METADATA_KEY_ALBUM.
        subtitle?.let { this@apply.setSubtitle(it) } ?: run {
            this@apply.setSubtitle(albumTitle)
        }
        this@apply.setDisplayTitle(displayTitle)
        this@apply.setArtist(artist)
        this@apply.setAlbumTitle(albumTitle)
        this@apply.setComposer(composer)
        // These narrow Long to Int, and the zero defaults from getLong pass straight through, so
        // an item with no track data reports track 0 of 0.
        this@apply.setTrackNumber(trackNumber.toInt())
        this@apply.setTotalTrackCount(nrOfTracks.toInt())
        this@apply.setDiscNumber(discNumber.toInt())
        this@apply.setWriter(writer)
        this@apply.setArtworkUri(displayIconUri ?: iconUri)
        this@apply.setDescription(description)
        // The album artist comes from METADATA_KEY_ALBUM_ARTIST, while the artist above comes from
        // METADATA_KEY_ARTIST. It is null when that key is missing, even if
        // METADATA_KEY_ARTIST is set.
        this@apply.setAlbumArtist(albumArtist)
        this@apply.setYear(year.toInt())
        // Duration is carried in extras under the platform duration key, alongside the caller's
        // custom string under "custom-metadata" when one is given.
        val bundle = Bundle()
        bundle.putLong(AndroidMediaMetadata.METADATA_KEY_DURATION, duration)
        customMetadata?.let { customMetadata ->
            bundle.putString("custom-metadata", customMetadata)
        }
        this@apply.setExtras(bundle)
    }.build()
}

// Yields null when the total track count is not set
internal fun MediaMetadata.toAndroidMediaItem(): AndroidMediaMetadata? {
    // The builder is built and returned only from inside the totalTrackCount block, so the fields
    // nested there are written only when a track count exists.
    return with(AndroidMediaMetadata.Builder()) {
        // Title fills both TITLE and DISPLAY_TITLE here, and a non-null displayTitle later
        // overwrites the display entry. Likewise, a non-null subtitle overwrites the display
        // subtitle set from the album title.
        this@toAndroidMediaItem.title?.let { title ->
            putString(AndroidMediaMetadata.METADATA_KEY_TITLE, title.toString())
            putString(AndroidMediaMetadata.METADATA_KEY_DISPLAY_TITLE, title.toString())
        }
        this@toAndroidMediaItem.artist?.let { artist ->
            putString(AndroidMediaMetadata.METADATA_KEY_ARTIST, artist.toString())
        }
        this@toAndroidMediaItem.albumTitle?.let { albumTitle ->
            putString(AndroidMediaMetadata.METADATA_KEY_ALBUM, albumTitle.toString())
            putString(
                AndroidMediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE,
                albumTitle.toString()
            )
        }
        this@toAndroidMediaItem.writer?.let { writer ->
            putString(AndroidMediaMetadata.METADATA_KEY_WRITER, writer.toString())
        }
        this@toAndroidMediaItem.composer?.let { composer ->
            putString(AndroidMediaMetadata.METADATA_KEY_COMPOSER, composer.toString())
        }
        this@toAndroidMediaItem.year?.let { year ->
            putLong(AndroidMediaMetadata.METADATA_KEY_YEAR, year.toLong())
        }
        this@toAndroidMediaItem.trackNumber?.let { trackNumber ->
            putLong(
                AndroidMediaMetadata.METADATA_KEY_TRACK_NUMBER,
                trackNumber.toLong()
            )
        }
        this@toAndroidMediaItem.totalTrackCount?.let { totalTrackCount ->
            putLong(
                AndroidMediaMetadata.METADATA_KEY_NUM_TRACKS,
                totalTrackCount.toLong()
            )

            this@toAndroidMediaItem.discNumber?.let { discNumber ->
                putLong(AndroidMediaMetadata.METADATA_KEY_DISC_NUMBER, discNumber.toLong())
            }
            this@toAndroidMediaItem.albumArtist?.let { albumArtist ->
                putString(
                    AndroidMediaMetadata.METADATA_KEY_ALBUM_ARTIST,
                    albumArtist.toString()
                )
            }
            this@toAndroidMediaItem.displayTitle?.let { displayTitle ->
                putString(
                    AndroidMediaMetadata.METADATA_KEY_DISPLAY_TITLE,
                    displayTitle.toString()
                )
            }
            this@toAndroidMediaItem.subtitle?.let { subtitle ->
                putString(
                    AndroidMediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE,
                    subtitle.toString()
                )
            }
            this@toAndroidMediaItem.description?.let { description ->
                putString(
                    AndroidMediaMetadata.METADATA_KEY_DISPLAY_DESCRIPTION,
                    description.toString()
                )
            }
            this@toAndroidMediaItem.genre?.let { genre ->
                putString(AndroidMediaMetadata.METADATA_KEY_GENRE, genre.toString())
            }
            this@toAndroidMediaItem.compilation?.let { compilation ->
                putString(
                    AndroidMediaMetadata.METADATA_KEY_COMPILATION,
                    compilation.toString()
                )
            }
            // Artwork is written as a string to both the art URI key and the display-icon URI key.
            this@toAndroidMediaItem.artworkUri?.let { artWork ->
                putString(AndroidMediaMetadata.METADATA_KEY_ART_URI, artWork.toString())
                putString(
                    AndroidMediaMetadata.METADATA_KEY_DISPLAY_ICON_URI,
                    artWork.toString()
                )
            }
            build()
        }
    }
}

/**
 * Converts via toAndroidMediaItem and copies the result into a new builder, and a null duration
 * leaves the copy without an added duration key. For example, a duration of 90000 writes 90000
 * under METADATA_KEY_DURATION.
 */
internal fun MediaMetadata.getCurrentItemMetadata(duration: Long? = null): AndroidMediaMetadata {
    val currentItemMetaData = this.toAndroidMediaItem()
    val builder = (currentItemMetaData?.let { AndroidMediaMetadata.Builder(it) } ?: AndroidMediaMetadata.Builder()).apply {
        duration?.let {
            putLong(AndroidMediaMetadata.METADATA_KEY_DURATION, it.toLong())
        }
    }
    return builder.build()
}

/**
 * Unlike the overload above, a missing duration is written as -1, so the result always has a
 * duration key. For example, getCurrentItemMetadata(null) yields -1 while
 * getCurrentItemMetadata(45000) yields 45000.
 */
internal fun AndroidMediaMetadata.getCurrentItemMetadata(duration: Long? = null): AndroidMediaMetadata {
    return AndroidMediaMetadata.Builder(this).apply {
        duration?.let {
            putLong(AndroidMediaMetadata.METADATA_KEY_DURATION, duration)
        } ?: run {
            putLong(AndroidMediaMetadata.METADATA_KEY_DURATION, -1L)
        }
    }.build()
}

/**
 * Copies every key and overrides only the title with "Advertisement" and the album with an empty
 * string, so artwork, duration and the other fields of the underlying item remain.
 */
internal fun AndroidMediaMetadata.getVideoAdMetadata(): AndroidMediaMetadata {
    return AndroidMediaMetadata.Builder(this).apply {
        this.putString(AndroidMediaMetadata.METADATA_KEY_TITLE, "Advertisement")
        this.putString(AndroidMediaMetadata.METADATA_KEY_ALBUM, "")
    }.build()
}

/**
 * Maps ExoPlayer fields into compat keys: title feeds both TITLE and DISPLAY_TITLE, artwork feeds
 * both DISPLAY_ICON_URI and ALBUM_ART_URI, and the compat ARTIST key takes albumArtist.
 */
internal fun MediaMetadata.toMediaMetadataCompact(): MediaMetadataCompat {
    val builder = MediaMetadataCompat.Builder().apply {
        this.putString(MediaMetadataCompat.METADATA_KEY_TITLE, this@toMediaMetadataCompact.title?.toString())
        this.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, this@toMediaMetadataCompact.artworkUri?.toString())
        this.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, this@toMediaMetadataCompact.albumArtist?.toString())
        this.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, this@toMediaMetadataCompact.albumTitle?.toString())
        this.putString(MediaMetadataCompat.METADATA_KEY_GENRE, this@toMediaMetadataCompact.genre?.toString())
        this.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, this@toMediaMetadataCompact.artworkUri?.toString())
        // A missing track number or track count is written as 0 rather than omitted.
        this.putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, this@toMediaMetadataCompact.trackNumber?.toLong() ?: 0L)
        this.putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, this@toMediaMetadataCompact.totalTrackCount?.toLong() ?: 0L)
        this.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, this@toMediaMetadataCompact.title?.toString())
        this.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, this@toMediaMetadataCompact.subtitle?.toString())
        this.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, this@toMediaMetadataCompact.description?.toString())
    }
    return builder.build()
}
