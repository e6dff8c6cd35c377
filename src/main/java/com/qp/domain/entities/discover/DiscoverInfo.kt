/*
 * Wraps one page of rail items and extends BaseResponse; total, page and perPage default to zero.
 */
package com.qp.domain.entities.discover

import com.qp.domain.entities.commonResponse.BaseResponse

data class DiscoverInfo(
    val total: Int = 0,
    val page: Int = 0,
    val perPage: Int = 0,
    val data: List<RailItem>
) : BaseResponse() {

}
