/*
 * One page of activity-timeline entries: a list of UserVideoDataDto under data, plus page, perPage
 * and total counters.
 */
package com.qp.data.network.dto.profile

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class UserVideoListDto(
    @SerializedName("data")
    val data: List<UserVideoDataDto>? = null,

    @SerializedName("page")
    val page: Int? = null,

    @SerializedName("perPage")
    val perPage: Int? = null,

    @SerializedName("total")
    val total: Int? = null
) : BaseResponseDto()
