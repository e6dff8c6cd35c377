/*
 * The report reasons on offer, as three separate string lists under data, one each for comments,
 * users and videos; a missing list stays null, not empty.
 */
package com.qp.data.network.dto.profile

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class ReportsListResDto(
    @SerializedName("data")
    val data: ReportsListDataDto? = null
) : BaseResponseDto()

data class ReportsListDataDto(
    @SerializedName("commentReportsOption")
    val commentReportsOption: List<String>? = null,

    @SerializedName("userReportsOption")
    val userReportsOption: List<String>? = null,

    @SerializedName("videoReportsOption")
    val videoReportsOption: List<String>? = null
)
