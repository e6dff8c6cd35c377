package com.qp.data.network.dto.feed

import com.google.gson.annotations.SerializedName

/** One hashtag attached to a video; isChallenge is 1 when the hashtag is a challenge. */
data class HashtagsDto(
    @SerializedName("hashtagId")
    val hashtagId: String? = null,

    @SerializedName("isChallenge")
    val isChallenge: Int = 0,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("videoCount")
    val videoCount: Int? = null
)
