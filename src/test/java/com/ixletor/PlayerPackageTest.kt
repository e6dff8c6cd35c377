/*
 * Drives the player package's React Native modules and view managers the way a host's JavaScript
 * would, against a MediaServer that serves files the tests write into the app's cache directory.
 * Each step goes through host.call, which hands the module a promise and yields what it resolves
 * with; a rejected promise comes back as a thrown failure. The test then waits with runUntil for
 * events, which the host records by name and returns through host.events. JUnit builds a fresh
 * instance for each test, so the directory, server, host and player module are new every time, and
 * tearDown stops the server.
 */
package com.ixletor

import android.app.Activity
import android.app.Application
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.util.Base64
import android.view.Choreographer
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.ixletor.playback.QpNxgBannerViewManager
import com.ixletor.playback.QpNxgPlaybackViewManager
import com.ixletor.playback.QpNxgPlayerModule
import com.ixletor.playback.offline.QpNxgDownloadMgrModule
import com.ixletor.vstb7.platform.PlatformClient
import com.ixletor.vstb7.player.MediaServer
import com.ixletor.vstb7.player.ShadowControllerWithMetadata
import com.ixletor.vstb7.player.ShadowSessionWithMetadata
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.player.offline.DownloadManager
import com.ixletor.vstb7.player.preview.ShadowStorageWithQuota
import com.ixletor.vstb7.player.provideAudioPlayerService
import com.ixletor.vstb7.player.runUntil
import com.ixletor.vstb7.player.writeSilentMp3
import com.qp.example.ShadowArguments
import com.qp.example.ShadowReactBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowPausedChoreographer
import org.robolectric.util.ReflectionHelpers
import java.awt.image.BufferedImage
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import javax.imageio.ImageIO

