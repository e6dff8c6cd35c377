/*
 * Gson shape of an email-validation answer: success plus, under result, the accountCreated and
 * communityAccess flags; a missing result key leaves an empty result object.
 */
package com.qp.data.network.dto.login.validationEmail

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class ValidationEmailResponseDto(
    @SerializedName("result")
    val result: ValidationEmailResultDto = ValidationEmailResultDto(),

    @SerializedName("success")
    val success: Boolean? = null
) : BaseResponseDto()

data class ValidationEmailResultDto(
    @SerializedName("accountCreated")
    val accountCreated: Boolean? = null,

    @SerializedName("communityAccess")
    val communityAccess: Boolean? = null
)
