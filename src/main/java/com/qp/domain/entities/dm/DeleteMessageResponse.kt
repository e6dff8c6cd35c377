/*
 * Reports the result of deleting a message.
 */
package com.qp.domain.entities.dm

import com.qp.domain.entities.commonResponse.BaseResponse

/**
 * A null success, the default, stays distinct from an explicit false.
 */
data class DeleteMessageResponse(
    val success: Boolean? = null
): BaseResponse()
