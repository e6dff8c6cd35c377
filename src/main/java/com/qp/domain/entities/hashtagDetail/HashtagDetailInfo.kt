/*
 * Extends BaseResponse with a required data field holding the hashtag detail payload.
 */
package com.qp.domain.entities.hashtagDetail

import com.qp.domain.entities.commonResponse.BaseResponse

data class HashtagDetailInfo(
    val data: HashtagDetailDataInfo
) : BaseResponse()
