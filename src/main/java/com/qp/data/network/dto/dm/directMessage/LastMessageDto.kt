/*
 * Describes the latest message of a direct-message room as Gson reads it from JSON, naming sender
 * and receiver by both user id and username, with a readStatus flag.
 */
package com.qp.data.network.dto.dm.directMessage

import com.google.gson.annotations.SerializedName

/**
 * Each property maps to the JSON key in its annotation and defaults to null when that key is
 * absent, so callers must handle null on every field.
 */
data class LastMessageDto(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("businessId")
    val businessId: String? = null,
    @SerializedName("createdAt")
    val createdAt: Long? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("messageId")
    val messageId: String? = null,
    @SerializedName("projectId")
    val projectId: String? = null,
    @SerializedName("receiverUserId")
    val receiverUserId: String? = null,
    @SerializedName("receiverUsername")
    val receiverUsername: String? = null,
    @SerializedName("roomId")
    val roomId: String? = null,
    @SerializedName("senderUserId")
    val senderUserId: String? = null,
    @SerializedName("senderUsername")
    val senderUsername: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("readStatus")
    val readStatus: Boolean? = null,
)
