/*
 * Answer carrying one suggested user name as the plain string in data.
 */
package com.qp.data.network.dto.profile

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class SuggestedUseNameDto(
    @SerializedName("data")
    val data: String? = null
) : BaseResponseDto()
