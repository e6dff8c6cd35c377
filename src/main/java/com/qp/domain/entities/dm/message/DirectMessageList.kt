/*
 * Carries a message string and a list of MessageData, and extends BaseResponse.
 */
package com.qp.domain.entities.dm.message

import com.qp.domain.entities.commonResponse.BaseResponse

data class DirectMessageList (
    val message: String,
    val data: List<MessageData>
) : BaseResponse()
