/*
 * A page of points-history entries, field for field the same shape as MyCouponsDto: a
 * PointHistoryDataDto list, perPage, total and success.
 */
package com.qp.data.network.dto.rewards

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class PointHistoryDto(
    @SerializedName("data")
    val data: List<PointHistoryDataDto>? = null,

    @SerializedName("perPage")
    val perPage: Int? = null,

    @SerializedName("success")
    val success: Boolean? = null,

    @SerializedName("total")
    val total: Int? = null
) : BaseResponseDto()
