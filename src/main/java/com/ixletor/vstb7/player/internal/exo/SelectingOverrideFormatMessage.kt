/*
 * Lazily builds a log line naming the ExoPlayer Format chosen as an override, via Format's
 * toString.
 */
package com.ixletor.vstb7.player.internal.exo

import com.google.android.exoplayer2.Format

internal class SelectingOverrideFormatMessage(
    private val format: Format,
) : () -> String {
    override fun invoke(): String {
        return "selecting format $format as override"
    }
}
