/*
 * Holds one chat message as Gson reads it from JSON. Every field is nullable with a null default,
 * so a missing key leaves null instead of failing the parse.
 */
package com.qp.data.network.dto.dm.directMessage

import com.google.gson.annotations.SerializedName

/**
 * The underscore keys __v and _id map to version and id. Sender and receiver each carry a user id
 * and a username, and roomId ties the message to its room.
 */
data class ChatDataDto(
    @SerializedName("__v")
    val version: Int? = null,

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

    @SerializedName("read")
    val read: Boolean? = null,

    @SerializedName("readAt")
    val readAt: Int? = null,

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
    val status: String? = null
)
