/*
 * Request for one video's details, paged by limit and offset counts.
 */
package com.qp.domain.entities.notification

data class NotificationDetailsRequest (
    val videoId: String,
    val limit: Int,
    val offset: Int
)
