/*
 * Wraps a single WidgetData with paging counts and extends BaseResponse.
 */
package com.qp.domain.entities.curation

import com.qp.domain.entities.commonResponse.BaseResponse

data class WidgetDetailResponse(
    val data: WidgetData,
    val page: Int,
    val perPage: Int,
    val total: Int
) : BaseResponse()
