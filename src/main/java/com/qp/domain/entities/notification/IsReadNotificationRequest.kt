/*
 * Request carrying a read flag, a notification id and a url, all strings.
 */
package com.qp.domain.entities.notification

data class IsReadNotificationRequest(
    val isRead: String,
    val id: String,
    val url: String
)
