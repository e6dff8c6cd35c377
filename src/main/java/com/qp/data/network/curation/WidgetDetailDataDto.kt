/*
 * Wraps a single widget under the JSON key result, with the paging counts page, perPage and total,
 * on top of the shared base response fields.
 */
package com.qp.data.network.curation

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class WidgetDetailDataDto(
    @SerializedName("result") val data: WidgetDataDto? = null,
    @SerializedName("page") val page: Int? = null,
    @SerializedName("perPage") val perPage: Int? = null,
    @SerializedName("total") val total: Int? = null,
) : BaseResponseDto()
