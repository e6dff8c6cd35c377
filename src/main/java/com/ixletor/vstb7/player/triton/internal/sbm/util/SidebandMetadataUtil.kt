/*
 * Makes a random UUID string for each session ID and converts millisecond timestamps to whole
 * seconds, dropping any remainder (1999 ms gives 1).
 */
package com.ixletor.vstb7.player.triton.internal.sbm.util

import java.util.UUID
import java.util.concurrent.TimeUnit

internal fun generateSBMSessionID(): String {
    return UUID.randomUUID().toString()
}

/**
 * Convert given timestamp value in milliseconds to seconds.
 */
internal fun normalizeTimestamp(timestampMs: Long): Long {
    return TimeUnit.MILLISECONDS.toSeconds(timestampMs)
}
