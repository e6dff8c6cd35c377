/*
 * Builds promo players over plain content players and follows the ad events they raise. The first
 * test has a single 1 s promo at the start and checks that a seek into the watched promo lands
 * past it without replaying it. The second has two adjacent promos from 2 s and checks that they
 * play in order within one break and report progress. Each ad listener stays registered until the
 * checks are done.
 */
package com.ixletor.vstb7.player

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixletor.vstb7.player.ad.AdBreakInfo
import com.ixletor.vstb7.player.ad.AdComposedPlayer
import com.ixletor.vstb7.player.ad.AdEventListener
import com.ixletor.vstb7.player.ad.AdInfo
import com.ixletor.vstb7.player.ad.AdProgressInfo
import com.ixletor.vstb7.player.model.DRMScheme
import com.ixletor.vstb7.player.model.MediaType
import com.ixletor.vstb7.player.model.SeekingState
import com.ixletor.vstb7.player.promo.Promo
import com.ixletor.vstb7.player.promo.PromoPlayerBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PromoPlayerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun reportsAPromoBreakAndSeeksPastItOnceWatched() {
        val content = PlayerBuilder()
            .mediaURL(writeSilentMp3(app.cacheDir, 160).toURI().toString())
            .mediaType(MediaType.OTHER)
            .drmScheme(DRMScheme.NONE)
            .build(app)
        // The offsets are in milliseconds of content: the break starts at 0 and ends at 1 000.
        val promo = Promo(id = "p1", type = "promo", duration = 1000.0, startTimeOffset = 0.0, endTimeOffset = 1000.0)
        val player = PromoPlayerBuilder(listOf(promo)).build(content) as AdComposedPlayer
        val events = mutableListOf<String>()
        // The player holds its ad listeners weakly: the test keeps this one.
        val adListener = object : AdEventListener {
            override fun onAdBreakStart(adBreakInfo: AdBreakInfo?) { events.add("breakStart") }
            override fun onAdBreakEnd(adBreakInfo: AdBreakInfo?) { events.add("breakEnd") }
            override fun onAdStart(adInfo: AdInfo) { events.add("adStart:${adInfo.adID}") }
            override fun onAdEnd(adInfo: AdInfo) { events.add("adEnd:${adInfo.adID}") }
        }
        player.registerAdListener(adListener)
        val recording = RecordingListener()
        player.addListener(recording)
        // The single promo yields one cue point, at its start offset of 0.
        assertEquals(listOf(0L), player.cuePoints)

        player.play()
        // With a start offset of 0, the whole break plays before any content.
        runUntil { events.contains("breakEnd") }
        assertEquals(listOf("breakStart", "adStart:p1", "adEnd:p1", "breakEnd"), events)
        assertTrue(!player.isPlayingAd)

        player.seek(500)
        runUntil { recording.states.any { it.third == SeekingState.ACTIVE } && player.seekingState == SeekingState.INACTIVE }
        // The seek to 500 ms falls inside the watched promo, so the content ends up at the promo's
        // end of 1 000 ms or later.
        assertTrue(content.currentTimeInWindowMs >= 1_000)
        // The event list has not grown, so the watched promo was not played again.
        assertEquals(4, events.size)
        player.unregisterAdListener(adListener)
    }

    @Test
    fun playsBothPromosOfAMidrollBreakWhenItsTimeComes() {
        val content = PlayerBuilder()
            .mediaURL(writeSilentMp3(app.cacheDir, 400).toURI().toString())
            .mediaType(MediaType.OTHER)
            .drmScheme(DRMScheme.NONE)
            .build(app)
        // p2 starts where p1 ends, and the events show that both play inside a single break.
        val promos = listOf(
            Promo(id = "p1", type = "promo", duration = 2000.0, startTimeOffset = 2000.0, endTimeOffset = 4000.0),
            Promo(id = "p2", type = "promo", duration = 2000.0, startTimeOffset = 4000.0, endTimeOffset = 6000.0)
        )
        val player = PromoPlayerBuilder(promos).build(content) as AdComposedPlayer
        val events = mutableListOf<String>()
        var breakStartMs = -1L
        val progress = mutableListOf<Long>()
        val adListener = object : AdEventListener {
            // The content position is read when the break begins, to check that the break opens no
            // earlier than p1's 2 000 ms start.
            override fun onAdBreakStart(adBreakInfo: AdBreakInfo?) { events.add("breakStart"); breakStartMs = content.currentTimeInWindowMs }
            override fun onAdBreakEnd(adBreakInfo: AdBreakInfo?) { events.add("breakEnd") }
            override fun onAdStart(adInfo: AdInfo) { events.add("adStart:${adInfo.adID}") }
            override fun onAdEnd(adInfo: AdInfo) { events.add("adEnd:${adInfo.adID}") }
            override fun onAdPlaybackProgress(adProgresInfo: AdProgressInfo) { progress.add(adProgresInfo.currentAdProgressMs) }
        }
        player.registerAdListener(adListener)

        player.play()
        // Waiting until 8 s also shows that content resumes after the break.
        runUntil { events.contains("breakEnd") && content.currentTimeInWindowMs >= 8_000 }
        player.unregisterAdListener(adListener)
        assertTrue(breakStartMs >= 2_000)
        assertEquals(listOf("breakStart", "adStart:p1", "adEnd:p1", "adStart:p2", "adEnd:p2", "breakEnd"), events)
        // Each update carries the promo's remaining whole seconds in milliseconds.
        assertTrue(progress.toString(), 1_000L in progress)
    }
}
