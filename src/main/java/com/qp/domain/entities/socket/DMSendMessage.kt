/*
 * Carries a direct message to send, with sender, receiver, stream and text but no room or
 * timestamp.
 */
package com.qp.domain.entities.socket

/**
 * All fields are nullable and none has a default, so each must be passed, possibly as null.
 */
data class DMSendMessage(
    var senderUserId: String?,
    var receiverUserId: String?,
    var senderUsername: String?,
    var receiverUsername: String?,
    var streamId: String?,
    var message: String?,
)
