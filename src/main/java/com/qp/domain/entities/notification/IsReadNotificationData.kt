/*
 * Holds a notification id and its read flag, both as strings.
 */
package com.qp.domain.entities.notification

data class IsReadNotificationData(
    val id: String,
    val isRead: String
)
