/*
 * CastManager obtains the shared Cast context asynchronously on the main thread. It then listens
 * to cast state and session lifecycle events, creating a CastPlayer once a session connects and
 * disposing of it when a session ends disconnected. Session events and the outcomes of outgoing
 * messages go to a single weakly held CastManagerStateListener. Outgoing messages are serialized
 * to JSON with Moshi and sent through one shared CastPlayerChannel on the player namespace.
 * Replies are routed by message name either to that listener or to the player. The initialization
 * result a listener receives on registering reflects whether an error had been recorded by then,
 * and a failure recorded later is reported to the registered listener when it arrives.
 */
package com.ixletor.vstb7.cast

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.cast.internal.CastPlayerChannel
import com.ixletor.vstb7.cast.model.CastMessage
import com.ixletor.vstb7.cast.model.MessageName
import com.ixletor.vstb7.cast.model.MessageOrigin
import com.ixletor.vstb7.cast.model.MessageType
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.error.ErrorUtils
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.platform.DisplayResolution
import com.ixletor.vstb7.platform.PlatformClient
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Used as the main entrypoint to the Cast SDK
 *
 * @property castContext A context with the necessary environment information
 * for [CastSession] creation
 * @property castPlayer [CastPlayer] instance used to manage the playback flow through Cast
 * @property castOptions Cast application options with settings which control how the Cast
 * device behaves
 *
 */
