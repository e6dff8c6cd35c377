package com.ixletor.vstb7.player

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ixletor.vstb7.player.audio.PlayerNotificationProperties
import com.ixletor.vstb7.player.model.DRMScheme
import com.ixletor.vstb7.player.model.MediaType
import com.ixletor.vstb7.player.model.PlaybackState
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
            .build(app)

        player.play()
        runUntil { player.playbackState == PlaybackState.STARTED }
        assertNotNull(shadowOf(service).lastForegroundNotification)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        runUntil { notifications.allNotifications.any { it.extras.containsKey("android.mediaSession") } }
        player.stop()
    }
}
