/*
 * Drives the SDK's APP launch the way the React Native host does it. A local BackendServer is
 * started, the host's NavigateModule is configured and called, and each started screen is opened
 * in turn until HomeActivity appears. Tests check the screen sequence, the fragment home hosts,
 * deep links delivered to a running or recreated home, and host-owned tabs that finish home and
 * send a host event. Koin and the server are stopped after each test so that the next launch
 * starts fresh.
 */
package com.qp.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.getRedirectionUri
import com.cyvonor.xplay.NavigateModule
import com.qp.example.HostExample
import com.qp.tap
import com.qp.example.ReactHost
import com.qp.example.Screens
import com.qp.example.ShadowArguments
import com.qp.example.ShadowReactBridge
import com.qp.feed.vertical.VerticalFeedFragment
import com.qp.validation.UserValidationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** The APP launch from React Native: validation, then home with the vertical feed; home's tabs that belong to the host. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [ShadowArguments::class, ShadowReactBridge::class], instrumentedPackages = ["com.facebook.react.bridge"])
class HomeActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Port 0 lets the server take a free port, and its real address reaches the SDK through
     * baseUrl() in configure.
     */
    private val backend = BackendServer.start(0, HostExample.API_KEY, HostExample.SECRET_KEY)
    private val host = ReactHost(app)

    @After
    fun tearDown() {
        // The launch starts Koin globally, so it is stopped here; without this, the next test's
        // start would find a context already running.
        stopKoin()
        backend.stop()
    }

    /** JS calls initQPSDK as an APP launch; returns the screens that open, in order. */
    private fun appStart(deepLink: String? = null): List<Activity> {
        val navigate = host.modules.getValue("NavigateModule") as NavigateModule
        HostExample.prepareDevice(app)
        HostExample.configure(navigate, HostExample.API_KEY, HostExample.SECRET_KEY, backend.baseUrl())
        // A set-up throwaway Activity is resumed on the host so that it has a current activity
        // before the SDK is initialised.
        host.resume(Robolectric.buildActivity(Activity::class.java).setup().get())
        if (deepLink == null) HostExample.initQPSDK(navigate, "app")
        else navigate.initQPSDK("app", "", "en", null, deepLink, "", "", "", false, false, false, "", -1).also { Screens.waitFor(1_000) { false } }
        val screens = ArrayList<Activity>()
        var intent = Screens.nextStarted(app)
        // Each started intent is opened in turn. Collection stops at HomeActivity, which gives a
        // list such as UserValidationActivity then HomeActivity, and no later intent is consumed.
        while (intent != null) {
            screens += Screens.open(app, intent)
            intent = if (screens.last() is HomeActivity) null else Screens.nextStarted(app)
        }
        return screens
    }

    @Test
    fun appLaunchValidatesThenShowsTheVerticalFeed() {
        val screens = appStart()
        assertEquals(listOf(UserValidationActivity::class.java, HomeActivity::class.java), screens.map { it.javaClass })
        val home = screens.last() as HomeActivity
        val navHost = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment
        // single() also fails if home holds more than one fragment, so the vertical feed must be
        // the only one shown.
        assertTrue(navHost.childFragmentManager.fragments.single() is VerticalFeedFragment)
    }

    @Test
    fun appLaunchWithALinkWhoseDataHasNoSeparatorShowsTheFeed() {
        // A link whose data has no key=value separator must not break the launch; home still shows
        // the vertical feed.
        val home = appStart("https://links.example.com/data?abc").last() as HomeActivity
        val navHost = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment
        assertTrue(navHost.childFragmentManager.fragments.single() is VerticalFeedFragment)
    }

    @Test
    fun hostTabsHandControlToTheHost() {
        val home = appStart().last() as HomeActivity
        home.findViewById<View>(R.id.second_item)!!.tap()
        // The event list must be exactly one onPlayClick, so a missing or extra host event fails
        // the comparison.
        assertTrue(Screens.waitFor { home.isFinishing })
        assertEquals(listOf("onPlayClick"), host.eventNames())
    }

    @Test
    fun videoLinkUnderTheSquareFeedOpensTheVideoDetail() {
        val home = appStart().last() as HomeActivity
        // DataHolder is global, so the square-player flag is switched only around delivering the
        // new intent and then set back at once.
        DataHolder.isVerticalPlayer = false
        val link = Intent().putExtra("deeplink", "https://links.example.com/data?content=v-1")
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, link)
        DataHolder.isVerticalPlayer = true
        val opened = Screens.nextStarted(app)!!
        assertEquals(app.getString(R.string.qp_presentation_scheme_video_detail).getRedirectionUri(app), opened.dataString)
        assertEquals("v-1", opened.getStringExtra("VIDEO_ID"))
    }

    @Test
    fun hashtagLinkAfterHomeIsRecreatedOpensTheHashtagScreen() {
        appStart()
        // A fresh HomeActivity is built, set up and recreated, so the link is handled by a
        // recreated instance rather than the one the launch opened.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().recreate().get()
        val link = Intent().putExtra("deeplink", "https://links.example.com/data?hashtag=dance")
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, link)
        val opened = Screens.nextStarted(app)!!
        assertEquals(app.getString(R.string.qp_presentation_scheme_hashtag).getRedirectionUri(app), opened.dataString)
    }
}
