package com.ixletor.vstb7.player

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager.RemoteUserInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.ixletor.vstb7.player.audio.simple.service.AudioPlayerService
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.model.BufferingState
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.player.model.SeekingState
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.lang.ref.WeakReference
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * A small silent MP3 the tests write themselves: constant-bitrate MPEG-1 layer III frames
 * (128 kbit/s, 44.1 kHz, 26 ms each) with empty payloads.
 */
fun writeSilentMp3(dir: File, frames: Int = 80, name: String = "silence.mp3"): File {
    val frameSize = 144 * 128_000 / 44_100
    val bytes = ByteArray(frameSize * frames)
    for (i in 0 until frames) {
        val at = i * frameSize
        bytes[at] = 0xFF.toByte(); bytes[at + 1] = 0xFB.toByte(); bytes[at + 2] = 0x90.toByte(); bytes[at + 3] = 0x44
    }
    return File(dir, name).apply { writeBytes(bytes) }
}

/** Records what a player reports. */
class RecordingListener : Player.Listener {
    val states = mutableListOf<Triple<PlaybackState, BufferingState, SeekingState>>()
    val progress = mutableListOf<Long>()
    val errors = mutableListOf<Error>()
    val transitions = mutableListOf<String?>()
    var ended = 0

    override fun onStateChange(playbackState: PlaybackState, bufferingState: BufferingState, seekingState: SeekingState) {
        states.add(Triple(playbackState, bufferingState, seekingState))
    }

    override fun onProgressUpdate(currentTimeInWindowMs: Long, currentWindowDurationMs: Long) {
        progress.add(currentTimeInWindowMs)
    }

    override fun onError(error: Error) {
        errors.add(error)
    }

    override fun onStreamEnded() {
        ended++
    }

    override fun onMediaPlaylistItemTransition(mediaPlaylistItemTransitionInfo: MediaPlaylistItemTransitionInfo) {
        transitions.add(mediaPlaylistItemTransitionInfo.mediaPlaylistItem.baseConfiguration.mediaId)
    }
}

/**
 * Lets the main looper, the player threads and the clock run until [done] holds (or fails once [timeoutMs] have passed
 * both on the fake clock and on the wall clock: the player's own threads run in real time, slower on a busy machine).
 */
fun runUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
    val mainLooper = shadowOf(Looper.getMainLooper())
    val start = System.currentTimeMillis()
    var waited = 0L
    while (!done()) {
        check(waited < timeoutMs || System.currentTimeMillis() - start < timeoutMs) { "condition not reached within $timeoutMs ms" }
        mainLooper.idleFor(Duration.ofMillis(10))
        Thread.sleep(2)
        waited += 10
    }
}

/** A media origin on this machine: serves the files of [dir] over HTTP on 127.0.0.1 at a free port (.sse ones as event streams). */
class MediaServer(private val dir: File) {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val file = File(dir, exchange.requestURI.path.removePrefix("/"))
            if (file.isFile) {
                if (file.name.endsWith(".sse")) exchange.responseHeaders.add("Content-Type", "text/event-stream")
                exchange.sendResponseHeaders(200, file.length())
                exchange.responseBody.use { it.write(file.readBytes()) }
            } else {
                exchange.sendResponseHeaders(404, -1)
            }
            exchange.close()
        }
        start()
    }

    fun url(name: String) = "http://127.0.0.1:${http.address.port}/$name"

    fun stop() = http.stop(0)
}

/** The system creates the player's audio service when the player binds it (Robolectric binds only what it is given). */
fun provideAudioPlayerService(app: Application): AudioPlayerService {
    val service = Robolectric.buildService(AudioPlayerService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, AudioPlayerService::class.java), service.onBind(Intent(app, AudioPlayerService::class.java))
    )
    return service
}

/**
 * Android hands a media session's metadata and events to the session's controllers, and a controller's transport
 * controls to its session, through the system service; Robolectric doesn't, so these shadows do (the notification
 * reads the metadata from a controller).
 */
@Implements(MediaSession::class)
class ShadowSessionWithMetadata : ShadowMediaSession() {
    @RealObject
    private lateinit var session: MediaSession

    @Implementation
    fun __constructor__(context: Context, tag: String, sessionInfo: Bundle?) {
        reflector(SessionConstructor::class.java, session).__constructor__(context, tag, sessionInfo)
        sessions.add(WeakReference(session))
    }

    @ForType(MediaSession::class)
    interface SessionConstructor {
        @Direct
        fun __constructor__(context: Context, tag: String, sessionInfo: Bundle?)
    }

    @Implementation
    fun setMetadata(metadata: MediaMetadata?) {
        current = metadata
    }

    /** Each controller of this session gets the event on its callback's thread, as from the system service. */
    @Implementation
    fun sendSessionEvent(event: String, extras: Bundle?) {
        ShadowControllerWithMetadata.controllers.mapNotNull { it.get() }.filter { it.sessionToken == session.sessionToken }
            .flatMap { shadowOf(it).callbacks }
            .forEach { Handler(Looper.getMainLooper()).post { it.onSessionEvent(event, extras) } }
    }

    companion object {
        @Volatile
        var current: MediaMetadata? = null
        val sessions = CopyOnWriteArrayList<WeakReference<MediaSession>>()
    }
}

@Implements(MediaController::class)
class ShadowControllerWithMetadata : ShadowMediaController() {
    @RealObject
    private lateinit var controller: MediaController

    @Implementation
    override fun __constructor__(context: Context, token: MediaSession.Token) {
        super.__constructor__(context, token)
        controllers.add(WeakReference(controller))
    }

    @Implementation
    public override fun getMetadata(): MediaMetadata? = ShadowSessionWithMetadata.current

    companion object {
        val controllers = CopyOnWriteArrayList<WeakReference<MediaController>>()
    }
}

/** A controller's transport controls reach its session's callback as the system service dispatches them. */
@Implements(MediaController.TransportControls::class)
class ShadowControlsToSession {
    @RealObject
    private lateinit var controls: MediaController.TransportControls

    private fun dispatch(name: String, vararg args: Any?) {
        val token = ReflectionHelpers.getField<MediaController>(controls, "this\$0").sessionToken
        val session = ShadowSessionWithMetadata.sessions.mapNotNull { it.get() }.first { it.sessionToken == token }
        val caller = RemoteUserInfo(RuntimeEnvironment.getApplication().packageName, Process.myPid(), Process.myUid())
        MediaSession::class.java.declaredMethods.first { it.name == name }.apply { isAccessible = true }.invoke(session, caller, *args)
    }

    @Implementation
    fun prepareFromUri(uri: Uri, extras: Bundle?) = dispatch("dispatchPrepareFromUri", uri, extras)

    @Implementation
    fun play() = dispatch("dispatchPlay")

    @Implementation
    fun pause() = dispatch("dispatchPause")
}
