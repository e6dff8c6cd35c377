package com.dz.collector.android

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.facebook.react.bridge.JavaOnlyMap
import com.ixletor.PlayerPackageHost
import com.ixletor.ShadowReadableNativeArray
import com.ixletor.ShadowReadableNativeMap
import com.ixletor.ShadowWritableNativeArray
import com.ixletor.ShadowWritableNativeMap
import com.ixletor.playback.QpNxgPlayerModule
import com.ixletor.vstb7.player.runUntil
import com.ixletor.vstb7.player.writeSilentMp3
import com.qp.example.ShadowArguments
import com.qp.example.ShadowReactBridge
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.collector.CollectorServer

/**
 * The collector as the host starts it: createPlayer with pritenixOptions, and the played video's events
 * reach the beacon stand-in. Retrofit tells Android by java.vm.name (see PritenixCollectorTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [ShadowArguments::class, ShadowReactBridge::class, ShadowReadableNativeMap::class, ShadowWritableNativeMap::class, ShadowReadableNativeArray::class, ShadowWritableNativeArray::class], instrumentedPackages = ["com.facebook.react.bridge", "retrofit2"])
class PritenixFromPlayerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = CollectorServer.start(0, null)

    init {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, javaClass.classLoader)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }

    @After
    fun tearDown() = server.stop()

    private fun types() = server.beacons().map { it.getAsJsonObject("event").get("type").asString }

    @Test
    fun aPlayedVideosEventsReachTheBeaconServer() {
        val host = PlayerPackageHost(app)
        val player = host.module<QpNxgPlayerModule>("QpNxgPlayer")
        val config = JavaOnlyMap.of(
            "mediaURL", writeSilentMp3(app.cacheDir, 160).toURI().toString(), "mediaType", "OTHER",
            "pritenixOptions", JavaOnlyMap.of("configKey", "qp-player", "baconURL", server.configUrl())
        )
        val id = host.call { player.createPlayer(config, it) } as Int
        host.call { player.attachListener(id, it) }
        host.call { player.play(id, it) }
        runUntil { host.events("playerDidFinishPlaying").isNotEmpty() }

        // The beacons are posted from the collector's own thread: the last one (playback_complete,
        // queued at the end of playback) may still be on its way when playback has finished.
        runUntil(20_000) { types().contains("pritenix_loaded") && types().size > 1 }
        host.call { player.dispose(id, it) }
        assertTrue(types().toString(), types().size > 1)
    }
}
