/*
 * Wraps a BlockedUserDto under the "result" key; data stays null if the key is missing.
 */
package com.qp.data.network.dto.profile

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class BlockedUserResDto(
    @SerializedName("result")
    val data: BlockedUserDto? = null
) : BaseResponseDto()
