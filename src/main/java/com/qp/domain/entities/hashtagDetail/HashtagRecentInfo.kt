/*
 * Extends BaseResponse with a list of recent hashtags that defaults to empty and may contain null
 * entries.
 */
package com.qp.domain.entities.hashtagDetail

import com.qp.domain.entities.commonResponse.BaseResponse

data class HashtagRecentInfo(
    val data: List<HashtagRecentData?> = emptyList()
) : BaseResponse()
