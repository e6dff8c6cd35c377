/*
 * Defers rendering the Cast MediaMetadata of an asset until invoked, and a null value appears as
 * the text "null".
 */
package com.ixletor.vstb7.cast.internal

import com.google.android.gms.cast.MediaMetadata

internal class MediaMetadataLogMessage(private val mediaMetadata: MediaMetadata?): () -> String {
    override fun invoke(): String {
        return "MediaMetadata attached to cast asset: $mediaMetadata"
    }
}
