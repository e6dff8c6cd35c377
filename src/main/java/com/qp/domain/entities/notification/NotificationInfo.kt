/*
 * Response with a total, a date-grouped NotificationItem list and a flat NotificationRailIItem
 * list.
 */
package com.qp.domain.entities.notification

import com.qp.domain.entities.commonResponse.BaseResponse

data class NotificationInfo(
    val total: Int,
    val data: List<NotificationItem>,
    val item: List<NotificationRailIItem>
): BaseResponse()
