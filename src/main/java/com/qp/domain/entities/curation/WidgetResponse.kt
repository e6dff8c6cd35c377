/*
 * Wraps a page of WidgetData entries with paging counts and extends BaseResponse.
 */
package com.qp.domain.entities.curation

import com.qp.domain.entities.commonResponse.BaseResponse

data class WidgetResponse(
    val data: List<WidgetData>,
    val page: Int,
    val perPage: Int,
    val total: Int
) : BaseResponse()
