/*
 * Defers logging a receiver media error, serialising it to JSON only when invoked.
 */
package com.ixletor.vstb7.cast.internal

import com.google.android.gms.cast.MediaError

internal class MediaErrorMessage(private val mediaError: MediaError): () -> String {
    override fun invoke(): String {
        return "Media error is received: ${mediaError.toJson()}"
    }
}
