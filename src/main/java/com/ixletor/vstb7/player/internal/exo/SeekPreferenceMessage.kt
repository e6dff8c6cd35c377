/*
 * Builds a log line showing the new ExoPlayer SeekParameters through their toString, and only when
 * invoked.
 */
package com.ixletor.vstb7.player.internal.exo

import com.google.android.exoplayer2.SeekParameters

internal class SeekPreferenceMessage(
    private val newSeekParameters: SeekParameters,
) : () -> String {
    override fun invoke(): String {
        return "Seek Preference: $newSeekParameters"
    }
}
