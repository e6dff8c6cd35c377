/*
 * Wraps a BlockedUserDetailDto under the "result" key; data stays null when that key is missing.
 */
package com.qp.data.network.dto.profile

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class BlockedUserDetailResDto(
    @SerializedName("result")
    val data: BlockedUserDetailDto? = null
) : BaseResponseDto()
