/*
 * Wraps a list reply: Gson reads the JSON "result" array into data, one DataDto per room,
 * defaulting to empty.
 */
package com.qp.data.network.dto.dm.directMessage

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class DirectMessageListDto(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("result")
    val data: List<DataDto> = listOf()
) : BaseResponseDto()