/** The player package's jobs as the host's JavaScript drives them: one module call sequence a job. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], shadows = [ShadowArguments::class, ShadowReactBridge::class, ShadowReadableNativeMap::class, ShadowWritableNativeMap::class, ShadowReadableNativeArray::class, ShadowWritableNativeArray::class, ShadowSessionWithMetadata::class, ShadowControllerWithMetadata::class], instrumentedPackages = ["com.facebook.react.bridge"])
class PlayerPackageTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * MediaServer serves this directory, and media.url(name) gives the address of a file written
     * into it.
     */
    private val mediaDir = File(app.cacheDir, "origin").apply { mkdirs() }
    private val media = MediaServer(mediaDir)
    private val host = PlayerPackageHost(app)
    /**
     * The player module, looked up under the name the package registers it by. Every test except
     * the device one drives playback through it.
     */
    private val player: QpNxgPlayerModule = host.module("QpNxgPlayer")

    init {
        // The playback view lays its children out on every display frame: frames come with the clock.
        ShadowChoreographer.setPaused(true)
    }

    /**
     * The download test stops the server partway through to go offline, so this runs a second stop
     * on the same server there.
     */
    @After
    fun tearDown() = media.stop()

    /**
     * Turns each recorded "stateChange" event into its playbackState string, in the order
     * received. The first test waits on this for "STARTED".
     */
    private fun states() = host.events("stateChange").map { (it as ReadableMap).getString("playbackState") }

    @Test
    fun playsSeeksAndReportsTracksInTheHostsView() {
        // With no name given, the file is silence.mp3, the name the config on the next line asks
        // for. The station test passes its own name instead.
        writeSilentMp3(mediaDir, 160)
        val config = JavaOnlyMap.of("mediaURL", media.url("silence.mp3"), "mediaType", "OTHER")
        // createPlayer resolves with the new player's integer id, which every later module call
        // and the view manager take. attachListener comes before play here. The keyframe test
        // reads no events and skips it.
        val id = host.call { player.createPlayer(config, it) } as Int
        host.call { player.attachListener(id, it) }

        val view = host.viewManagers.getValue("QpNxgPlaybackView") as QpNxgPlaybackViewManager
        // Tag 1 and a themed context over the app are enough for the manager to build the view.
        // Once setPlayerId runs, the player's own view must be the first child, as the next
        // assertion checks.
        val playbackView = view.createView(1, ThemedReactContext(host.context, app), null, null, null)
        view.setPlayerId(playbackView, id)
        assertEquals(QpNxgPlayerModule.playerFor(id)!!.playerView, playbackView.getChildAt(0))

        host.call { player.play(id, it) }
        // Both conditions are needed: playback has started and at least one progress event has
        // been recorded.
        runUntil { states().contains("STARTED") && host.events("progressUpdate").isNotEmpty() }

        host.call { player.seek(id, 2_000, it) }
        // getCurrentTimeInWindowMs resolves with a String, so it is parsed before being compared
        // with the 2,000 ms seek target.
        runUntil { (host.call { player.getCurrentTimeInWindowMs(id, it) } as String).toLong() >= 2_000 }
        // Robolectric's device has no MP3 decoder: the track is listed only where it can play.
        assertTrue(host.call { player.getAvailableTrackVariants(id, "AUDIO", it) } is ReadableArray)
        assertTrue(host.events("trackAvailabilityChanged").isNotEmpty())
        // A track type the player doesn't know is refused to JS, not thrown later on the UI thread.
        val variant = JavaOnlyMap.of("languageCode", "en", "mimeType", "audio/mpeg", "type", "AUDIO")
        // "audio" is lowercase here, while the track query above used "AUDIO". runCatching sees
        // the rejected promise as a failure.
        assertTrue(runCatching { host.call { player.setPreferredTrackVariant(id, "audio", variant, it) } }.isFailure)

        runUntil { host.events("playerDidFinishPlaying").isNotEmpty() }
        // Checked after the finish event, so an error at any point during playback fails the test.
        assertEquals(emptyList<Any>(), host.events("error"))
        // Disposed, the player is stopped and released, tells the host nothing more and is held by no map.
        val played = QpNxgPlayerModule.playerFor(id)!!
        val told = host.events("stateChange").size
        host.call { player.dispose(id, it) }
        runUntil { played.playbackState == PlaybackState.IDLE }
        assertNull(QpNxgPlayerModule.playerConfigList[id])
        assertEquals(told, host.events("stateChange").size)
    }

    @Test
    fun thePlaybackViewLaysOutItsChildrenEachFrameOnlyWhileAttached() {
        // A device hands each frame to every thread's choreographer, Robolectric to one alone: the player's
        // frame-release thread, left by earlier tests, would take the main thread's frames.
        ReflectionHelpers.getStaticField<Set<Choreographer>>(ShadowPausedChoreographer::class.java, "activeChoreographers")
            .filter { it !== Choreographer.getInstance() }
            .forEach { ReflectionHelpers.callInstanceMethod<Unit>(ReflectionHelpers.getField(it, "mDisplayEventReceiver"), "dispose") }
        // setup() takes the activity through to resumed, so a content view set later is attached
        // to a window and gets frames.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val views = host.viewManagers.getValue("QpNxgPlaybackView") as QpNxgPlaybackViewManager
        val playbackView = views.createView(1, ThemedReactContext(host.context, activity), null, null, null)
        var layouts = 0
        // A child that counts each layout call it receives.
        playbackView.addView(object : View(activity) {
            override fun layout(l: Int, t: Int, r: Int, b: Int) = super.layout(l, t, r, b).also { layouts++ }
        })
        // Counts the layouts before ten frames pass (the clock moves a frame at a time).
        val frames = { layouts.also { repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) } } }
        activity.setContentView(playbackView)
        assertTrue(frames() < layouts)
        // The host's screen goes away: its view stops laying out, and starts again when shown anew.
        activity.setContentView(FrameLayout(activity))
        // Detached, the count returned before the frames equals the count after them.
        assertEquals(frames(), layouts)
        activity.setContentView(playbackView)
        // The first ten frames after reattaching run uncounted; only the next ten are checked.
        frames()
        assertTrue(frames() < layouts)
    }

    @Test
    fun playsATritonStationAndShowsItsSidebandAdInTheBanner() {
        writeSilentMp3(mediaDir, 160, "station.mp3")
        // One inline ad with id "a1", whose 300×250 companion is a PNG at an address on the media
        // server.
        File(mediaDir, "vast.xml").writeText(
            "<VAST version=\"3.0\"><Ad id=\"a1\"><InLine><AdTitle>Spring sale</AdTitle><Creatives><Creative><CompanionAds>" +
                "<Companion width=\"300\" height=\"250\"><StaticResource creativeType=\"image/png\">${media.url("banner.png")}</StaticResource>" +
                "</Companion></CompanionAds></Creative></Creatives></InLine></Ad></VAST>"
        )
        // One server-sent event, ended by the blank line. Its ad_id matches the VAST Ad id and its
        // ad_vast_url points at the file above.
        File(mediaDir, "sbm.sse").writeText(
            "data: {\"type\":\"cue\",\"name\":\"ad\",\"timestamp\":0,\"parameters\":{\"ad_id\":\"a1\",\"cue_title\":" +
                "\"Spring sale\",\"ad_type\":\"commercial\",\"cue_time_duration\":\"3000\",\"ad_vast_url\":\"${media.url("vast.xml")}\"}}\n\n"
        )
        provideAudioPlayerService(app)
        // Marks the stream as a Triton audio stream and gives the sideband metadata URL the player
        // reads cues from.
        val config = JavaOnlyMap.of(
            "isTritonAudioStream", true, "mediaURL", media.url("station.mp3"), "sbmUrl", media.url("sbm.sse"),
            "mediaType", "OTHER", "playbackProperties", JavaOnlyMap()
        )
        val id = host.call { player.createPlayer(config, it) } as Int
        host.call { player.attachListener(id, it) }
        host.call { player.play(id, it) }

        runUntil { host.events("playerDidReceiveStreamlineEvent").isNotEmpty() }
        // The first streamline event carries the cue as streamTimelineMetadata. Its adTitle comes
        // from cue_title, "Spring sale".
        val cue = (host.events("playerDidReceiveStreamlineEvent").first() as ReadableMap).getMap("streamTimelineMetadata")!!
        assertEquals("Spring sale", cue.getString("adTitle"))

        // The host hands the cue to its banner view, which shows the VAST companion.
        val bannerManager = host.viewManagers.getValue("QpNxgBannerView") as QpNxgBannerViewManager
        // Tag 2, sized 300×250 to match the companion's declared size. The cue map is passed
        // straight from the event.
        val banner = bannerManager.createView(2, ThemedReactContext(host.context, app), null, null, null)
        bannerManager.setPlayerId(banner, id)
        bannerManager.setWidth(banner, 300)
        bannerManager.setHeight(banner, 250)
        bannerManager.setAdCuePointEvent(banner, cue)
        runUntil { banner.childCount > 0 }
        // The next cue's ad takes the place of the one shown.
        val shown = banner.getChildAt(0)
        bannerManager.setAdCuePointEvent(banner, cue)
        // Waits until the child count changes or the first child is a different view. The count of
        // one checked next means the new ad replaced the old one rather than sitting beside it.
        runUntil { banner.childCount != 1 || banner.getChildAt(0) !== shown }
        assertEquals(1, banner.childCount)
        host.call { player.dispose(id, it) }
    }

    @Test
    @Config(shadows = [ShadowStorageWithQuota::class])
    fun previewsTheSeekPositionFromTheKeyframeSprite() {
        writeSilentMp3(mediaDir, 400)
        // One sprite of two 16x9 tiles, 5 s apart: red, then blue.
        val sprite = BufferedImage(32, 9, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 32) for (y in 0 until 9) sprite.setRGB(x, y, if (x < 16) 0xFF0000 else 0x0000FF)
        ImageIO.write(sprite, "png", File(mediaDir, "sprite.png"))
        // Two columns in one row of 16×9 tiles, with frequency 5.0 as seconds per tile.
        val keyframe = JavaOnlyMap.of("name", media.url("sprite.png"), "columns", 2, "rows", 1, "height", 9, "width", 16, "frequency", 5.0)
        val id = host.call { player.createPlayer(JavaOnlyMap.of("mediaURL", media.url("silence.mp3"), "mediaType", "OTHER", "keyframe", keyframe), it) } as Int
        host.call { player.play(id, it) }
        // Playback must pass 1 s before the preview is asked for.
        runUntil { QpNxgPlayerModule.playerFor(id)!!.currentTimeInWindowMs > 1_000 }

        // The preview resolves with a Base64 PNG. 7,000 ms falls in the 5–10 s span, so the blue
        // tile is expected.
        val png = Base64.decode(host.call { player.getThumbnailPreview(id, 7_000.0, it) } as String, Base64.DEFAULT)
        val thumbnail = BitmapFactory.decodeByteArray(png, 0, png.size)
        assertEquals(16 to 9, thumbnail.width to thumbnail.height)
        // Pixel (8, 4) is near the tile's centre. The thresholds leave room for colour that is not
        // exact rather than requiring pure blue.
        assertTrue(Color.blue(thumbnail.getPixel(8, 4)) > 200 && Color.red(thumbnail.getPixel(8, 4)) < 60)
        host.call { player.dispose(id, it) }
    }

    @Test
    fun downloadsListsPlaysOfflineAndRemoves() {
        writeSilentMp3(mediaDir, 160)
        // The phone's network reaches the internet (downloads wait for a validated network).
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // The active network gets both INTERNET and VALIDATED capabilities.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val downloads = host.module<QpNxgDownloadMgrModule>("QpNxgDownloadMgr")
        host.call { downloads.initialize(it) }
        // initialize's promise resolving is not taken as enough; the test waits until the
        // DownloadManager singleton reports that it is initialized.
        runUntil { DownloadManager.getInstance()!!.isInitialized() }
        val request = JavaOnlyMap.of("downloadID", "clip-1", "mediaURL", media.url("silence.mp3"), "mediaType", "OTHER", "metadata", "Clip 1")
        // enqueueDownload resolves with a map that echoes the request's downloadID.
        assertEquals("clip-1", (host.call { downloads.enqueueDownload(request, it) } as ReadableMap).getString("downloadID"))
        runUntil { host.events("downloadStateChanged").any { (it as ReadableMap).getString("state") == "COMPLETED" } }
        val listed = host.call { downloads.getAllDownloads(it) } as ReadableArray
        // The metadata string given at enqueue comes back unchanged in the listing.
        assertEquals(listOf("Clip 1"), (0 until listed.size()).map { listed.getMap(it)!!.getString("metadata") })

        // Offline: the origin is gone, the player reads the download.
        media.stop()
        // The same origin URL as before, now unreachable. With downloadID set, playback can
        // succeed only from the downloaded copy.
        val config = JavaOnlyMap.of("mediaURL", media.url("silence.mp3"), "mediaType", "OTHER", "downloadID", "clip-1")
        val id = host.call { player.createPlayer(config, it) } as Int
        host.call { player.attachListener(id, it) }
        host.call { player.play(id, it) }
        runUntil { host.events("playerDidFinishPlaying").isNotEmpty() }
        assertEquals(emptyList<Any>(), host.events("error"))
        host.call { player.dispose(id, it) }

        host.call { downloads.removeDownload("clip-1", it) }
        runUntil { host.events("downloadRemoved").isNotEmpty() }
        // Once downloadRemoved has been recorded, the listing is empty.
        assertEquals(0, (host.call { downloads.getAllDownloads(it) } as ReadableArray).size())
    }

    @Test
    fun reportsTheVideoSessionAndItsAdSessionToConviva() {
        writeSilentMp3(mediaDir, 160)
        val conviva = host.module<QPNxgConvivaModule>("QPNxgConvivaModule")
        // The gateway setting points at this machine (the SDK sends nothing over plain HTTP).
        host.call { conviva.initConviva("customer-key", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}", it) }
        host.call { conviva.buildConvivaAnalytics(it) }
        host.call { conviva.recordPlaybackStart(JavaOnlyMap.of("assetId", "movie-7", "mediaName", "Movie 7", "viewerId", "viewer-1"), it) }
        host.call { conviva.setMediaUrl(media.url("silence.mp3"), it) }

        // A single unskippable promo from start 0.0 to end 1000.0, which gives the player an ad
        // break to report.
        val promo = JavaOnlyMap.of("contentId", "promo-1", "catalogType", "promo", "duration", 1000.0, "start", 0.0, "end", 1000.0,
            "skippable", false, "skipOffset", 0.0)
        val config = JavaOnlyMap.of("mediaURL", media.url("silence.mp3"), "mediaType", "OTHER", "promos", JavaOnlyArray.of(promo),
            "isConvivaEnabled", true, "convivaOptions", JavaOnlyMap.of("convivaCustomerKey", "customer-key"))
        val id = host.call { player.createPlayer(config, it) } as Int
        host.call { player.attachListener(id, it) }
        host.call { player.play(id, it) }
        // The test treats a non-negative sessionId as an open ad session and a negative one as
        // closed. It waits for the session to open, then for the break to end and the session to
        // close.
        val ads = QPNxgConvivaReporter.instance.adAnalytics!!
        runUntil { ads.sessionId >= 0 }
        runUntil { host.events("playerAdDidEndAdBreak").isNotEmpty() && ads.sessionId < 0 }
        host.call { conviva.releaseConvivaState(it) }
        host.call { player.dispose(id, it) }

        // The SDK announces each event of the video session on the device.
        val sensed = { shadowOf(app).broadcastIntents.filter { it.action == "com.conviva.apptracker.VIDEO_SENSOR_INTENT" && it.getIntExtra("sid", 0) != 0 } }
        runUntil { sensed().any { it.getStringExtra("name") == "c3.video.end" } }
        assertEquals(listOf("Movie 7"), sensed().map { it.getStringExtra("an") }.distinct())
        val sessionEvents = setOf("c3.video.attempt", "c3.ad.ad_break_start", "c3.ad.ad_break_end", "c3.video.end")
        // The four session events must appear in exactly this order, each once. Other event names
        // are filtered out first.
        assertEquals(sessionEvents.toList(), sensed().map { it.getStringExtra("name") }.filter { it in sessionEvents })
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
        // Only the presence of isSecure is checked, not its value.
        assertNotNull(security.getDynamic("isSecure"))
        val audio = host.call { device.supportedAudioCodecs(it) } as ReadableArray
        val reported = (0 until audio.size()).map { audio.getString(it) }
        // The reported list must equal the platform's comma-separated list with blank entries
        // dropped. For example, "a,,b" would give ["a", "b"].
        assertEquals(PlatformClient.supportedAudioCodecs.split(",").filter { it.isNotBlank() }, reported)
    }
}
