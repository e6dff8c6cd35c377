/*
 * Carries the id of the sound whose details are requested.
 */
package com.qp.domain.entities.soundDetail

class SoundDetailParams(
    val soundId: String
)
