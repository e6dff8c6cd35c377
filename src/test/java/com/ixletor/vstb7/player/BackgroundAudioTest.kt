/*
 * Tests audio playback outside an activity in three ways: a built player playing through the audio
 * service with a media notification, a playlist played through the browser service, and an adapter
 * asked to load and play before its browser connects. The shadows listed in Config carry session
 * metadata and transport controls between media sessions and controllers. Both the notifications
 * and the browser path depend on them. Each test waits with runUntil instead of fixed sleeps.
 */
package com.ixletor.vstb7.player

import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.MediaMetadata
import android.service.media.MediaBrowserService
import androidx.test.core.app.ApplicationProvider
import com.ixletor.vstb7.player.audio.PlayerNotificationProperties
import com.ixletor.vstb7.player.audio.browser.AudioPlayerServiceBuilder
import com.ixletor.vstb7.player.audio.browser.internal.AudioControllerAdapter
import com.ixletor.vstb7.player.audio.browser.service.AudioBrowserService
import com.ixletor.vstb7.player.model.DRMScheme
import com.ixletor.vstb7.player.model.MediaType
import com.ixletor.vstb7.player.model.PlaybackProperties
import com.ixletor.vstb7.player.model.PlaybackState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSessionWithMetadata::class, ShadowControllerWithMetadata::class, ShadowControlsToSession::class])
class BackgroundAudioTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun playsInTheForegroundServiceWithAMediaNotification() {
        // This is the bound service whose last foreground notification is checked after playback
        // starts.
        val service = provideAudioPlayerService(app)
        val properties = PlayerNotificationProperties.Builder().build()
        // 160 frames of 26 ms give about 4.2 s of audio, so the player is still playing while the
        // notification is checked.
        val player = PlayerBuilder()
            .mediaURL(writeSilentMp3(app.cacheDir, 160).toURI().toString())
            .mediaType(MediaType.OTHER)
            .drmScheme(DRMScheme.NONE)
            .setAudioPlaybackProperties(properties)
            .mediaMetadata(MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Night Train")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Ada Vale").build())
            .build(app)

        player.play()
        runUntil { player.playbackState == PlaybackState.STARTED }
        assertNotNull(shadowOf(service).lastForegroundNotification)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The media notification can be posted after the STARTED state, so the test waits for one
        // that carries a media session extra instead of reading it at once.
        runUntil { notifications.allNotifications.any { it.extras.containsKey("android.mediaSession") } }
        val shown = notifications.allNotifications.first { it.extras.containsKey("android.mediaSession") }.extras
        // The title and artist metadata are expected in the notification's title and text extras.
        assertEquals("Night Train", shown.getCharSequence("android.title")?.toString())
        assertEquals("Ada Vale", shown.getCharSequence("android.text")?.toString())
        player.stop()
    }

    private fun item(name: String, frames: Int, title: String) = MediaPlaylistItem.Builder(
        MediaPlaylistItem.BaseConfiguration(
            contentURL = writeSilentMp3(app.cacheDir, frames, name).toURI().toString(),
            mediaType = MediaType.OTHER,
            mediaId = name,
            mediaMetadata = MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, title).build()
        )
    ).build()

    /**
     * The system creates the browser service when the player's media browser binds it; the process-wide adapter
     * starts afresh.
     */
    private fun browserService(): AudioBrowserService {
        // Building the service through Robolectric runs its onCreate before its binder is handed
        // out.
        val service = Robolectric.buildService(AudioBrowserService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioBrowserService::class.java),
            service.onBind(Intent(MediaBrowserService.SERVICE_INTERFACE)))
        // The field is cleared after the binding is registered, so the next getInstance call finds
        // no adapter left from an earlier test.
        ReflectionHelpers.setStaticField(AudioControllerAdapter::class.java, "instance", null)
        return service
    }

    @Test
    fun playsAListThroughTheBrowserServiceWithTheItemsTitleInTheNotification() {
        browserService()
        // The first item lasts about 1 s (40 frames) and the second about 10 s (400 frames). The
        // move to b.mp3 therefore comes quickly, and b.mp3 is still playing while its title is
        // awaited.
        val player = AudioPlayerServiceBuilder()
            .mediaPlaylistItems(listOf(item("a.mp3", 40, "Morning"), item("b.mp3", 400, "Evening")))
            .build()
        val listener = RecordingListener()
        player.addListener(listener)

        player.play()
        runUntil { player.playbackState == PlaybackState.STARTED }
        runUntil { listener.transitions.contains("b.mp3") }
        // The listener hears one transition for each item in playlist order, the first item
        // included.
        assertEquals(listOf("a.mp3", "b.mp3"), listener.transitions)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        runUntil {
            notifications.allNotifications.any {
                it.extras.containsKey("android.mediaSession") && it.extras.getCharSequence("android.title")?.toString() == "Evening"
            }
        }

        player.pause()
        runUntil { player.playbackState == PlaybackState.PAUSED }
        player.removeListener(listener)
    }

    @Test
    fun aLoadAndPlayAskedOfTheAdapterBeforeItsBrowserConnectsPlayOnceConnected() {
        val service = browserService()
        val adapter = AudioControllerAdapter.getInstance()
        adapter.initAdapter(null, item("c.mp3", 400, "Noon"), null, PlaybackProperties(), userAgent = null, networkStack = null,
            seekPreference = null, repeatPlaybackOnStreamEnd = false)
        adapter.load()
        adapter.play()
        // This passes only once the service's player has been told to play, even though play was
        // called before the browser connected.
        runUntil { service.currentPlayer?.playWhenReady == true }
        adapter.pause()
    }
}
