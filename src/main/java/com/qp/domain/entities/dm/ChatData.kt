/*
 * Models one direct message between two users within a chat room.
 */
package com.qp.domain.entities.dm

/**
 * Every field has a default, so the class can be built with no arguments, giving empty strings,
 * zero and false; createdAt is a Long while readAt is an Int.
 */
data class ChatData(
    val version: Int = 0,
    val id: String = "",
    val businessId: String = "",
    val createdAt: Long = 0,
    val message: String = "",
    val messageId: String = "",
    val projectId: String = "",
    val read: Boolean = false,
    val readAt: Int = 0,
    val receiverUserId: String = "",
    val receiverUsername: String = "",
    val roomId: String = "",
    val senderUserId: String = "",
    val senderUsername: String = "",
    val status: String = ""
)