class CastManager(
    private val appContext: Context,
    internal val logger: Logger = defaultCastLogger
) {
    /**
     * Set only by the failure paths in init. The isInitialized check in
     * registerCastManagerStateListener reports a failure recorded before registration.
     */
    private lateinit var initializationError: Error
    /**
     * All work runs on the main thread. The SupervisorJob keeps one failing child coroutine (init,
     * dispose or a message send) from cancelling the others.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * One channel serves every session: it is registered as the receive callback and also used to
     * send messages and deliver their replies.
     */
    private val messageChannel = CastPlayerChannel()
    /**
     * Assigned from the first connected session and cleared only when an ended session reports
     * itself disconnected. While it is null, sendMessageInner sends nothing.
     */
    internal var currentCastSession: CastSession? = null
    /**
     * Held weakly so this manager does not keep the listener alive. Only one listener exists at a
     * time, and a new registration replaces the old one.
     */
    internal var managerStateListener: WeakReference<CastManagerStateListener>? = null
    /**
     * Created once a session is connected and reused until a disconnected session ends.
     */
    var castPlayer: CastPlayer? = null

    internal var sessionManager: SessionManager? = null

    var castContext: CastContext? = null

    /**
     * Lazy, so the first read fixes the value. Reading it before init has stored castContext
     * throws from the !! operator.
     */
    val castOptions: CastOptions by lazy {
        castContext!!.castOptions
    }

    /**
     * Every state other than NO_DEVICES_AVAILABLE notifies the listener, so it can be called
     * repeatedly as the state moves between not connected, connecting and connected.
     */
    internal val castStateListener = CastStateListener { state ->
        if (state != CastState.NO_DEVICES_AVAILABLE) {
            managerStateListener?.get()?.onCastDeviceAvailable()
        }
    }

    internal val sessionManagerListener = object : SessionManagerListener<CastSession> {
        // The listener is told of every end, with the raw error code wrapped in an Error, even
        // when the player is kept.
        override fun onSessionEnded(session: CastSession, error: Int) {
            logger.debug { "Cast session ended with error: $error" }

            // The session and player are released only for a disconnected session, so a later
            // start or resume can reuse them otherwise.
            if (session.isDisconnected) {
                currentCastSession = null
                castPlayer?.dispose()
                castPlayer = null
            }

            // The namespace must match the one used in maybeCreatePlayerAndRelatedPlaybackContext,
            // or the shared channel stays registered on this session.
            session.removeMessageReceivedCallbacks("urn:x-cast:com.ixletor.platform.player.cast")
            managerStateListener?.get()?.onSessionEnded(
                Error.create(error, "Cast session ended with error")
            )
        }

        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
            logger.debug { "Cast session has been successfully resumed" }
            // Passing wasSuspended through prevents the receive callbacks from being registered a
            // second time after a suspension.
            maybeCreatePlayerAndRelatedPlaybackContext(session, true, wasSuspended)
        }

        // Only logged; the listener is not told about failed resumes.
        override fun onSessionResumeFailed(session: CastSession, error: Int) {
            logger.debug { "Cast session failed to resume (error: $error)" }
        }

        override fun onSessionStarted(session: CastSession, sessionId: String) {
            logger.debug { "Cast session has been successfully started (session ID: $sessionId)" }
            maybeCreatePlayerAndRelatedPlaybackContext(session, false, false)
        }

        override fun onSessionStartFailed(session: CastSession, error: Int) {
            logger.debug { "Cast session failed to start (error: $error)" }
            // The raw Cast error code is wrapped so the listener receives an Error rather than an
            // Int.
            managerStateListener?.get()?.onSessionStartError(
                Error.create(error, "Cast session failed to start")
            )
        }

        override fun onSessionStarting(session: CastSession) {
            logger.debug { "Cast session is attempting to start" }
        }

        override fun onSessionEnding(session: CastSession) {
            logger.debug { "Cast session is ending" }
        }

        override fun onSessionResuming(session: CastSession, sessionId: String) {
            logger.debug { "Cast session is attempting to resume (session ID: $sessionId)" }
        }

        override fun onSessionSuspended(session: CastSession, reason: Int) {
            logger.debug { "Cast session has been suspended (reason: $reason)" }
            managerStateListener?.get()?.onSessionSuspended()
        }
    }

    /**
     * Dispatchers.Main.immediate runs the block at once when the manager is built on the main
     * thread instead of posting it.
     */
    init {
        coroutineScope.launch(Dispatchers.Main.immediate) {
            val executor = Executors.newSingleThreadExecutor()
            try {
                CastContext.getSharedInstance(appContext, executor)
                    .addOnCompleteListener { executor.shutdown() }
                    .addOnSuccessListener {
                        // On success the context is stored first, because the state and session
                        // listeners below are attached through it.
                        val context = requireNotNull(it)
                        logger.trace { "CastManager initialization succeeded" }
                        castContext = context
                        castContext?.addCastStateListener(castStateListener)
                        sessionManager = castContext?.sessionManager
                        sessionManager?.addSessionManagerListener(
                            sessionManagerListener,
                            CastSession::class.java
                        )
                    }
                    .addOnFailureListener {
                        logger.trace { "CastManager initialization failed because of $it" }
                        // An asynchronous failure of the returned task is recorded here so a
                        // listener registered afterwards learns of it.
                        initializationError = castError(it)
                        managerStateListener?.get()?.onCastManagerInitializationFailure(initializationError)
                    }
            } catch (err: Exception) {
                // Catches exceptions thrown synchronously by getSharedInstance before any task is
                // returned.
                executor.shutdown()
                initializationError = castError(err)
            }
        }
    }

    /**
     * Used to register a listener that will be notified of the
     * [CastManagerStateListener] events triggered on this [CastManager]
     *
     * @param managerStateListener [CastManagerStateListener]
     */
    fun registerCastManagerStateListener(
        managerStateListener: CastManagerStateListener
    ) {
        this.managerStateListener = WeakReference(managerStateListener)

        // If init has not finished yet, no error has been recorded and success is reported; a
        // failure arriving later is then reported to this listener as well.
        if (::initializationError.isInitialized) {
            logger.error { "CastManager initialization failed: $initializationError" }
            this.managerStateListener?.get()?.onCastManagerInitializationFailure(initializationError)
        } else {
            logger.trace { "CastManager initialization successful" }
            this.managerStateListener?.get()?.onCastManagerInitializationSuccess()
        }
    }

    /**
     * Can be used to unregister the listener for all [CastManagerStateListener]
     * events triggered on this [CastSession]
     */
    fun unregisterCastManagerStateListener() {
        managerStateListener = null
    }

    /**
     * Used to dispose of the [CastManager]
     */
    fun dispose() {
        // The listeners are removed before endCurrentSession(true), so the ending session's
        // callbacks no longer reach this manager.
        coroutineScope.launch(Dispatchers.Main.immediate) {
            castContext?.removeCastStateListener(castStateListener)
            sessionManager?.removeSessionManagerListener(
                sessionManagerListener,
                CastSession::class.java
            )
            unregisterCastManagerStateListener()
            sessionManager?.endCurrentSession(true)
            castPlayer?.dispose()
        }
    }

    /**
     * Used to register the user Cast context which helps the Cast Receiver App
     *
     * @param platformClient [PlatformClient] of the client application sending the auth token
     * @param castDeviceID ID of the Cast device, used as the proxy client ID
     * @param authToken auth token sent to the Receiver App through Cast
     */
    fun registerUserData(platformClient: PlatformClient, castDeviceID: String, authToken: String) {
        // Only type ("chromecast") and id (castDeviceID) are read below. The device fields read
        // currentCastSession at access time and the rest stay null.
        val device = object : PlatformClient {
            override val type: String
                get() = "chromecast"
            override val id: String
                get() = castDeviceID

            override val supportedAudioCodecs: String?
                get() = _supportedAudioCodecs

            override val supportedVideoCodecs: String?
                get() = _supportedVideoCodecs

            override val deviceManufacturer: String?
                get() = _deviceManufacturer

            override val deviceModelName: String?
                get() = currentCastSession?.castDevice?.friendlyName

            override val deviceModelNumber: String?
                get() = currentCastSession?.castDevice?.modelName

            override val deviceYear: String?
                get() = _deviceYear

            override val deviceOs: String?
                get() = _deviceOs

            override val deviceOsVersion: String?
                get() = currentCastSession?.castDevice?.deviceVersion

            override val deviceDisplayResolution: DisplayResolution?
                get() = _deviceDisplayResolution

            override val deviceWidevineDRMSecurityLevel: String?
                get() = _deviceWidevineDRMSecurityLevel

            private var _supportedAudioCodecs: String? = null
            private var _supportedVideoCodecs: String? = null
            private var _deviceManufacturer: String? = null
            private var _deviceYear: String? = null
            private var _deviceOs: String? = null
            private var _deviceDisplayResolution: DisplayResolution? = null
            private var _deviceWidevineDRMSecurityLevel: String? = null
        }

        // The auth token, the caller's client type and id, and the proxy pair, for example
        // chromecast and castDeviceID, become one JSON message.
        val userContext = UserContext(
            userAuthToken = authToken,
            platformClient = PlatformClientData(platformClient.type!!, platformClient.id!!),
            platformProxyClient = PlatformClientData(device.type, device.id)
        )

        // Passing USER_CONTEXT tags the reply. A successful reply is ignored, and a failure falls
        // through to the player's handler.
        sendMessageInner(
            CastMessage(
                messageName = MessageName.USER_CONTEXT,
                messageType = MessageType.INFO,
                messageOrigin = MessageOrigin.SENDER,
                message = userContext
            ),
            messageName = MessageName.USER_CONTEXT
        )
    }

    /**
     * Used to send messages via the instance's [CastSession]
     *
     * @param message [CastMessage] containing the message data.
     */
    fun sendMessage(message: CastMessage) {
        // The default CUSTOM name routes a failed reply to onCustomError.
        sendMessageInner(message)
    }

    /**
     * The listener is notified whenever the session has a device, even when the session is not
     * connected and no player is made.
     */
    internal fun maybeCreatePlayerAndRelatedPlaybackContext(
        castSession: CastSession,
        isSessionResumed: Boolean,
        wasSessionSuspended: Boolean
    ) {
        castSession.castDevice?.let { device ->
            if (isSessionResumed) {
                managerStateListener?.get()?.onSessionResumed(device.deviceId)
            } else {
                managerStateListener?.get()?.onSessionStarted(device.deviceId)
            }
        }

        if (castSession.isConnected) {
            // An already stored session is kept, so the player is built against
            // currentCastSession, which may be an earlier session than castSession.
            if (currentCastSession == null) {
                currentCastSession = castSession
            }

            if (castPlayer == null) {
                // The player always uses defaultCastLogger, not this manager's logger.
                castPlayer = CastPlayer(currentCastSession!!, defaultCastLogger)
            }

            // The receiver callbacks are only registered when the session is not coming back from a suspension
            if (!wasSessionSuspended) {
                castSession.setMessageReceivedCallbacks(
                    "urn:x-cast:com.ixletor.platform.player.cast",
                    messageChannel
                )
            }
        }
    }

    /**
     * Wraps the cause under a fixed code and message so listeners can still inspect the original
     * exception.
     */
    private fun castError(err: Exception): Error =
        ErrorUtils.Error(
            4194824,
            "CastManager initialization failed",
            err
        )

    /**
     * Callers can override the namespace and the name used to tag the reply. Both default to the
     * player namespace and CUSTOM.
     */
    private fun sendMessageInner(
        castMessage: CastMessage,
        namespace: String = "urn:x-cast:com.ixletor.platform.player.cast",
        messageName: MessageName = MessageName.CUSTOM
    ) {
        // A new Moshi and adapter are built on each call. The same adapter later parses replies
        // back into CastMessage.
        val moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter(CastMessage::class.java)
        val serializedMessage = jsonAdapter.toJson(castMessage)

        // Without a current session the message is serialized and then dropped without any
        // callback.
        currentCastSession?.let { session ->
            messageChannel.sendMessage(
                coroutineScope = coroutineScope,
                castSession = session,
                message = serializedMessage,
                messageName = messageName,
                namespace = namespace
            ) { receivedMessageName, result ->
                when (result) {
                    is Result.Success -> {
                        // On success only registration, authorisation and ad messages trigger an
                        // action; any other reply name is ignored.
                        when (receivedMessageName) {
                            MessageName.DEVICE_REGISTRATION ->
                                managerStateListener?.get()?.onDeviceRegistered()
                            MessageName.PLAYBACK_AUTHORISATION ->
                                managerStateListener?.get()?.onPlaybackAuthorised()
                            MessageName.AD_CUE_POINTS, MessageName.AD_BREAKS,
                            MessageName.AD_BREAK_START, MessageName.AD_START,
                            MessageName.AD_PROGRESS_UPDATE, MessageName.AD_END,
                            MessageName.AD_BREAK_END, MessageName.AD_ERROR -> {
                                // The reply JSON is parsed back into a CastMessage and only its
                                // message field is passed on. A null parse result passes null to
                                // the player.
                                val receivedMessage = jsonAdapter.fromJson(result.value)
                                val payload = receivedMessage?.message
                                castPlayer?.handleReceiverMessagesForPlayback(
                                    receivedMessageName,
                                    payload
                                )
                            }
                            else -> { /*Do nothing*/ }
                        }
                    }
                    is Result.Failure -> {
                        // Failures other than registration, authorisation and CUSTOM, including
                        // USER_CONTEXT and ad messages, go to the player with the failure value.
                        when (receivedMessageName) {
                            MessageName.DEVICE_REGISTRATION ->
                                managerStateListener?.get()?.onDeviceRegistrationError(result.value)
                            MessageName.PLAYBACK_AUTHORISATION ->
                                managerStateListener?.get()?.onPlaybackAuthorisationError(result.value)
                            MessageName.CUSTOM ->
                                managerStateListener?.get()?.onCustomError(result.value)
                            else -> {
                                castPlayer?.handleReceiverMessagesForPlayback(
                                    receivedMessageName,
                                    result.value
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * generateAdapter asks Moshi code generation for a compile-time adapter for this payload.
     */
    @JsonClass(generateAdapter = true)
    data class UserContext(
        val userAuthToken: String,
        val platformClient: PlatformClientData,
        val platformProxyClient: PlatformClientData
    )

    /**
     * Each client is serialized as a name and id pair, with the name taken from
     * PlatformClient.type.
     */
    @JsonClass(generateAdapter = true)
    data class PlatformClientData(val name: String, val id: String)
}
