/*
 * Reads the repost-check answer, which nests one flag under data.
 */
package com.qp.data.network.dto.creator.checkRepostVideo

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class CheckRepostVideoResDto(
    @SerializedName("data")
    val data: CheckRepostVideoDataDto? = null
) : BaseResponseDto()

/**
 * reposted is null when the key is absent, so callers must tell null apart from false.
 */
data class CheckRepostVideoDataDto(
    @SerializedName("reposted")
    val reposted: Boolean? = null
)
