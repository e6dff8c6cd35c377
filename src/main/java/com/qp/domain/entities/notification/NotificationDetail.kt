/*
 * Paged response giving perPage, total and page counts around one NotificationVideoData payload.
 */
package com.qp.domain.entities.notification

import com.qp.domain.entities.commonResponse.BaseResponse

data class NotificationDetail(
    val perPage: Int,
    val total: Int,
    val page: Int,
    val data: NotificationVideoData
): BaseResponse()
