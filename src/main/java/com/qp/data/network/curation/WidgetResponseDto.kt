/*
 * Wraps the list of widgets returned under the JSON key result, with count fields, and extends the
 * shared base response type.
 */
package com.qp.data.network.curation

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class WidgetResponseDto(
    @SerializedName("result") val data: List<WidgetDataDto> = emptyList(),
    @SerializedName("page") val page: Int? = null,
    @SerializedName("perPage") val perPage: Int? = null,
    @SerializedName("total") val total: Int? = null,
) : BaseResponseDto()
