/*
 * Holds the paging and participant values for a direct-message query, each with a default.
 */
package com.qp.domain.entities.dm

data class DirectMessageRequest(
    val limit: Int = 10,
    val offset: Int = 1,
    val roomId : String = "",
    val senderUserId : String = "",
    val receiverUserId: String = ""
)
