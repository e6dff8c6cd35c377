/*
 * Wraps a plain player in a composable player and checks that its three kinds of step run. A
 * pre-load step seeks 1 s in, a state step records each playback state, and a heartbeat step
 * counts beats.
 */
package com.ixletor.vstb7.player

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixletor.vstb7.player.model.DRMScheme
import com.ixletor.vstb7.player.model.MediaType
import com.ixletor.vstb7.player.model.PlaybackState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposablePlayerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun runsPreLoadStateAndHeartbeatSteps() {
        val content = PlayerBuilder()
            .mediaURL(writeSilentMp3(app.cacheDir).toURI().toString())
            .mediaType(MediaType.OTHER)
            .drmScheme(DRMScheme.NONE)
            .build(app)
        val player = composablePlayerWith(content)
        val seen = mutableListOf<PlaybackState>()
        var beats = 0
        // The seek runs before playback, so the position is already at least 1 000 ms once STARTED
        // is reached.
        player.addPreLoadStep { it.seek(1_000) }
        player.addStateChangeStep { seen.add(it.playbackState) }
        player.addHeartBeatStep { beats++ }

        player.play()
        runUntil { player.playbackState == PlaybackState.STARTED && beats > 0 }
        assertEquals(PlaybackState.LOADING, seen.first())
        assertTrue(player.currentTimeInWindowMs >= 1_000)
    }
}
