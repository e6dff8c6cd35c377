/*
 * One page of followers: a list of UserProfileDto under data, with the page, perPage and total
 * counters.
 */
package com.qp.data.network.dto.profile

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class UserFollowerResDto(
    @SerializedName("data")
    val data: List<UserProfileDto>? = null,

    @SerializedName("page")
    val page: Int? = null,

    @SerializedName("perPage")
    val perPage: Int? = null,

    @SerializedName("total")
    val total: Int? = null
) : BaseResponseDto()
