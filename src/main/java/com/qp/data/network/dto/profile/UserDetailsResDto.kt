/*
 * Wraps one UserProfileDto under the key userProfile, not data; null when absent.
 */
package com.qp.data.network.dto.profile

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class UserDetailsResDto(
    @SerializedName("userProfile")
    val userProfile: UserProfileDto? = null
) : BaseResponseDto()
