/*
 * Full hashtag record with its counts, images, text and two ids; every field is required, and
 * isChallenge is typed Int, not Boolean.
 */
package com.qp.domain.entities.hashtagDetail

data class HashtagDetailsData(
    val status: String,
    val videoCount: Int,
    val createdBy: String,
    val backgroundImage: String,
    val bannerImage: String,
    val image: String,
    val description: String,
    val title: String,
    val id: String,
    val hashtagId: String,
    val isChallenge: Int
)
