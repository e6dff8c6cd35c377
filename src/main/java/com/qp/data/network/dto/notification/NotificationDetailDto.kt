/*
 * One page of notification detail: a single NotificationVideoDataDto under data, plus page,
 * perPage and total counters; any absent key stays null.
 */
package com.qp.data.network.dto.notification

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class NotificationDetailDto(
    @SerializedName("data")
    val data: NotificationVideoDataDto? = null,

    @SerializedName("page")
    val page: Int? = null,

    @SerializedName("perPage")
    val perPage: Int? = null,

    @SerializedName("total")
    val total: Int? = null
) : BaseResponseDto()
