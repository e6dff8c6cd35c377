/*
 * Search text with limit and offset; every field can be reassigned.
 */
package com.qp.domain.entities.creator.music

data class MusicParams(
    var search: String,
    var limit : Int,
    var offset : Int,
)
