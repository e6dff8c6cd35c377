/*
 * Request body for filing a report, where Gson writes each property under the JSON key given in
 * its SerializedName annotation.
 */
package com.qp.domain.entities.profile

import com.google.gson.annotations.SerializedName

/**
 * assetId and postId default to empty strings, so callers may leave them out.
 */
data class ReportReqDto(
        @SerializedName("userId")
    val userId: String,
    @SerializedName("actingUserId")
    val actingUserId: String,
    @SerializedName("assetId")
    var assetId: String = "",
        @SerializedName("reason")
    val reason: String,
    @SerializedName("event")
    val event: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("postId")
    var postId: String = ""
)
