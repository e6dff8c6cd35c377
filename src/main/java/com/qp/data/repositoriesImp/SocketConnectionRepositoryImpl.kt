/*
 * Forwards domain socket calls to a SocketEvent connection and reports its state back as a
 * Boolean.
 */
package com.qp.data.repositoriesImp

import com.qp.data.network.socket.SocketEvent
import com.qp.domain.entities.socket.DMDirectMessage
import com.qp.domain.entities.socket.DMReceiveMessage
import com.qp.domain.repositories.SocketConnectionRepository

class SocketConnectionRepositoryImpl(private val connection: SocketEvent) :
    SocketConnectionRepository {
    /**
     * The state is read immediately after connect returns, with no waiting.
     */
    override suspend fun connect(messageListener: (DMReceiveMessage) -> Unit): Boolean {
        connection.connect(messageListener)
        return connection.isActive()
    }

    /**
     * Returns the active state rather than success, so false means the connection is no longer
     * active.
     */
    override suspend fun disconnect(): Boolean {
        connection.disconnect()
        return connection.isActive()
    }

    override suspend fun isActive(): Boolean {
        return connection.isActive()
    }

    override suspend fun sendMessage(input: DMDirectMessage): Boolean {
        // Unlike the other methods, this returns the send result rather than isActive.
        return connection.sendMessage(input)
    }
}
