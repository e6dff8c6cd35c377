/*
 * Runs the SDK's silent launch against a local BackendServer and reads the boolean the host's
 * callback receives through onSdkInitSuccess. Before each test the server starts with the key pair
 * key-1/secret-1 and the device is prepared through HostExample; after each test Koin is stopped
 * and the server shut down. silentLaunch builds a configuration from the keys and the server's
 * base URL, validates it with a freshly set-up Activity and LaunchType.SDK, and waits until a
 * result arrives. The right keys give true, with or without a linked user token; a wrong secret
 * gives false.
 */
package com.qp

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.app.usecase.constants.QPConstants
import com.qp.config.login.QPSDKCallBack
import com.qp.example.HostExample
import com.qp.example.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.lang.reflect.Proxy

/** The silent launch: the keys are checked by the backend and the answer reaches the host's callback. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class QPInitializerTest {
    private lateinit var backend: BackendServer
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // This is the one key pair the server accepts here; a test passes secret-2 to see a
        // refusal.
        backend = BackendServer.start(0, "key-1", "secret-1")
        HostExample.prepareDevice(app)
    }

    @After
    fun tearDown() {
        // Koin's context is global to the process; stopping it keeps one test's definitions out of
        // the next.
        stopKoin()
        backend.stop()
    }

    /**
     * result stays null until onSdkInitSuccess runs.
     */
    private fun silentLaunch(apiKey: String, secretKey: String, linkedUserToken: String = ""): Boolean? {
        var result: Boolean? = null
        // A dynamic proxy implements the callback interface: every method returns null, and only
        // onSdkInitSuccess records its first argument.
        val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(QPSDKCallBack::class.java)) { _, method, args ->
            if (method.name == "onSdkInitSuccess") result = args[0] as Boolean
            null
        } as QPSDKCallBack
        // The user token is set only when one is given; the default empty string leaves it out.
        QPInitializer.Configurations.Builder()
            .setSdkCallback(callback)
            .setApiKey(apiKey)
            .setSecretKey(secretKey)
            .setBaseUrl(backend.baseUrl())
            .apply { if (linkedUserToken.isNotEmpty()) setUserAccessToken(linkedUserToken, false, true) }
            .create()
            .validateQPSDK(app, Robolectric.buildActivity(Activity::class.java).setup().get(), QPConstants.LaunchType.SDK)
        // The answer comes after a round trip to the server, so the result is polled.
        Screens.waitFor { result != null }
        return result
    }

    @Test
    fun silentLaunchAcceptsTheProjectKeys() {
        assertEquals(true, silentLaunch("key-1", "secret-1"))
    }

    @Test
    fun silentLaunchWithALinkedUserTokenReportsTheStartOnceTheUserIsSignedIn() {
        // A linked user token still ends in success once that user is signed in.
        assertEquals(true, silentLaunch("key-1", "secret-1", "ana@example.com"))
    }

    @Test
    fun silentLaunchRefusesAWrongSecret() {
        // Same key with a secret the server does not hold, so validation reports false.
        assertEquals(false, silentLaunch("key-1", "secret-2"))
    }
}
