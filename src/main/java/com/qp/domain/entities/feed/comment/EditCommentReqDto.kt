/*
 * Gson request body whose SerializedName keys match the property names. Every field is nullable
 * and defaults to null, so callers set only the fields they need.
 */
package com.qp.domain.entities.feed.comment

import com.google.gson.annotations.SerializedName

data class EditCommentReqDto(
    @SerializedName(value = "assetId")
    val assetId: String? = null,
    @SerializedName(value = "description")
    val description: String? = null,
    @SerializedName(value = "postId")
    val postId: String? = null,
    @SerializedName(value = "commentRefId")
    val commentRefId: String? = null
)
