/*
 * Pairs the newly playing playlist item with its integer transition trigger.
 */
package com.ixletor.vstb7.player

public data class MediaPlaylistItemTransitionInfo(
    val mediaPlaylistItem: MediaPlaylistItem,
    val transitionTrigger: Int,
)
