/*
 * Tests what the home screen does when a guest or a signed-in user taps its creator tab. Each test
 * gets a new backend server and React host from the fields. home() configures the host's
 * navigation module against that server, resumes the host and calls initQPSDK as an app launch,
 * then opens started intents until home appears. Tests tap views and check which intent the
 * application was asked to start next, or which dialog fragment is shown. tearDown stops Koin and
 * the server so the next test starts without this test's Koin context or server.
 */
package com.qp.presentation

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.cyvonor.xplay.NavigateModule
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.config.analytics.QPAnalyticsCallback
import com.qp.example.HostExample
import com.qp.example.ReactHost
import com.qp.example.Screens
import com.qp.example.ShadowArguments
import com.qp.example.ShadowReactBridge
import com.qp.home.HomeActivity
import com.qp.tap
import com.qp.presentation.activities.PermissionActivity
import com.qp.presentation.dialog.CommonSignInDialog
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** What home's guest and signed-in users meet after the host's APP launch: the sign-in prompt, its analytics and the creator gate. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [ShadowArguments::class, ShadowReactBridge::class], instrumentedPackages = ["com.facebook.react.bridge"])
class HomeEntryTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit makes a new class instance for each test method, so every test gets its own server.
     * Its base URL is what home() passes to configure().
     */
    private val backend = BackendServer.start(0, HostExample.API_KEY, HostExample.SECRET_KEY)
    private val host = ReactHost(app)

    @After
    fun tearDown() {
        // Koin's context is process-global. It is stopped here so that the next test's launch does
        // not find this test's context still running.
        stopKoin()
        backend.stop()
    }

    /** JS calls initQPSDK as an APP launch (with the host's user token, if any); returns home. */
    private fun home(token: String = ""): HomeActivity {
        // getValue throws NoSuchElementException if the host registered no module under this name,
        // so a missing module fails at once.
        val navigate = host.modules.getValue("NavigateModule") as NavigateModule
        HostExample.prepareDevice(app)
        HostExample.configure(navigate, HostExample.API_KEY, HostExample.SECRET_KEY, backend.baseUrl())
        // setup() takes a plain Robolectric Activity through create, start and resume. It is
        // handed to the host as its resumed activity before initQPSDK runs.
        host.resume(Robolectric.buildActivity(Activity::class.java).setup().get())
        HostExample.initQPSDK(navigate, "app", token)
        var screen: Activity? = null
        // Each pass takes the next intent the application was asked to start and opens it, so
        // screens the SDK starts before home are passed over. The !! fails the test if nothing
        // more was started. When the loop exits, screen is smart-cast to HomeActivity.
        while (screen !is HomeActivity) screen = Screens.open(app, Screens.nextStarted(app)!!)
        return screen
    }

    /**
     * Builds the same redirection URI the SDK puts on started intents, so assertions compare like
     * with like.
     */
    private fun scheme(id: Int) = app.getString(id).getRedirectionUri(app)

    /**
     * The reified T lets the fragment type be tested at runtime. waitFor's result is ignored, so
     * on timeout this returns null and the caller's !! fails.
     */
    private inline fun <reified T> FragmentActivity.shown(): T? {
        Screens.waitFor { supportFragmentManager.fragments.any { it is T } }
        return supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
    }

    @Test
    fun guestCreatorTabPromptsSignInAndItsButtonsOpenSignUpAndLogin() {
        val home = home()
        home.findViewById<View>(R.id.third_Item)!!.tap()
        val prompt = home.shown<CommonSignInDialog>()!!
        // The default of true in getBooleanExtra means a missing extra fails the check. The
        // positive button must therefore send an explicit false with the sign-up URI.
        prompt.requireView().findViewById<View>(R.id.buttonPositive)!!.tap()
        val next = Screens.nextStarted(app)!!
        assertEquals(scheme(R.string.qp_presentation_scheme_sign_up), next.dataString)
        assertFalse(next.getBooleanExtra("redirect_login", true))

        // The tab is tapped again to get a prompt for checking the other button.
        home.findViewById<View>(R.id.third_Item)!!.tap()
        home.shown<CommonSignInDialog>()!!.requireView().findViewById<View>(R.id.buttonNegative)!!.tap()
        // Here the default is false, so only an explicit true passes: the negative button is
        // checked to start its screen with redirect_login set.
        assertTrue(Screens.nextStarted(app)!!.getBooleanExtra("redirect_login", false))
    }

    @Test
    fun popupEventsReachTheHostCallbackAndTheBackend() {
        val home = home()
        val configModel = HostExample.configManager().configModel
        // The host's own callback is kept before it is replaced, so the proxy below can forward
        // every event to it.
        val hostCallback = configModel.qpAnalyticsCallback!!
        val received = ArrayList<String>()
        // The dynamic proxy implements the callback interface. It records each method name and
        // invokes the same method on the host's callback. A no-argument call arrives with null
        // args, which is turned into an empty array.
        configModel.setQPAnalyticsCallback(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(QPAnalyticsCallback::class.java)) { _, method, args ->
            received += method.name
            method.invoke(hostCallback, *(args ?: emptyArray()))
        } as QPAnalyticsCallback)
        home.findViewById<View>(R.id.third_Item)!!.tap()
        home.shown<CommonSignInDialog>()!!
        // Both ends are waited for: the callback method popupLaunch and the backend event named
        // popup_launch.
        assertTrue(Screens.waitFor { "popupLaunch" in received && "popup_launch" in backend.analyticsEventNames() })
    }

    @Test
    fun creatorGateWaitsForThePermissionsThenOpensTheCreator() {
        val home = home("ana@example.com")
        home.findViewById<View>(R.id.third_Item)!!.tap()
        // For a signed-in user the tab's first started intent must name PermissionActivity, not
        // the creator scheme.
        val gate = Screens.nextStarted(app)!!
        assertEquals(PermissionActivity::class.java.name, gate.component!!.className)

        // Robolectric grants no runtime permissions by default. The gate opened now must stay open
        // and start nothing.
        val denied = Screens.open(app, gate)
        assertFalse(denied.isFinishing)
        assertEquals(null, shadowOf(app).nextStartedActivity)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // After CAMERA and RECORD_AUDIO are granted, a copy of the same intent opens a new gate.
        // That gate must start the creator scheme and finish itself.
        val granted = Screens.open(app, Intent(gate))
        assertEquals(scheme(R.string.qp_presentation_scheme_creator), Screens.nextStarted(app)!!.dataString)
        assertTrue(granted.isFinishing)
    }
}
