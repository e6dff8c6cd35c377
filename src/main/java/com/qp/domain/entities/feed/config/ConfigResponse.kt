/*
 * Wraps the config payload in a BaseResponse subtype, and the payload has no default.
 */
package com.qp.domain.entities.feed.config

import com.qp.domain.entities.commonResponse.BaseResponse

data class ConfigResponse(
    val configResultData: ConfigResultData
) : BaseResponse()
