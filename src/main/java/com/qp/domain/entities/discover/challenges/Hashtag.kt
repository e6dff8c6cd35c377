/*
 * Describes a hashtag by id and title; isChallenge is kept as an Int.
 */
package com.qp.domain.entities.discover.challenges

data class Hashtag(
    val hashtagId: String,
    val isChallenge: Int,
    val title: String
)
