/*
 * Carries the shorter hashtag summary that HashtagRecentDto lists, each property filled by Gson
 * from its JSON key.
 */
package com.qp.data.network.dto.hashtagDetail

import com.google.gson.annotations.SerializedName

/**
 * Unlike HashtagDetailsDataDto, the "_id" key keeps the name _id here, and every field defaults to
 * null.
 */
data class HashtagRecentDataDto(
    @SerializedName("videoCount")
    val videoCount: Int?= null,

    @SerializedName("image")
    val image: String?= null,

    @SerializedName("bannerImage")
    val bannerImage: String?= null,

    @SerializedName("hashtagId")
    val hashtagId: String?= null,

    @SerializedName("backgroundImage")
    val backgroundImage: String?= null,

    @SerializedName("title")
    val title: String?= null,

    @SerializedName("_id")
    val _id: String?= null,
)
