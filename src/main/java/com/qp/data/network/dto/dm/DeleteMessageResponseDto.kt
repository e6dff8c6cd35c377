/*
 * Gson maps a delete reply; success stays null when the JSON omits it.
 */
package com.qp.data.network.dto.dm

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class DeleteMessageResponseDto(
    @SerializedName("success") val success: Boolean? = null
) : BaseResponseDto()
