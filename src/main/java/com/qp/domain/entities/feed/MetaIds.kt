/*
 * A BaseResponse subclass whose only payload is one MetaIdsInfo in data.
 */
package com.qp.domain.entities.feed

import com.qp.domain.entities.commonResponse.BaseResponse

data class MetaIds(
    val data: MetaIdsInfo
): BaseResponse()
