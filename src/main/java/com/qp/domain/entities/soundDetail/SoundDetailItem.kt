/*
 * Holds every descriptive field of one sound as non-null values, so callers must supply all of
 * them.
 */
package com.qp.domain.entities.soundDetail

/**
 * Creation and update times appear twice: as strings and as Long timestamps.
 */
data class SoundDetailItem(
    val soundId: String,
    val title: String,
    val name: String,
    val duration: String,
    val artist: String,
    val language: String,
    val type: String,
    val description: String,
    val status: String,
    val thumbnail: String,
    val soundUrl: String,
    val createdAt: String,
    val updatedAt: String,
    val createdTimestamp: Long,
    val updatedTimestamp: Long,
    val projectId: String,
    val businessId: String

)
