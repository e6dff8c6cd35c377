/*
 * Request body with a like status, video id and user id. Gson uses the annotated JSON keys, and
 * every field is nullable and defaults to null.
 */
package com.qp.domain.entities.feed.like

import com.google.gson.annotations.SerializedName

data class VideoLikeReqDto(
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("videoId")
    val videoId: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
)
