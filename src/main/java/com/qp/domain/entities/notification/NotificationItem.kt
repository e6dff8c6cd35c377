/*
 * Groups a list of NotificationRailIItem entries under a single date string.
 */
package com.qp.domain.entities.notification

data class NotificationItem(
    val date: String,
    val notifications: List<NotificationRailIItem>
)
