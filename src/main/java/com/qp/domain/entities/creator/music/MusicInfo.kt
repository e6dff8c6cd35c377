/*
 * Holds one track's metadata; after construction only isPlaying and artist can be reassigned.
 */
package com.qp.domain.entities.creator.music

data class MusicInfo(
    val soundId : String,
    val soundUrl: String,
    val title: String,
    val description: String,
    val duration: String,
    val thumbnail: String,
    var isPlaying: Boolean,
    var artist: String,
)
