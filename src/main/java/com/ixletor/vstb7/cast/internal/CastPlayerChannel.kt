/*
 * Sends string messages to a Cast receiver on a custom namespace and turns the replies into
 * results for one stored handler. sendMessage stores the handler and then sends the message on the
 * main dispatcher, but only if the session is connected. Only send failures are reported from
 * there. onMessageReceived parses each reply as a CastMessage and passes the handler either a
 * Failure built from the reply's error fields or a Success. Replies that arrive before any send
 * are only logged.
 */
package com.ixletor.vstb7.cast.internal

import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.framework.CastSession
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.cast.defaultCastLogger
import com.ixletor.vstb7.cast.model.CastMessage
import com.ixletor.vstb7.cast.model.MessageName
import com.ixletor.vstb7.cast.model.MessageType
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.logging.Logger
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CastPlayerChannel(internal val logger: Logger = defaultCastLogger) : Cast.MessageReceivedCallback {

    /**
     * Holds only the handler from the latest sendMessage call. Replies to earlier messages also go
     * to this handler, identified by the name inside each reply.
     */
    private var messageStatusHandler: ((MessageName, Result<String, Error>) -> Unit)? = null

    fun sendMessage(
        coroutineScope: CoroutineScope,
        castSession: CastSession,
        message: String,
        messageName: MessageName,
        namespace: String = DEFAULT_NAMESPACE,
        messageStatusHandler: (MessageName, Result<String, Error>) -> Unit
    ) {

        this.messageStatusHandler = messageStatusHandler

        coroutineScope.launch(Dispatchers.Main) {
            // When the session is disconnected, nothing is sent and the handler is never called.
            if (castSession.isConnected) {
                castSession.sendMessage(namespace, message)
                    .setResultCallback { result ->
                        if (result.isSuccess.not()) {
                            logger.warn { "Sending message failed: ${result.statusMessage}(status code: ${result.statusCode})" }
                            // A successful send is not reported here. A successful outcome arrives
                            // only later, as a reply in onMessageReceived.
                            messageStatusHandler(
                                messageName,
                                Result.Failure(
                                    Error.create(
                                        result.statusCode,
                                        result.statusMessage.orEmpty(),
                                        messageName.name
                                    )
                                )
                            )
                        }
                    }
            }
        }
    }

    override fun onMessageReceived(castDevice: CastDevice, namespace: String, message: String) {
        logger.debug { "Message received: $message" }
        val messageStatusHandler = this.messageStatusHandler
        if (messageStatusHandler != null) {
            // Built for each message with default settings. Numbers inside the untyped message map
            // therefore arrive as Double, which is why the values are cast to Double below.
            val moshiAdapter = Moshi.Builder().build().adapter(CastMessage::class.java)
            try {
                moshiAdapter.fromJson(message)?.let {
                    val messageName = it.messageName
                    val messageType = it.messageType

                    if (MessageType.ERROR == messageType) {
                        val messageMap = it.message as Map<*, *>
                        // For example, an errorCode of 4001 in the JSON is read as 4001.0 and
                        // converted back to 4001 by toInt.
                        val errorCode = (messageMap["errorCode"] as Double).toInt()
                        val errorMsg = messageMap["errorMessage"] as String
                        // The component code is passed to Error.create as text, for example
                        // "Component Error Code: 12".
                        val errorCompLongCode = "Component Error Code: ${(messageMap["componentErrorCode"] as Double).toInt()}"

                        //check that there is a nested internal error
                        if (messageMap.containsKey("internalError")) {
                            val internalErrorMap = messageMap["internalError"] as Map<*, *>
                            val internalErrorCode = (internalErrorMap["errorCode"] as Double).toInt()
                            val internalErrorMsg = internalErrorMap["errorMessage"] as String
                            // When contextDescription is present it is placed before the code, for
                            // example "timeout, Component Error Code: 7".
                            val internalErrorCompLongCode: String = (internalErrorMap["componentErrorCode"] as Double).toInt().let { componentErrorCode ->  if (internalErrorMap.containsKey("contextDescription")) {
                                "${internalErrorMap["contextDescription"] as String}, Component Error Code: $componentErrorCode"
                            } else { "Component Error Code: $componentErrorCode" } }

                            // The inner error is nested as the last argument of the outer Error.
                            messageStatusHandler(messageName, Result.Failure(
                                Error.create(errorCode, errorMsg, errorCompLongCode,
                                    Error.create(internalErrorCode, internalErrorMsg, internalErrorCompLongCode))
                            ))
                        } else {
                            messageStatusHandler(messageName, Result.Failure(
                                Error.create(errorCode, errorMsg, errorCompLongCode))
                            )
                        }
                    } else {
                        // Non-error replies pass the whole original JSON string to the handler,
                        // not the parsed message.
                        messageStatusHandler(messageName, Result.Success(message))
                    }
                }
            } catch (exception: Exception) {
                // A missing key, a wrong type or malformed JSON throws inside the try. The
                // exception is only logged at debug level, and the handler is not called.
                logger.debug { exception.message.toString() }
            }
        }
    }

    companion object{
        /**
         * The namespace used when sendMessage is given none. The receiver must listen on this same
         * namespace.
         */
        const val DEFAULT_NAMESPACE = "urn:x-cast:com.ixletor.platform.player.cast"
    }
}
