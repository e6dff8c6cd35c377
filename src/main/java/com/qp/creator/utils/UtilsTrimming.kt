package com.qp.creator.utils

import java.util.Locale

/** Labels of the trimming screens: clip times and the estimated size of the trimmed file. */
object UtilsTrimming {

    /** Milliseconds as "mm:ss", e.g. 75_000 gives "01:15". */
    @JvmStatic
    fun getMinuteSeconds(ms: Long): String {
        val seconds = ms / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    /** Bytes in the largest unit that keeps the number at or above 1, e.g. 1_572_864 gives "1.5 MB". */
    @JvmStatic
    fun formatFileSize(size: Long): String {
        if (size < 1024) return "$size B"
        val units = arrayOf("KB", "MB", "GB")
        var value = size / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit])
    }
}
