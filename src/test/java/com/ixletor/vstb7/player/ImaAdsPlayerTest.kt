/*
 * Wraps a plain player in an IMA ad player and checks that a failed ad leaves content playing. The
 * first test uses a client-side tag that yields an ad error. The second uses a server-side VOD
 * request whose stream fails, so the request's own content URL plays instead. Each test counts ad
 * errors through a listener that it keeps registered until its checks are done.
 */
package com.ixletor.vstb7.player

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.ad.AdEventListener
import com.ixletor.vstb7.player.ima.IMAAdsPlayerFactory
import com.ixletor.vstb7.player.ima.model.csai.CSAIAdsRequest
import com.ixletor.vstb7.player.ima.model.ssai.vod.VodSSAIAdsRequest
import com.ixletor.vstb7.player.model.DRMScheme
import com.ixletor.vstb7.player.model.MediaType
import com.ixletor.vstb7.player.model.PlaybackState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImaAdsPlayerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun contentPlaysOnWhenNoAdCanBeServed() {
        val content = PlayerBuilder()
            .mediaURL(writeSilentMp3(app.cacheDir).toURI().toString())
            .mediaType(MediaType.OTHER)
            .drmScheme(DRMScheme.NONE)
            .build(app)
        // The tag points at a local address, and the test waits for the ad error that this
        // produces.
        val player = IMAAdsPlayerFactory.imaAdComposedPlayerWith(content, CSAIAdsRequest(adTagUrl = "http://127.0.0.1:9/vast.xml"))
        val adErrors = mutableListOf<Error>()
        val adListener = object : AdEventListener {
            override fun onAdError(error: Error) {
                adErrors.add(error)
            }
        }
        player.registerAdListener(adListener)
        val listener = RecordingListener()
        player.addListener(listener)

        player.play()
        // The test waits for both conditions: an ad error has arrived and content has started
        // despite it.
        runUntil { adErrors.isNotEmpty() && player.playbackState == PlaybackState.STARTED }
        // The player holds its ad listeners weakly: the test keeps this one until here.
        player.unregisterAdListener(adListener)
        assertEquals(false, player.isPlayingAd)
        assertEquals(emptyList<Error>(), listener.errors)
    }

    @Test
    fun serverSideAdStreamFallsBackToItsContentWhenNoStreamCanBeServed() {
        // The content player's own URL names nothing: only the SSAI request's content URL can play.
        val content = PlayerBuilder()
            .mediaURL(app.cacheDir.toURI().toString() + "missing.mp3")
            .mediaType(MediaType.HLS)
            .drmScheme(DRMScheme.NONE)
            .build(app)
        // The request's content URL is the real file, so reaching the end of the stream once shows
        // that this URL is the one that played.
        val request = VodSSAIAdsRequest(
            contentUrl = writeSilentMp3(app.cacheDir).toURI().toString(), format = MediaType.HLS,
            contentSourceId = "source-1", videoId = "video-1"
        )
        val player = IMAAdsPlayerFactory.imaAdComposedPlayerWith(content, request)
        val adErrors = mutableListOf<Error>()
        val adListener = object : AdEventListener {
            override fun onAdError(error: Error) {
                adErrors.add(error)
            }
        }
        player.registerAdListener(adListener)
        val listener = RecordingListener()
        player.addListener(listener)

        player.play()
        runUntil { listener.ended == 1 }
        player.unregisterAdListener(adListener)
        // Exactly one ad error is reported over the whole run.
        assertEquals(1, adErrors.size)
        assertEquals(false, player.isPlayingAd)
        // The fallback playback reaches the content listener without any player error.
        assertEquals(emptyList<Error>(), listener.errors)
    }
}
