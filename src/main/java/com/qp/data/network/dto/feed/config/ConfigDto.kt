/*
 * Gson top-level response carrying the "result" configuration as a ConfigResultDto plus inherited
 * base response fields.
 */
package com.qp.data.network.dto.feed.config

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class ConfigDto(
	@SerializedName("result")
	val result: ConfigResultDto? = null
): BaseResponseDto()
