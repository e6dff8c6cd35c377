/*
 * Holds the same four report strings, without Gson annotations.
 */
package com.qp.domain.entities.feed.report

data class PostVideoReport(
    val userId: String,
    val actingUserId: String,
    val assetId: String,
    val reason: String
)
