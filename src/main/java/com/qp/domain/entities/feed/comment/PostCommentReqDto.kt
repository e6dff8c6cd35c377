/*
 * Gson request body whose keys match the property names. All fields are nullable and default to
 * null, so callers can give any subset of them.
 */
package com.qp.domain.entities.feed.comment

import com.google.gson.annotations.SerializedName
import com.qp.domain.entities.feed.timeLine.MetakeyData

data class PostCommentReqDto(
    @SerializedName(value = "assetId")
    val assetId: String? = null,
    @SerializedName(value = "description")
    val description: String? = null,
    @SerializedName(value = "metakeys")
    val metakeys: MetakeyData? = null,
    @SerializedName(value = "postId")
    val postId: String? = null
)
