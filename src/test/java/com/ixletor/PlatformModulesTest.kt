/*
 * Drives the player package's React modules through a PlayerPackageHost against a PlatformServer
 * and a MediaServer that serves a cache directory. The constructor configures the platform
 * authorizer with the server's client credentials before any test body runs, and tearDown disposes
 * both authorizers and stops both servers. authorizePlayback registers the device and authorizes
 * one asset, returning the module's answer map. The tests check bookmarks and stream limits
 * through the server, give createPlayer configs that start bookmark, stream-concurrency or
 * heartbeat jobs, or run a Cast session whose receiver messages are delivered by hand. host.call
 * yields what a module passes to its callback, and host.events gathers what it emits.
 */
package com.ixletor

import android.app.Application
import android.content.Intent
import android.view.ContextThemeWrapper
import androidx.appcompat.R
import androidx.test.core.app.ApplicationProvider
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastContext
import com.ixletor.cast.QpNxgMediaRouteButtonViewManager
import com.ixletor.cast.QPNxgCastAuthorizerModule
import com.ixletor.playback.QpNxgPlayerModule
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.cast.internal.CastPlayerChannel
import com.ixletor.vstb7.platform.DefaultDeviceInfoPlatformClient
import com.ixletor.vstb7.platform.PlatformAuthorizer
import com.ixletor.vstb7.player.MediaServer
import com.ixletor.vstb7.player.runUntil
import com.ixletor.vstb7.player.writeSilentMp3
import com.ixletor.vstb7.streamconcurrency.StreamConcurrencyFactory
import com.qp.example.ShadowArguments
import com.qp.example.ShadowReactBridge
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import stubs.platform.PlatformServer
import java.io.File

