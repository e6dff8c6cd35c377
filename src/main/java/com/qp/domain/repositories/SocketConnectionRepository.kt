/*
 * Declares a suspending socket contract whose calls report their outcome only as a Boolean.
 * connect also registers the callback that receives each DMReceiveMessage.
 */
package com.qp.domain.repositories

import com.qp.domain.entities.socket.DMDirectMessage
import com.qp.domain.entities.socket.DMReceiveMessage

interface SocketConnectionRepository {

    suspend fun connect(messageListener: (DMReceiveMessage) -> Unit): Boolean
    suspend fun disconnect(): Boolean
    suspend fun sendMessage(input: DMDirectMessage): Boolean
    suspend fun isActive(): Boolean
}
