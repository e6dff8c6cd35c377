/*
 * Tests SDK screens against a BackendSession: the sign-up terms link opening a web page, a
 * deactivated account ending in sign-up, screens taking the configured language, and the network
 * probe rating a slow link. The main looper runs in PAUSED mode, so queued main-thread work
 * advances only when something idles it. Each step therefore waits on a condition instead of
 * asserting at once. init adds the presentation Koin module and sets the config's application
 * context once per test instance, and close() ends the session after each test. The language test
 * puts the default locale back, and the probe test cancels its work.
 */
package com.qp.presentation

import android.content.Intent
import android.net.Uri
import android.os.LocaleList
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.app.usecase.BackendSession
import com.app.usecase.config.ConfigManager
import com.app.usecase.signIn
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.constants.NetworkType
import com.qp.base.presentation.databinding.QpBasePresentationApiDeactivateDialogLayoutBinding
import com.qp.base.presentation.dialog.APIDeactivateDialog
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.data.persistence.auth.TokenStorage
import com.qp.example.HostExample
import com.qp.example.Screens
import com.qp.tap
import com.qp.presentation.activities.WebViewActivity
import com.qp.presentation.databinding.PresentationActivityWebViewBinding
import com.qp.presentation.di.presentationUiModule
import com.qp.presentation.workmanegers.NetworkWorkHandler
import com.qp.presentation.workmanegers.NetworkWorkManager
import com.qp.signup.addModuleMappers
import com.qp.signup.databinding.SignupFragmentSignupBinding
import com.qp.signup.fragment.SignupFragment
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The static pages, the end of a deactivated account's session, the host's language and the network-quality probe, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class PagesAndSessionTest {

    /**
     * JUnit makes a new instance per test method, so each test has its own session. Every screen
     * uses that session's application.
     */
    private val session = BackendSession()
    private val app = session.app

    init {
        // loadKoinModules adds to the running global Koin context, so it depends on the session
        // having started one.
        loadKoinModules(presentationUiModule)
        session.inject(ConfigManager::class.java, "config_module").configModel.appContext = app
    }

    @After
    fun close() = session.close()

    /**
     * A false result from Screens.waitFor fails the test with "timed out" instead of being
     * dropped.
     */
    private fun waitFor(cond: () -> Boolean) = assertTrue("timed out", Screens.waitFor(cond = cond))

    @Test
    fun signUpsTermsLinkOpensTheTermsPageTheBackendNames() {
        // The sign-up module's data-binding mapper is registered before its screen inflates, so
        // DataBindingUtil can return that module's bindings.
        addModuleMappers(com.qp.signup.DataBinderMapperImpl())
        // The sign-up screen is opened as a deep link would open it: an ACTION_VIEW intent
        // carrying the sign-up redirection URI, kept to this package by setPackage.
        val signUp = Screens.open(app, Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.qp_presentation_scheme_sign_up).getRedirectionUri(app)))
            .setPackage(app.packageName)) as FragmentActivity
        // single() fails unless exactly one SignupFragment is attached.
        val form = DataBindingUtil.getBinding<SignupFragmentSignupBinding>(signUp.supportFragmentManager.fragments.filterIsInstance<SignupFragment>().single().requireView())!!
        val terms = form.qpSignupTnc.text as Spanned
        // The clickable span is found at the first character of the terms wording. Calling its
        // onClick with the text view does what a tap on that word does.
        val start = terms.indexOf(app.getString(R.string.qp_common_terms_condition))
        // single() also fails if several clickable spans cover that character.
        terms.getSpans(start, start + 1, ClickableSpan::class.java).single().onClick(form.qpSignupTnc)

        // The cast fails if the link started any screen other than the web page.
        val page = Screens.open(app, Screens.nextStarted(app)!!) as WebViewActivity
        val web = page.findViewById<WebView>(R.id.web_view)!!
        // findBinding searches from the web view up to the layout root that holds the binding,
        // which gives access to the toolbar header.
        val header = DataBindingUtil.findBinding<PresentationActivityWebViewBinding>(web)!!.toolbar.txtHeader
        assertEquals(app.getString(R.string.qp_common_terms_condition), header.text.toString())
        // The URL is waited for because the page loads it after the header is set.
        waitFor { shadowOf(web).lastLoadedUrl == "https://example.invalid/terms" }
    }

    @Test
    fun deactivatedAccountIsLoggedOutAndSentToSignUp() {
        // The session the host hands over: the user's access and refresh tokens.
        val tokens = session.inject(TokenStorage::class.java)
        tokens.userRefreshToken = signIn().data.accessToken
        // Both server changes are made before the screen is built, so its very first request meets
        // the deactivated, expired state.
        session.server.deactivateUser("u-ana")
        session.server.expireAccessTokens()
        // The page's call: its token is refused, and the refresh tells of the deactivation.
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java)).setup()
        // setup() returns after resume, but the dialog only follows the network answers, so it is
        // waited for.
        waitFor { screen.get().supportFragmentManager.fragments.any { it is APIDeactivateDialog } }
        // Rotated while the dialog shows: the page shows it again, once.
        val page = screen.recreate().get()
        waitFor { page.supportFragmentManager.fragments.any { it is APIDeactivateDialog } }
        // single() is what enforces "once": a second dialog after recreation would fail here.
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<APIDeactivateDialog>().single()
        // Tapping OK must start the sign-up URI and finish the page.
        DataBindingUtil.getBinding<QpBasePresentationApiDeactivateDialogLayoutBinding>(dialog.requireView())!!.qpPresentationTvOk.tap()
        assertEquals(app.getString(R.string.qp_presentation_scheme_sign_up).getRedirectionUri(app), Screens.nextStarted(app)!!.dataString)
        assertTrue(page.isFinishing)
        // The logout is waited for rather than asserted right after the tap.
        waitFor { !tokens.isLogin }
    }

    @Test
    fun screensTakeTheHostsLanguage() {
        // The host's initQPSDK language, as setPreferredLanguage stores it.
        session.inject(ConfigManager::class.java, "config_module").configModel.language = "ar"
        // Saved before the screen opens, because opening it changes the process default.
        val before = Locale.getDefault()
        val page = Screens.open(app, Intent(app, WebViewActivity::class.java))
        // Arabic is a right-to-left language, so the expected layout direction is RTL.
        assertEquals("ar", page.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, page.resources.configuration.layoutDirection)
        // The screens set the process's default locale too: give the next tests theirs back.
        Locale.setDefault(before)
        // LocaleList keeps its own default apart from Locale, so both are reset.
        LocaleList.setDefault(LocaleList(before))
    }

    @Test
    fun networkProbeRatesTheDownloadAndQueuesTheNextRun() {
        HostExample.prepareDevice(app)
        // A slow link: the page answers 10 bytes after 300 ms.
        val page = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Every request, at any path, waits 300 ms before answering, so the measured download is
        // slow.
        page.createContext("/") { exchange ->
            Thread.sleep(300)
            // The declared length of 10 matches the 10 zero bytes written. use closes the body,
            // which ends the exchange.
            exchange.sendResponseHeaders(200, 10)
            exchange.responseBody.use { it.write(ByteArray(10)) }
        }
        page.start()
        // Creating the server with port 0 lets the system pick a free port. The probe is pointed
        // at that port on loopback.
        NetworkWorkManager.probeUrl = "http://127.0.0.1:${page.address.port}/"
        // The type is reset first, so a POOR reading can only come from this run.
        DataHolder.networkType = NetworkType.UNKNOWN
        // As the vertical timeline starts it.
        NetworkWorkHandler.createNetworkWorkInstance(app)
        NetworkWorkHandler.createWork(1)

        // A 10-byte download that takes at least 300 ms is expected to be rated POOR.
        waitFor { DataHolder.networkType == NetworkType.POOR }
        // stop(0) closes the server without waiting for open exchanges.
        page.stop(0)
        // get() blocks until WorkManager returns every work item under the tag.
        val runs = WorkManager.getInstance(app).getWorkInfosByTag("NetworkWorkManagers").get().map { it.state }
        // A SUCCEEDED run next to an ENQUEUED one shows that the probe finished and queued its
        // next run. The list of states becomes the failure message.
        assertTrue(runs.toString(), WorkInfo.State.SUCCEEDED in runs && WorkInfo.State.ENQUEUED in runs)
        // The queued run is cancelled so that it does not outlast this test.
        NetworkWorkHandler.cancelWork()
    }
}
