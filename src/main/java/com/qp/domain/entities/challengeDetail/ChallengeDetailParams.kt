/*
 * Groups challenge detail query inputs: hashtag id, paging limit and offset, and type, which
 * defaults to empty.
 */
package com.qp.domain.entities.challengeDetail

data class ChallengeDetailParams(
    var hashtagId: String,
    var limit: Int,
    var offset: Int,
    val type: String = ""
)
