package com.ixletor.vstb7.player

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.media.MediaMetadata
import androidx.test.core.app.ApplicationProvider
import com.ixletor.vstb7.player.audio.PlayerNotificationProperties
import com.ixletor.vstb7.player.model.DRMScheme
import com.ixletor.vstb7.player.model.MediaType
import com.ixletor.vstb7.player.model.PlaybackState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSessionWithMetadata::class, ShadowControllerWithMetadata::class])
class BackgroundAudioTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun playsInTheForegroundServiceWithAMediaNotification() {
        val service = provideAudioPlayerService(app)
        val properties = PlayerNotificationProperties.Builder().build()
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
        runUntil { notifications.allNotifications.any { it.extras.containsKey("android.mediaSession") } }
        val shown = notifications.allNotifications.first { it.extras.containsKey("android.mediaSession") }.extras
        assertEquals("Night Train", shown.getCharSequence("android.title")?.toString())
        assertEquals("Ada Vale", shown.getCharSequence("android.text")?.toString())
        player.stop()
    }
}
