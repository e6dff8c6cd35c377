/*
 * Describes one direct message by its sender, receiver, room, project and business identifiers.
 */
package com.qp.domain.entities.dm.message

/**
 * createdAt is a Long, and readStatus is a Boolean kept apart from the string status.
 */
data class LastMessage(
    val id: String,
    val businessId: String,
    val createdAt: Long,
    val message: String,
    val messageId: String,
    val projectId: String,
    val receiverUserId: String,
    val receiverUsername: String,
    val roomId: String,
    val senderUserId: String,
    val senderUsername: String,
    val status: String,
    val readStatus: Boolean
)
