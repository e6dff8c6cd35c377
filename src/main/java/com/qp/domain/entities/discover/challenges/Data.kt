/*
 * Holds one hashtag challenge: its images, title, video count and videos.
 */
package com.qp.domain.entities.discover.challenges

data class Data(
    val backgroundImage: String,
    val bannerImage: String,
    val hashtagId: String,
    val image: String,
    val title: String,
    val videoCount: Int,
    val videos: List<Video>
)
