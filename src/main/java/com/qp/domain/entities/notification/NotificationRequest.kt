/*
 * Carries a limit and an offset that select one page of results.
 */
package com.qp.domain.entities.notification

data class NotificationRequest(
    val limit: Int,
    val offset: Int
)
