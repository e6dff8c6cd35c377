/*
 * Reads the liked videos as a nullable list of id strings under likeVideos.
 */
package com.qp.data.network.dto.feed.like

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class PostVideoLikeResDto(
    @SerializedName("likeVideos")
    val likeVideos: List<String>? = null
) : BaseResponseDto()
