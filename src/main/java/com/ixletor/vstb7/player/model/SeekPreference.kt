/*
 * Seek accuracy: EXACT to the requested position, CLOSEST_SYNC to the nearest sync frame.
 */
package com.ixletor.vstb7.player.model

enum class SeekPreference {
    EXACT,
    CLOSEST_SYNC
}
