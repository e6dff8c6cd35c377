/*
 * A lighter hashtag summary than HashtagDetailsData, keeping only the video count, images, title
 * and ids.
 */
package com.qp.domain.entities.hashtagDetail

data class HashtagRecentData(
    val videoCount: Int,
    val image: String,
    val bannerImage: String,
    val hashtagId: String,
    val backgroundImage: String,
    val title: String,
    val id: String
)
