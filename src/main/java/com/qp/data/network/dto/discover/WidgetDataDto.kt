package com.qp.data.network.dto.discover

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

/** Answer of the discover lists (top profiles, categories, fresh arrivals, category videos): the rail items. */
data class WidgetDataDto(
    @SerializedName("data")
    val data: List<RailItemDto> = emptyList()
) : BaseResponseDto()
