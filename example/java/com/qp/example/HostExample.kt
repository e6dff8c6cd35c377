/*
 * The start of the SDK as its React Native host does it, on this machine: the backend stand-in is
 * started, the host's ReactApplicationContext gets the project's packages, and NavigateModule's
 * initQPSDK is called as the host's JavaScript calls it, first silent (validation only) and then as
 * an APP launch, whose screens (validation, then home) open as on a phone. Every event the modules
 * emit and every screen that opens is printed.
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
import stubs.backend.BackendServer
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], shadows = [ShadowArguments::class, ShadowReactBridge::class], instrumentedPackages = ["com.facebook.react.bridge"])
class HostExample {

    private lateinit var backend: BackendServer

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
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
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
