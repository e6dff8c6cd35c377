/*
 * Describes one discoverable sound with its text metadata, media links and timestamps.
 */
package com.qp.domain.entities.discover.sounds

/**
 * No field has a default or is nullable, so every value must be given when an item is built;
 * duration and timestamps are plain strings.
 */
data class DiscoverSoundsItem(
    val thumbnail: String,
    val artist: String,
    val businessId: String,
    val description: String,
    val language: String,
    val title: String,
    val soundId: String,
    val duration: String,
    val createdAt: String,
    val name: String,
    val projectId: String,
    val soundUrl: String,
    val status: String,
    val updatedAt: String
)
