/*
 * Represents a user validation reply whose result object decodes into DataDto, alongside the
 * fields inherited from BaseResponseDto.
 */
package com.qp.data.network.dto.userValidation

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class UserValidationResponseDto(
    @SerializedName("result")
    val result: DataDto? = null,
) : BaseResponseDto()
