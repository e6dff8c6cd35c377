/*
 * Wraps the availability data found under the "result" key and extends the common base response
 * type.
 */
package com.qp.data.network.dto.profile.checkUserNameAvailable

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class IsUserNameAvailableDto(
    @SerializedName("result") val dataDto: DataDto? = null
) : BaseResponseDto()
