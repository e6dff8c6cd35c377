/*
 * Gson model whose "result" key holds a UrlResDto; urlResDto stays null when the key is absent.
 */
package com.qp.data.network.dto.profile

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class AboutUsResDto(
    @SerializedName("result")
    val urlResDto: UrlResDto? = null
) : BaseResponseDto()
