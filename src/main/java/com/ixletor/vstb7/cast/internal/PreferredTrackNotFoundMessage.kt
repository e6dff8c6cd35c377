/*
 * A no-argument function that returns the fixed message for a missing preferred track.
 */
package com.ixletor.vstb7.cast.internal

internal object PreferredTrackNotFoundMessage : () -> String {
    override fun invoke(): String =
        "Given Preferred Track not found."
}
