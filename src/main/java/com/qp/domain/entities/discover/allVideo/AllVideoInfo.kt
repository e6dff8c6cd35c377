/*
 * One page of AllVideoData with total, page, perPage and the search keyword, typed as a
 * BaseResponse.
 */
package com.qp.domain.entities.discover.allVideo

import com.qp.domain.entities.commonResponse.BaseResponse

data class AllVideoInfo(
    val total: Int,
    val page: Int,
    val perPage: Int,
    val data: AllVideoData,
    val searchKeyword: String,
) : BaseResponse()
