/*
 * Gson shape of an answer whose data is a bare list of videos.
 */
package com.qp.data.network.dto.challengeDetail

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto
import com.qp.data.network.dto.feed.VideoDto

data class ChallengeDetailVideoResDto(
    @SerializedName("data")
    val data: List<VideoDto>? = null
) : BaseResponseDto()
