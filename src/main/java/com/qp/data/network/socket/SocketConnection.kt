/*
 * Socket.IO implementation of SocketEvent that adds the stored user access token to the URI as a
 * token query parameter when the socket is built. connect saves the callback and subscribes to
 * receive_direct_message events. Gson parses the first argument of each event into a
 * DMReceiveMessage and passes it to that callback.
 */
package com.qp.data.network.socket

import com.google.gson.Gson
import com.qp.data.persistence.auth.TokenStorage
import com.qp.domain.entities.socket.DMDirectMessage
import com.qp.domain.entities.socket.DMReceiveMessage

import io.socket.client.IO
import io.socket.client.Socket

import java.net.URISyntaxException

class SocketConnection (uri: String, tokenStorage: TokenStorage) : SocketEvent{
   private val socket: Socket? = try {
       IO.socket(uri + "?token="+tokenStorage.userAccessToken)
   } catch (e: URISyntaxException) {
       throw e
   }
    lateinit var messageListener: ((DMReceiveMessage) -> Unit)

    /**
     * A null or empty argument array is ignored, and only the first argument is read.
     */
    private fun handleReceive(args: Array<out Any?>?) {
        if (args != null && args.isNotEmpty()) {
            val json = args[0].toString()
            if (json is String) {
                val message = Gson().fromJson(json, DMReceiveMessage::class.java)
                messageListener.invoke(message)
            }
        }
    }

    override fun connect(listener: (DMReceiveMessage) -> Unit) {
        socket?.connect()
        // The listener is assigned before the event handler is registered, because handleReceive
        // reads the lateinit messageListener and would throw if it were still uninitialised.
        messageListener = listener
        socket?.off("receive_direct_message")
        socket?.on("receive_direct_message") { args ->
            handleReceive(args)
        }
    }

    override fun disconnect() {
        socket?.disconnect()
    }

    override fun isActive(): Boolean = socket != null && socket.isActive

    override fun sendMessage(input : DMDirectMessage): Boolean {
        val jsonStr = Gson().toJson(input.message)
        socket?.emit(input.key,jsonStr)
        return true
    }
}
