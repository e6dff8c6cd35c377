/*
 * Immutable record of a message room: its members, latest message, status and timestamps, compared
 * field by field.
 */
package com.qp.domain.entities.dm.message

data class MessageData(
    val id: String,
    val businessId: String,
    val createdAt: Long,
    val description: String,
    val lastMessage: LastMessage,
    val members: List<Member> ,
    val projectId: String,
    val roomId: String,
    val roomName: String,
    val status: String,
    val updatedAt: Long,
    val version: Int
)
