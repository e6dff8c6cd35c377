/*
 * The start of the SDK as its React Native host does it, on this machine: the backend stand-in is
 * started, the host's ReactApplicationContext gets the project's packages, and NavigateModule's
 * initQPSDK is called as the host's JavaScript calls it, first silent (validation only) and then as
 * an APP launch, whose screens (validation, then home) open as on a phone. Then the host's JavaScript
 * drives the player package: the app is authorized against the platform stand-in, and a short clip
 * plays in the host's playback view. Every event the modules emit and every screen that opens is printed.
 *
 * Run: mvn -B -o test -Dtest=HostExample
 */
package com.qp.example

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.app.usecase.config.ConfigManager
import com.cyvonor.xplay.NavigateModule
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.ixletor.QPNxgPlatformAuthorizerModule
import com.ixletor.ShadowReadableNativeArray
import com.ixletor.ShadowReadableNativeMap
import com.ixletor.ShadowWritableNativeArray
import com.ixletor.ShadowWritableNativeMap
import com.ixletor.playback.QpNxgPlaybackViewManager
import com.ixletor.playback.QpNxgPlayerModule
import com.ixletor.vstb7.player.MediaServer
import com.ixletor.vstb7.player.runUntil
import com.ixletor.vstb7.player.writeSilentMp3
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendServer
import stubs.platform.PlatformServer
import java.io.File
import java.util.concurrent.Executors

// "com.qp.example" gives the start a sandbox of its own: the player SDK keeps one playback thread a process
// (PlayerGlobalResources), and one left by an earlier test in a shared sandbox stalls the clip played after home.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], shadows = [ShadowArguments::class, ShadowReactBridge::class, ShadowReadableNativeMap::class, ShadowWritableNativeMap::class, ShadowReadableNativeArray::class, ShadowWritableNativeArray::class], instrumentedPackages = ["com.facebook.react.bridge", "com.qp.example"])
class HostExample {

    private lateinit var backend: BackendServer
    private var platform: PlatformServer? = null
    private var media: MediaServer? = null

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        backend = BackendServer.start(0, API_KEY, SECRET_KEY)
        println("[host] backend stand-in at ${backend.baseUrl()}")
        prepareDevice(app)

        val host = ReactHost(app)
        val navigate = host.modules.getValue("NavigateModule") as NavigateModule
        configure(navigate, API_KEY, SECRET_KEY, backend.baseUrl())
        host.resume(Robolectric.buildActivity(Activity::class.java).setup().get())
        println("[host] native modules: ${host.modules.keys}")

        println("[js] NavigateModule.initQPSDK('silent', …)")
        initQPSDK(navigate, "silent")
        val validated = Screens.waitFor { configManager().configModel.isSDKValidated }
        println("[host] silent launch: SDK validated = $validated")

        println("[js] NavigateModule.initQPSDK('app', …)")
        initQPSDK(navigate, "app")
        var intent = Screens.nextStarted(app)
        while (intent != null) {
            val screen = Screens.open(app, intent)
            println("[screen] ${Screens.describe(screen)}")
            println("[screen] picture: ${Screens.screenshot(screen, File("target/host-example"))}")
            intent = Screens.nextStarted(app)
            if (intent != null) println("[screen] ${screen.javaClass.simpleName} starts ${intent.component?.className ?: intent.data}")
            else {
                println("[screen] now: ${Screens.describe(screen)}")
                println("[screen] picture: ${Screens.screenshot(screen, File("target/host-example"))}")
            }
        }
        println("[host] events: ${host.eventNames()}")
        playClip(app, host)
    }

    /** The host's JavaScript authorizes the app on the platform, then plays a clip in its playback view. */
    private fun playClip(app: Application, host: ReactHost) {
        val platform = PlatformServer.start(0).also { this.platform = it }
        val auth = host.module<QPNxgPlatformAuthorizerModule>("QPNxgPlatformAuthorizer")
        println("[js] QPNxgPlatformAuthorizer.initWithConfig(…), ensureAuthorization()")
        host.call {
            auth.initWithConfig(JavaOnlyMap.of("clientID", PlatformServer.CLIENT_ID, "clientSecret", PlatformServer.CLIENT_SECRET,
                "endpointURL", platform.baseUrl() + "oauth/token", "xClientID", "x-client"), false, it)
        }
        val token = host.call { auth.ensureAuthorization(it) } as ReadableMap
        println("[host] platform access token: ${token.getString("accessToken")!!.isNotBlank()}")

        val dir = File(app.cacheDir, "origin").apply { mkdirs() }
        writeSilentMp3(dir, 160)
        val media = MediaServer(dir).also { this.media = it }
        // The playback view lays its children out on every display frame: frames come with the clock.
        ShadowChoreographer.setPaused(true)
        val player = host.module<QpNxgPlayerModule>("QpNxgPlayer")
        println("[js] QpNxgPlayer.createPlayer({mediaURL: ${media.url("silence.mp3")}}), attachListener, <QpNxgPlaybackView playerId>, play()")
        val id = host.call { player.createPlayer(JavaOnlyMap.of("mediaURL", media.url("silence.mp3"), "mediaType", "OTHER"), it) } as Int
        host.call { player.attachListener(id, it) }
        val views = host.viewManagers.getValue("QpNxgPlaybackView") as QpNxgPlaybackViewManager
        views.setPlayerId(views.createView(1, ThemedReactContext(host.context, app), null, null, null), id)
        host.call { player.play(id, it) }
        runUntil { host.events("playerDidFinishPlaying").isNotEmpty() }
        println("[js] QpNxgPlayer.dispose(), QPNxgPlatformAuthorizer.dispose()")
        host.call { player.dispose(id, it) }
        host.call { auth.dispose(it) }
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
        platform?.stop()
        media?.stop()
    }

    companion object {
        const val API_KEY = "demo-api-key"
        const val SECRET_KEY = "demo-secret-key"

        /**
         * The host app's integration settings: NavigateModule ships placeholders for the API key, the
         * secret and the backend's URL, which an integrator fills in; here they name the stand-in.
         */
        fun configure(module: NavigateModule, apiKey: String, secretKey: String, url: String) {
            mapOf("API_KEY" to apiKey, "SECRET_KEY" to secretKey, "API_URL" to url).forEach { (field, value) ->
                NavigateModule::class.java.getDeclaredField(field).apply { isAccessible = true }.set(module, value)
            }
        }

        /** What a phone has before the app runs: its keystore, and WorkManager set up by androidx.startup. */
        fun prepareDevice(app: Application) {
            DeviceKeyStore.install()
            // One WorkManager a process, as on a phone (Robolectric keeps it from one test to the next). Robolectric's
            // application info names no process, so the app's own process is named as the one that runs the work.
            if (WorkManagerImpl.getInstance() == null) {
                WorkManager.initialize(
                    app,
                    Configuration.Builder().setDefaultProcessName(app.packageName)
                        .setExecutor(Executors.newSingleThreadExecutor()).build()
                )
            }
        }

        /** The host's JavaScript call: a guest user, English, the default feed. */
        fun initQPSDK(module: NavigateModule, launchType: String, token: String = "") {
            module.initQPSDK(launchType, token, "en", null, null, "", "", "", false, false, false, "", -1)
            Screens.waitFor(1_000) { false }
        }

        fun configManager(): ConfigManager = GlobalContext.get().get(named("config_module"))
    }
}
