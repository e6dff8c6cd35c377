/*
 * Downloads a clip through DownloadManager, stops the server it came from, then plays it from the
 * cache. A silent MP3 is written into a cache folder and served by MediaServer, and Robolectric's
 * active network is given internet and validated capabilities. A listener records every download
 * state in order. The test waits for the manager to initialise, enqueues one request from a
 * main-scope coroutine and waits until the only download is COMPLETED. A player built for the same
 * URL with download ID "clip-1" must then play to the end with no errors. The stored metadata must
 * still be "m", and DOWNLOADING must have been reported along the way.
 */
package com.ixletor.vstb7.player.offline

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.MediaServer
import com.ixletor.vstb7.player.PlayerBuilder
import com.ixletor.vstb7.player.RecordingListener
import com.ixletor.vstb7.player.drm.DRMDelegate
import com.ixletor.vstb7.player.drm.DRMKeyRequest
import com.ixletor.vstb7.player.model.DRMScheme
import com.ixletor.vstb7.player.model.MediaType
import com.ixletor.vstb7.player.offline.model.DownloadRequest
import com.ixletor.vstb7.player.offline.model.DownloadState
import com.ixletor.vstb7.player.runUntil
import com.ixletor.vstb7.player.writeSilentMp3
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class OfflinePlaybackTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun downloadsThenPlaysFromTheCacheWithTheOriginGone() {
        // The origin folder lives under the app's cache dir; mkdirs makes sure it exists before
        // the MP3 is written into it.
        val dir = File(app.cacheDir, "origin").apply { mkdirs() }
        writeSilentMp3(dir)
        val server = MediaServer(dir)
        // A device's network is validated once it reaches the internet; Robolectric's default network isn't.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // The capabilities are replaced on connectivity.activeNetwork, the network the app sees as
        // current, so both capabilities hold before the manager is created.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val url = server.url("silence.mp3")
        // The clip is played with DRMScheme.NONE, so this delegate answers no key request; create
        // still takes one.
        val manager = DownloadManager.create(app, drmDelegate = object : DRMDelegate {
            override fun onKeyResponseRequired(assetURL: String, request: DRMKeyRequest, callback: Callback<ByteArray, Error>) = Unit
        })
        // Filled from the listener in the order of reports, repeats kept; the listener is added
        // before initialisation so no change is missed.
        val states = mutableListOf<DownloadState>()
        manager.addListener(object : DownloadManager.Listener {
            override fun onDownloadStateChanged(download: Download) {
                states.add(download.state)
            }
        })
        // Nothing is enqueued until the manager reports itself initialised.
        runUntil { manager.isInitialized() }

        var queued: Result<Download, Error>? = null
        // enqueueDownload suspends, so it runs in a main-scope coroutine; its result lands in
        // queued, which the next line polls.
        MainScope().launch { queued = manager.enqueueDownload(DownloadRequest("clip-1", url, MediaType.OTHER, metadata = "m")) }
        runUntil { queued != null }
        // Success only means the request was accepted; completion is awaited on the next line.
        assertTrue(queued is Result.Success)
        // singleOrNull gives null for zero or several downloads, so this also waits for exactly
        // one.
        runUntil { manager.getAllDownloads().singleOrNull()?.state == DownloadState.COMPLETED }
        // From here on the origin cannot answer, so the player below can only read the downloaded
        // copy.
        server.stop()

        // downloadID "clip-1" matches the request above, which links the player to the downloaded
        // copy of the same URL.
        val player = PlayerBuilder().mediaURL(url).mediaType(MediaType.OTHER).drmScheme(DRMScheme.NONE)
            .downloadID("clip-1").build(app)
        val listener = RecordingListener()
        player.addListener(listener)
        player.play()
        // One end event means the whole clip was read; any error would show in listener.errors,
        // checked next.
        runUntil { listener.ended == 1 }
        assertEquals(emptyList<Any>(), listener.errors)
        assertEquals("m", manager.getAllDownloads().single().metadata)
        // Shows the download passed through DOWNLOADING and was not only ever seen as COMPLETED.
        assertTrue(DownloadState.DOWNLOADING in states)
    }
}
