/*
 * Wraps a single UserDataDto under the JSON key userDataDto; null when that key is absent.
 */
package com.qp.data.network.dto.profile

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class UserUserDetailsDto(
    @SerializedName("userDataDto")
    val userDataDto: UserDataDto? = null
) : BaseResponseDto()
