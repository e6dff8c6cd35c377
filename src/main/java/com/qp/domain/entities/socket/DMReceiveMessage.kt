/*
 * Represents a received direct message with sender and receiver ids and usernames, stream and room
 * ids, and a creation time.
 */
package com.qp.domain.entities.socket

/**
 * Every field has a default, so an instance can be built with no arguments; createdAt then starts
 * at 0L.
 */
data class DMReceiveMessage (
    var message : String = "",
    var receiverUserId : String="",
    var receiverUsername : String="",
    var senderUserId : String = "",
    var senderUsername : String="",
    var streamId : String="",
    var roomId : String ="",
    var createdAt :  Long = 0L
)
