/*
 * Holds one comment as Gson reads it: the author's names and image, the text, timestamps kept as
 * raw strings, like and reply counts, and Metakeys.
 */
package com.qp.data.network.dto.feed.comment

import com.google.gson.annotations.SerializedName
import com.qp.domain.entities.feed.timeLine.Metakeys

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson can call. An
 * absent replyCount therefore stays 0, but an explicit JSON null still sets it to null.
 */
data class CommentInfoDto(
    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("fullName")
    val fullName: String? = null,

    @SerializedName("likeCount")
    val likeCount: Int? = null,

    @SerializedName("postId")
    val postId: String? = null,

    @SerializedName("commentRefId")
    val commentRefId: Int? = null,

    @SerializedName("profileImageUrl")
    val profileImageUrl: String? = null,

    @SerializedName("updatedAt")
    val updatedAt: String? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("userName")
    val userName: String? = null,

    @SerializedName("metakeys")
    val metakeys: Metakeys? = null,

    @SerializedName("replyCount")
    val replyCount: Int? = 0

)
