/*
 * Holds four report strings, which Gson writes under JSON keys identical to the property names.
 */
package com.qp.domain.entities.feed.report

import com.google.gson.annotations.SerializedName

data class PostReportReqDto(
    @SerializedName("userId") val userId: String,
    @SerializedName("actingUserId") val actingUserId: String,
    @SerializedName("assetId") val assetId: String,
    @SerializedName("reason") val reason: String,
)
