/*
 * Reads the answer after a video is registered, giving its title, owner id and new videoId.
 */
package com.qp.data.network.dto.creator.uploadVideo

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

/**
 * data is null when the key is missing, so all three fields sit behind one null check.
 */
data class UploadVideoResDto(
    @SerializedName("data")
    val data: UploadVideoDataDto? = null
) : BaseResponseDto()

data class UploadVideoDataDto(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("videoId")
    val videoId: String? = null
)
