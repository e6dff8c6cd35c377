/*
 * Runs a plain player over the default silent file through load, play, pause, seek and end. It
 * also checks that the preferred audio MIME types given to the builder are kept, and that a
 * missing file reports an error and leaves the player idle or stopping. Each step waits on
 * listener or player state through runUntil.
 */
package com.ixletor.vstb7.player

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixletor.vstb7.player.model.DRMScheme
import com.ixletor.vstb7.player.model.MediaType
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.player.model.SeekingState
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerPlaybackTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun playerFor(url: String) = PlayerBuilder()
        .mediaURL(url)
        .mediaType(MediaType.OTHER)
        .drmScheme(DRMScheme.NONE)
        .build(app)

    @Test
    fun playsPausesSeeksAndEndsALocalFile() {
        val media = writeSilentMp3(app.cacheDir)
        val player = playerFor(media.toURI().toString())
        val listener = RecordingListener()
        player.addListener(listener)

        player.load()
        runUntil { player.playbackState == PlaybackState.LOADED }

        player.play()
        // The test also waits for progress updates, so playback has really advanced and not just
        // changed state.
        runUntil { player.playbackState == PlaybackState.STARTED && listener.progress.isNotEmpty() }

        player.pause()
        runUntil { player.playbackState == PlaybackState.PAUSED }

        player.seek(1_000)
        // A seek counts as done once an ACTIVE seeking state has been reported and the player is
        // back to INACTIVE. Checking for INACTIVE alone could pass before the seek begins.
        runUntil { listener.states.any { it.third == SeekingState.ACTIVE } && player.seekingState == SeekingState.INACTIVE }
        // The 1 000 ms target lies inside the file's length of about 2.09 s.
        runUntil { player.currentTimeInWindowMs >= 1_000 }

        player.play()
        runUntil { listener.ended == 1 }
        assertEquals(emptyList<Any>(), listener.errors)
    }

    @Test
    fun loadsWithThePreferredAudioMimeTypesItWasBuiltWith() {
        val player = PlayerBuilder()
            .mediaURL(writeSilentMp3(app.cacheDir).toURI().toString())
            .mediaType(MediaType.OTHER)
            .drmScheme(DRMScheme.NONE)
            .preferredAudioMimeTypes(arrayOf("audio/mpeg"))
            .build(app)

        player.load()
        runUntil { player.playbackState == PlaybackState.LOADED }
        assertArrayEquals(arrayOf("audio/mpeg"), player.preferredAudioMimeTypes)
    }

    @Test
    fun reportsAnErrorForMissingMediaAndStops() {
        val player = playerFor(app.cacheDir.toURI().toString() + "missing.mp3")
        val listener = RecordingListener()
        player.addListener(listener)

        player.play()
        runUntil { listener.errors.isNotEmpty() }
        // Either state is accepted as the player having stopped after the error.
        runUntil { player.playbackState == PlaybackState.IDLE || player.playbackState == PlaybackState.STOPPING }
        // Only the 0x400000 bit of the error code is checked.
        assertEquals(0x400000, listener.errors.first().errorCode and 0x400000)
    }
}
