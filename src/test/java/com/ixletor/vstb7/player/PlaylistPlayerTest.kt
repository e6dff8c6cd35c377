/*
 * Plays a queue of two 40-frame files, about 1 s each, and edits it during playback. It adds a
 * third item, skips to the next one, then removes the added item.
 */
package com.ixletor.vstb7.player

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixletor.vstb7.player.model.MediaType
import com.ixletor.vstb7.player.model.PlaybackState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistPlayerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * mediaId is the file name, which RecordingListener records on each transition.
     */
    private fun item(name: String) = MediaPlaylistItem.Builder(
        MediaPlaylistItem.BaseConfiguration(
            contentURL = writeSilentMp3(app.cacheDir, 40, name).toURI().toString(),
            mediaType = MediaType.OTHER,
            mediaId = name
        )
    ).build()

    @Test
    fun playsThroughTheQueueAndEditsIt() {
        val player = MediaPlaylistPlayerBuilder()
            .mediaPlaylistItems(listOf(item("one.mp3"), item("two.mp3")))
            .build(app)
        val listener = RecordingListener()
        player.addListener(listener)

        player.play()
        runUntil { player.playbackState == PlaybackState.STARTED }
        assertEquals(2, player.getMediaPlaylistItemCount())
        assertEquals(true, player.hasNextMediaPlaylistItem())

        player.addMediaPlaylistItem(item("three.mp3"))
        // After the add the queue holds three items, and the skip moves from index 0 to index 1.
        player.seekToNextMediaPlaylistItem()
        runUntil { listener.transitions.contains("two.mp3") }
        assertEquals(1, player.getCurrentMediaPlaylistItemIndex())

        // Index 2 is the item added above. Removing it leaves two items, and with index 1 current
        // there is no next item.
        player.removeMediaPlaylistItem(2)
        assertEquals(2, player.getMediaPlaylistItemCount())
        assertEquals(false, player.hasNextMediaPlaylistItem())
    }
}
