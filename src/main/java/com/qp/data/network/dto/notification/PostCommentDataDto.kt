/*
 * Gson model for a comment on a post, pairing its text and timestamps with the commenter's
 * identity.
 */
package com.qp.data.network.dto.notification

import com.google.gson.annotations.SerializedName

/**
 * The created_at and updated_at properties keep the JSON key names; the timestamps and likeCount
 * are strings, so callers must parse them before comparing or counting.
 */
data class PostCommentDataDto(
    @SerializedName("postId") val postId : String? =null,
    @SerializedName("fullName") val fullName : String? =null,
    @SerializedName("userId") val userId : String? =null,
    @SerializedName("userName") val userName : String? =null,
    @SerializedName("profileImageUrl") val profileImageUrl : String? =null,
    @SerializedName("created_at") val created_at : String? =null,
    @SerializedName("description") val description : String? =null,
    @SerializedName("updated_at") val updated_at : String? = null,
    @SerializedName("likeCount") val likeCount : String? = null
)
