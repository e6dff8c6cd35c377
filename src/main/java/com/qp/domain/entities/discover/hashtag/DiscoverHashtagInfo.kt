/*
 * Wraps a list of hashtag entries in a BaseResponse subclass.
 */
package com.qp.domain.entities.discover.hashtag

import com.qp.domain.entities.commonResponse.BaseResponse

data class DiscoverHashtagInfo(
    val data: List<DiscoverHashtagItemInfo>
):BaseResponse()
