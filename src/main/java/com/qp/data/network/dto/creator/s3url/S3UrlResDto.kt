/*
 * Carries the two URLs returned when asking for an upload location, nested under data.
 */
package com.qp.data.network.dto.creator.s3url

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class S3UrlResDto(
    @SerializedName("data")
    val data: S3UrlDataDto? = null
) : BaseResponseDto()

/**
 * uploadUrl and url are separate strings, and either is null when missing.
 */
data class S3UrlDataDto(
    @SerializedName("uploadUrl")
    val uploadUrl: String? = null,

    @SerializedName("url")
    val url: String? = null
)
