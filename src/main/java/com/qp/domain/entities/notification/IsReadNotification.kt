/*
 * Response wrapping one notification's read state, on top of the BaseResponse fields.
 */
package com.qp.domain.entities.notification

import com.qp.domain.entities.commonResponse.BaseResponse

data class IsReadNotification(
    val data: IsReadNotificationData
): BaseResponse()
