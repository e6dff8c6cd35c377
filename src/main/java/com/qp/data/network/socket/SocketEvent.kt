/*
 * Contract for a socket channel: connect registers a callback for incoming direct messages, and
 * sendMessage emits outgoing ones.
 */
package com.qp.data.network.socket

import com.qp.domain.entities.socket.DMDirectMessage
import com.qp.domain.entities.socket.DMReceiveMessage

interface SocketEvent {
    fun connect(listener: (DMReceiveMessage) -> Unit)
    fun disconnect()
    fun isActive() : Boolean
    fun sendMessage(input : DMDirectMessage) : Boolean
}
