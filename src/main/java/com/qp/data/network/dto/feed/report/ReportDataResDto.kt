/*
 * Reads the list of report reasons as nullable strings under reportData.
 */
package com.qp.data.network.dto.feed.report

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class ReportDataResDto(
    @SerializedName("reportData")
    val reportData: List<String>? = null
) : BaseResponseDto()
