package com.app.usecase.dm

import com.app.usecase.BackendSession
import com.app.usecase.signIn
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.dm.DirectMessageRequest
import com.qp.domain.entities.dm.message.DirectMessageList
import com.qp.domain.entities.socket.DMDirectMessage
import com.qp.domain.entities.socket.DMReceiveMessage
import com.qp.domain.entities.socket.DMSendMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

/** Direct messages: sent over the socket (SocketEvent) and read back over REST (DMApi) by the receiver. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DirectMessageTest {

    private val session = BackendSession()

    @After
    fun close() = session.close()

    @Test
    fun aMessageSentOverTheSocketIsInTheReceiversRooms() = runBlocking {
        signIn("ana@example.com", "ana-pass-1")
        val received = ArrayBlockingQueue<DMReceiveMessage>(4)
        // connect answers the socket state right away, before the connection is made; the send is buffered till then.
        session.inject(DMConnectUseCase::class.java).execute { received.add(it) }
        val sent = session.inject(DMSendMessageUseCase::class.java).execute(
            DMDirectMessage(DMSendMessage("u-ana", "u-ben", "ana", "ben", "", "Hello Ben"), "send_direct_message")
        )
        assertTrue(sent)
        // The sender's own socket gets the relayed message too.
        assertEquals("Hello Ben", received.poll(10, TimeUnit.SECONDS)?.message)
        session.inject(DMDisconnectUseCase::class.java).execute()

        signIn("ben@example.com", "ben-pass-1")
        val rooms = session.inject(DirectMessageListUseCase::class.java).execute(DirectMessageRequest(limit = 10, offset = 1)).first()
        assertEquals("Hello Ben", (rooms as ResultFromApi.Success<DirectMessageList>).value.data.single().lastMessage.message)
    }
}
