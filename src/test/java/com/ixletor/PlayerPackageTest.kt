package com.ixletor

import android.app.Application
import android.media.MediaFormat
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.ixletor.playback.QpNxgBannerViewManager
import com.ixletor.playback.QpNxgPlaybackViewManager
import com.ixletor.playback.QpNxgPlayerModule
import com.ixletor.vstb7.platform.PlatformClient
import com.ixletor.vstb7.player.MediaServer
import com.ixletor.vstb7.player.ShadowControllerWithMetadata
import com.ixletor.vstb7.player.ShadowSessionWithMetadata
import com.ixletor.vstb7.player.provideAudioPlayerService
import com.ixletor.vstb7.player.runUntil
import com.ixletor.vstb7.player.writeSilentMp3
import com.qp.example.ShadowArguments
import com.qp.example.ShadowReactBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaCodecList
import java.io.File

/** The player package's jobs as the host's JavaScript drives them: one module call sequence a job. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], shadows = [ShadowArguments::class, ShadowReactBridge::class, ShadowReadableNativeMap::class, ShadowWritableNativeMap::class, ShadowReadableNativeArray::class, ShadowWritableNativeArray::class, ShadowSessionWithMetadata::class, ShadowControllerWithMetadata::class], instrumentedPackages = ["com.facebook.react.bridge"])
class PlayerPackageTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val mediaDir = File(app.cacheDir, "origin").apply { mkdirs() }
    private val media = MediaServer(mediaDir)
    private val host = PlayerPackageHost(app)
    private val player: QpNxgPlayerModule = host.module("QpNxgPlayer")

    init {
        // The playback view lays its children out on every display frame: frames come with the clock.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() = media.stop()

    private fun states() = host.events("stateChange").map { (it as ReadableMap).getString("playbackState") }

    @Test
    fun playsSeeksAndReportsTracksInTheHostsView() {
        writeSilentMp3(mediaDir, 160)
        val config = JavaOnlyMap.of("mediaURL", media.url("silence.mp3"), "mediaType", "OTHER")
        val id = host.call { player.createPlayer(config, it) } as Int
        host.call { player.attachListener(id, it) }

        val view = host.viewManagers.getValue("QpNxgPlaybackView") as QpNxgPlaybackViewManager
        val playbackView = view.createView(1, ThemedReactContext(host.context, app), null, null, null)
        view.setPlayerId(playbackView, id)
        assertEquals(QpNxgPlayerModule.playerFor(id)!!.playerView, playbackView.getChildAt(0))

        host.call { player.play(id, it) }
        runUntil { states().contains("STARTED") && host.events("progressUpdate").isNotEmpty() }

        host.call { player.seek(id, 2_000, it) }
        runUntil { (host.call { player.getCurrentTimeInWindowMs(id, it) } as String).toLong() >= 2_000 }
        // Robolectric's device has no MP3 decoder: the track is listed only where it can play.
        assertTrue(host.call { player.getAvailableTrackVariants(id, "AUDIO", it) } is ReadableArray)
        assertTrue(host.events("trackAvailabilityChanged").isNotEmpty())

        runUntil { host.events("playerDidFinishPlaying").isNotEmpty() }
        assertEquals(emptyList<Any>(), host.events("error"))
        host.call { player.dispose(id, it) }
    }

    @Test
    fun playsATritonStationAndShowsItsSidebandAdInTheBanner() {
        writeSilentMp3(mediaDir, 160, "station.mp3")
        File(mediaDir, "vast.xml").writeText(
            "<VAST version=\"3.0\"><Ad id=\"a1\"><InLine><AdTitle>Spring sale</AdTitle><Creatives><Creative><CompanionAds>" +
                "<Companion width=\"300\" height=\"250\"><StaticResource creativeType=\"image/png\">${media.url("banner.png")}</StaticResource>" +
                "</Companion></CompanionAds></Creative></Creatives></InLine></Ad></VAST>"
        )
        File(mediaDir, "sbm.sse").writeText(
            "data: {\"type\":\"cue\",\"name\":\"ad\",\"timestamp\":0,\"parameters\":{\"ad_id\":\"a1\",\"cue_title\":" +
                "\"Spring sale\",\"ad_type\":\"commercial\",\"cue_time_duration\":\"3000\",\"ad_vast_url\":\"${media.url("vast.xml")}\"}}\n\n"
        )
        provideAudioPlayerService(app)
        val config = JavaOnlyMap.of(
            "isTritonAudioStream", true, "mediaURL", media.url("station.mp3"), "sbmUrl", media.url("sbm.sse"),
            "mediaType", "OTHER", "playbackProperties", JavaOnlyMap()
        )
        val id = host.call { player.createPlayer(config, it) } as Int
        host.call { player.attachListener(id, it) }
        host.call { player.play(id, it) }

        runUntil { host.events("playerDidReceiveStreamlineEvent").isNotEmpty() }
        val cue = (host.events("playerDidReceiveStreamlineEvent").first() as ReadableMap).getMap("streamTimelineMetadata")!!
        assertEquals("Spring sale", cue.getString("adTitle"))

        // The host hands the cue to its banner view, which shows the VAST companion.
        val bannerManager = host.viewManagers.getValue("QpNxgBannerView") as QpNxgBannerViewManager
        val banner = bannerManager.createView(2, ThemedReactContext(host.context, app), null, null, null)
        bannerManager.setPlayerId(banner, id)
        bannerManager.setWidth(banner, 300)
        bannerManager.setHeight(banner, 250)
        bannerManager.setAdCuePointEvent(banner, cue)
        runUntil { banner.childCount > 0 }
        host.call { player.dispose(id, it) }
    }

    @Test
    fun reportsTheDeviceSecurityAndCodecs() {
        // The device has one AAC decoder.
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("c2.device.aac.decoder").setIsEncoder(false).setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createAudioFormat("audio/mp4a-latm", 44_100, 2)).build()
            ).build()
        )
        val device = host.module<QPNxgDeviceInformationModule>("QPNxgDeviceInformation")
        val security = host.call { device.securityStatus(it) } as ReadableMap
        assertNotNull(security.getDynamic("isSecure"))
        val audio = host.call { device.supportedAudioCodecs(it) } as ReadableArray
        val reported = (0 until audio.size()).map { audio.getString(it) }
        assertEquals(PlatformClient.supportedAudioCodecs.split(",").filter { it.isNotBlank() }, reported)
    }
}
