/*
 * Holds a report's user, acting user, asset, reason, event, type and post ids.
 */
package com.qp.domain.entities.profile

data class ReportData (
    val userId: String,
    val actingUserId: String,
    var assetId: String,
    val reason: String,
    val event: String,
    val type: String,
    var postId: String
)
