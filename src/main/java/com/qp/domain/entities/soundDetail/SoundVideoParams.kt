/*
 * Carries a sound id with the limit and offset used to page its videos.
 */
package com.qp.domain.entities.soundDetail

class SoundVideoParams(
    val soundId: String,
    val limit: Int,
    val offset: Int
    )
