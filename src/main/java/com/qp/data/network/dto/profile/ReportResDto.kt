/*
 * Answer to a report call; under data it holds the stored report as plain strings: the
 * actingUserId and userId, assetId, postId, event, type and reason. Any key missing from the JSON
 * stays null.
 */
package com.qp.data.network.dto.profile

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class ReportResDto(
    @SerializedName("data")
    val data: ReportDataDto? = null
) : BaseResponseDto()

data class ReportDataDto(
    @SerializedName("actingUserId")
    val actingUserId: String? = null,

    @SerializedName("assetId")
    val assetId: String? = null,

    @SerializedName("event")
    val event: String? = null,

    @SerializedName("postId")
    val postId: String? = null,

    @SerializedName("reason")
    val reason: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("userId")
    val userId: String? = null
)
