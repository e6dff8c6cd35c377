/*
 * Pairs an outgoing direct message with a string key.
 */
package com.qp.domain.entities.socket

/**
 * Both fields are mutable, so the message or the key can be replaced after construction.
 */
data class DMDirectMessage(
    var message: DMSendMessage,
    var key: String,
)
