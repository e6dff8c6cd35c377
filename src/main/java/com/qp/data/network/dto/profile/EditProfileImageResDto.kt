/*
 * Wraps a ProfileImageUrl under the "result" key; imageUrlDataDto stays null when the key is
 * absent.
 */
package com.qp.data.network.dto.profile

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class EditProfileImageResDto(
    @SerializedName("result")
    val imageUrlDataDto: ProfileImageUrl? = null
) : BaseResponseDto()
