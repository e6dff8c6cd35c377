/*
 * Reads the record of a filed report, with the acting user, the asset, the user id and the reason.
 */
package com.qp.data.network.dto.feed.report

import com.google.gson.annotations.SerializedName

data class PostReportResDto(
    @SerializedName("actingUserId")
    val actingUserId: String? = null,

    @SerializedName("assetId")
    val assetId: String? = null,

    @SerializedName("reason")
    val reason: String? = null,

    @SerializedName("userId")
    val userId: String? = null
)