/**
 * The platform jobs as the host's JavaScript drives them against the platform stand-in: app and content
 * authorization, the bookmark module, and the bookmark, stream-concurrency and heartbeat managers that
 * createPlayer composes around a player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [ShadowArguments::class, ShadowReactBridge::class, ShadowReadableNativeMap::class, ShadowWritableNativeMap::class, ShadowReadableNativeArray::class, ShadowWritableNativeArray::class], instrumentedPackages = ["com.facebook.react.bridge"])
class PlatformModulesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val platform = PlatformServer.start(0)
    /**
     * Created before the media server is built on it, since tests later write their MP3 into this
     * directory.
     */
    private val mediaDir = File(app.cacheDir, "origin").apply { mkdirs() }
    private val media = MediaServer(mediaDir)
    private val host = PlayerPackageHost(app)
    private val platformAuth = host.module<QPNxgPlatformAuthorizerModule>("QPNxgPlatformAuthorizer")
    private val contentAuth = host.module<QPNxgContentAuthorizerModule>("QPNxgContentAuthorizer")
    private val player = host.module<QpNxgPlayerModule>("QpNxgPlayer")
    /**
     * One device description is reused as platformClient throughout, so every request in this
     * class names the same device, tv-1.
     */
    private val device = JavaOnlyMap.of("type", "android_tv", "id", "tv-1")

    init {
        // endpointURL is the server's token path, and the client ID and secret are the server's
        // own constants, so the credential exchange can succeed.
        val config = JavaOnlyMap.of(
            "clientID", PlatformServer.CLIENT_ID, "clientSecret", PlatformServer.CLIENT_SECRET,
            "endpointURL", platform.baseUrl() + "oauth/token", "xClientID", "x-client"
        )
        host.call { platformAuth.initWithConfig(config, false, it) }
    }

    @After
    fun tearDown() {
        // Content authorization is disposed before platform authorization, the reverse of the
        // order they are set up in.
        host.call { contentAuth.dispose(it) }
        host.call { platformAuth.dispose(it) }
        platform.stop()
        media.stop()
    }

    private fun authorizePlayback(mediaID: String, consumption: String): ReadableMap {
        host.call {
            // Content authorization is given the server's registration, authorization and
            // licence-refresh endpoints together with the shared device, then the device is
            // registered before any asset is authorized.
            contentAuth.initWithConfig(JavaOnlyMap.of(
                "clientRegistrationEndpointURL", platform.baseUrl() + "device/register",
                "contentAuthEndpointURL", platform.baseUrl() + "content/authorize",
                "licenseRefreshEndPointURL", platform.baseUrl() + "license/refresh",
                "platformClient", device
            ), it)
        }
        host.call { contentAuth.ensureClientRegistration(it) }
        val asset = JavaOnlyMap.of(
            "mediaID", mediaID, "mediaType", "DASH", "consumptionType", consumption, "catalogType", "movie",
            "drmType", "WIDEVINE", "deliveryType", "STREAMING", "quality", "HD"
        )
        // The answer map carries contentURL and licenseURL, and for the live case the
        // heartbeatToken that the heartbeat config reads.
        return host.call { contentAuth.authorizePlayback(asset, null, it) } as ReadableMap
    }

    @Test
    fun authorizesTheAppAndAPlaybackWithItsLicence() {
        // ensureAuthorization answers with a token map, and only a non-blank accessToken is
        // required.
        val token = host.call { platformAuth.ensureAuthorization(it) } as ReadableMap
        assertTrue(token.getString("accessToken")!!.isNotBlank())

        val playback = authorizePlayback("movie-7", "VOD")
        // The content URL is built from the media ID, e.g. movie-7 gives baseUrl +
        // media/movie-7/manifest.mpd, while the licence URL only has to start with
        // drm/license/movie-7.
        assertEquals(platform.baseUrl() + "media/movie-7/manifest.mpd", playback.getString("contentURL"))
        assertTrue(playback.getString("licenseURL")!!.startsWith(platform.baseUrl() + "drm/license/movie-7"))
    }

    @Test
    fun keepsBookmarksThroughTheModule() {
        val bookmarks = host.module<QPNxgBookmarkServiceModule>("QPNxgBookmarkService")
        host.call { bookmarks.initializeBookmarkService(JavaOnlyMap.of("bookmarkServiceEndpoint", platform.baseUrl()), it) }
        // The offset of 42 000 is stored, and the read below expects exactly that value back, with
        // a delta of 0.
        host.call { bookmarks.putBookmark("movie-7", 42_000.0, null, null, it) }

        assertEquals(42_000.0, (host.call { bookmarks.getBookmark("movie-7", it) } as ReadableMap).getDouble("offset"), 0.0)
        // After one put the count is 1; the delete brings it back to 0.
        assertEquals(1, (host.call { bookmarks.getBookmarkCount(it) } as Number).toInt())
        host.call { bookmarks.deleteBookmark("movie-7", it) }
        assertEquals(0, (host.call { bookmarks.getBookmarkCount(it) } as Number).toInt())
    }

    @Test
    fun aPlayerSyncsItsBookmarkAndHoldsItsStream() {
        // The silent clip is written where the media server serves it, and the config asks for it
        // as silence.mp3.
        writeSilentMp3(mediaDir, 160)
        // Only one stream is allowed, so while this player holds its stream a second device must
        // be refused.
        platform.setMaxStreams(1)
        val config = JavaOnlyMap.of(
            "mediaURL", media.url("silence.mp3"), "mediaType", "OTHER",
            "bookmarkConfig", JavaOnlyMap.of(
                "bookmarkServiceEndpoint", platform.baseUrl(), "bookmarkAssetID", "movie-7",
                "bookmarkSyncIntervalMs", 500, "bookmarkDeleteThreshold", 1.0
            ),
            "streamConcurrencyConfig", JavaOnlyMap.of(
                "streamConcurrencyServiceEndpoint", platform.baseUrl(), "platformClient", device,
                "streamConcurrencySyncIntervalMs", 500
            )
        )
        val id = host.call { player.createPlayer(config, it) } as Int
        host.call { player.attachListener(id, it) }
        host.call { player.play(id, it) }
        // Waiting for more than two progress updates gives the 500 ms bookmark and stream syncs
        // time to run during playback.
        runUntil { host.events("progressUpdate").size > 2 }

        val bookmarks = host.module<QPNxgBookmarkServiceModule>("QPNxgBookmarkService")
        host.call { bookmarks.initializeBookmarkService(JavaOnlyMap.of("bookmarkServiceEndpoint", platform.baseUrl()), it) }
        // runCatching turns a failing getBookmark, made before the player's sync has stored one,
        // into another try, until one succeeds or 10 s pass.
        runUntil(10_000) { runCatching { host.call { bookmarks.getBookmark("movie-7", it) } }.isSuccess }

        // A second stream service, using the same authorizer instance, asks to hold a stream for
        // another device, phone; with the limit at 1 and the player's stream held, it must fail.
        val streams = StreamConcurrencyFactory.createStreamConcurrencyService(platform.baseUrl(), PlatformAuthorizer.instance!!)
        assertTrue(runBlocking { streams.putStream(DefaultDeviceInfoPlatformClient(id = "phone")) } is Result.Failure)
        host.call { player.dispose(id, it) }
    }

    @Test
    fun castsMediaInASessionAuthorizedWithTheUsersToken() {
        // When the module asks JavaScript for a user token, the handler answers with user-token
        // under the callback ID from the request, and this token is what the receiver is checked
        // for below.
        host.on("fetchUserAuthorizationToken") { request ->
            val callbackID = (request as ReadableMap).getInt("userAuthCallbackID")
            platformAuth.completeUserAuthTokenFetch(callbackID, "user-token", null, host.ignored())
        }
        val cast = host.module<QPNxgCastAuthorizerModule>("QPNxgCastAuthorizer")
        host.call { cast.initWithConfig(it) }
        runUntil { host.events("CastDeviceAvailable").isNotEmpty() }

        val buttons = host.viewManagers.getValue("QpNxgMediaRouteButton") as QpNxgMediaRouteButtonViewManager
        // The button is created with an AppCompat theme wrapper, and its route selector must
        // accept the Cast category of the receiver app named in CastOptions.
        val button = buttons.createView(1, ThemedReactContext(host.context, ContextThemeWrapper(app, R.style.Theme_AppCompat_Light)), null, null, null)
        val receiverApp = CastContext.getSharedInstance(app).castOptions.receiverApplicationId
        assertTrue(button.routeSelector.hasControlCategory(CastMediaControlIntent.categoryForCast(receiverApp)))

        // The user picks the receiver from the Cast button.
        CastContext.getSharedInstance(app).sessionManager.startSession(Intent())
        runUntil { host.events("castSessionStarted").isNotEmpty() }
        // The device ID from the session-started event is the castDeviceID that the user-data
        // authorization below is made for.
        val receiver = (host.events("castSessionStarted").first() as ReadableMap).getString("castDeviceID")!!
        host.call { cast.authorizeUserData(JavaOnlyMap.of("platformClient", device, "castDeviceID", receiver), it) }

        host.call { cast.attachListener(it) }
        // isConfigured must answer true once initialization, authorization and the listener are
        // all in place.
        assertEquals(true, host.call { cast.isConfigured(it) })
        // A track picked before any media has loaded matches none, and the call settles.
        host.call { cast.setCastPreferredTrackVariant("AUDIO", JavaOnlyMap.of("languageCode", "en", "mimeType", "audio/mp4", "type", "AUDIO"), it) }

        // castMedia gets no callback here, so its effect is seen only through the STARTED state
        // change and the progress events awaited below.
        cast.castMedia(JavaOnlyMap.of("mediaID", "movie-7", "title", "Movie 7", "consumptionType", "VOD", "catalogType", "Movie",
            "imageURI", "http://127.0.0.1/poster.png"), null, null)
        runUntil { host.events("castStateChange").any { (it as ReadableMap).getString("playbackState") == "STARTED" } }
        runUntil { host.events("castProgressUpdate").isNotEmpty() }
        assertEquals("STARTED", host.call { cast.getCastPlaybackState(it) })
        // The receiver gets the asset with the user's token to authorize it.
        val loaded = CastContext.getSharedInstance(app).sessionManager.currentCastSession!!.remoteMediaClient!!.mediaInfo!!
        assertEquals("user-token", loaded.customData!!.getJSONObject("castAsset").getString("userAuthToken"))
        host.call { cast.pauseCast(it) }
        // The state is polled until the module reports PAUSED rather than read once after the
        // call.
        runUntil { host.call { cast.getCastPlaybackState(it) } == "PAUSED" }
        // The receiver announces a 5 s midroll at 10 s of the stream: 20 s of content is 25 s of the stream.
        val session = CastContext.getSharedInstance(app).sessionManager.currentCastSession!!
        // The break starts at 10 000 ms of the stream and lasts 5 000 ms, so content position 20
        // 000 is 10 000 before the break, 5 000 of ad and 10 000 after it, which is 25 000 of
        // stream.
        val ad = """{"adID":"a1","sequence":1,"adStartTimeOffsetMs":10000,"durationMs":5000,"remainingTimeMs":5000,"isSkippable":false,"skipOffsetMs":0,"isFiller":false,
            "adBreakInfo":{"adBreakID":"b1","contentTimePosition":"midroll","adSequencePosition":1,"adBreakStartTimeOffsetMs":10000,"remainingTimeMs":5000,"durationMs":5000,"totalAds":1,"adBreakIndex":0}}"""
        // The session's messageCallbacks map is read by reflection, and the callback registered
        // for the player channel's namespace is called with an AD_BREAKS message, as if the
        // receiver had sent it.
        ReflectionHelpers.getField<Map<String, Cast.MessageReceivedCallback>>(session, "messageCallbacks").getValue(CastPlayerChannel.DEFAULT_NAMESPACE)
            .onMessageReceived(session.castDevice, CastPlayerChannel.DEFAULT_NAMESPACE, """{"messageName":"AD_BREAKS","messageType":"INFO","messageOrigin":"RECEIVER","message":[$ad]}""")
        host.call { cast.seek(20_000, it) }
        runUntil { session.remoteMediaClient!!.approximateStreamPosition >= 20_000 }
        // The wait above only needs the position to reach 20 000; this assertion requires the
        // ad-adjusted 25 000.
        assertTrue(session.remoteMediaClient!!.approximateStreamPosition >= 25_000)

        // Passing true to endCurrentSession also stops casting on the receiver, and the module
        // must report the end as castSessionEnded.
        CastContext.getSharedInstance(app).sessionManager.endCurrentSession(true)
        runUntil { host.events("castSessionEnded").isNotEmpty() }
        host.call { cast.dispose(it) }
    }

    @Test
    fun aBlackoutFromTheHeartbeatReachesJavaScript() {
        writeSilentMp3(mediaDir, 160)
        // The live asset is authorized first because its answer carries the heartbeatToken that
        // the heartbeat config needs.
        val playback = authorizePlayback("match-9", "LIVE")
        // Blackout is set to deny match-9 only after authorization succeeded, so the heartbeat
        // during playback is what reports it.
        platform.setBlackout("match-9", "DENY")
        val config = JavaOnlyMap.of(
            "mediaURL", media.url("silence.mp3"), "mediaType", "OTHER", "enableHeartbeatService", true,
            "heartbeatConfig", JavaOnlyMap.of(
                "heartbeatServiceEndpoint", platform.baseUrl(), "streamConcurrencyServiceEndpoint", platform.baseUrl(),
                "platformClient", device, "heartbeatSyncIntervalMs", 500, "contentId", "match-9",
                "heartbeatToken", playback.getString("heartbeatToken")
            )
        )
        val id = host.call { player.createPlayer(config, it) } as Int
        host.call { player.attachListener(id, it) }
        host.call { player.play(id, it) }

        runUntil { host.events("playerDidReceiveStreamlineEvent").isNotEmpty() }
        val event = host.events("playerDidReceiveStreamlineEvent").first() as ReadableMap
        // The action is compared in lower case, so the check holds whatever case it is sent in.
        assertEquals("deny", event.getMap("streamTimelineMetadata")!!.getString("blackoutAction")!!.lowercase())
        host.call { player.dispose(id, it) }
    }
}
