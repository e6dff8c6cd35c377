package com.qp.discover

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.app.usecase.BackendSession
import com.app.usecase.config.ConfigManager
import com.app.usecase.feed.config.ConfigUseCase
import com.facebook.drawee.backends.pipeline.Fresco
import com.qp.base.presentation.constants.DataHolder
import com.qp.data.persistence.user.ConfigStorage
import com.qp.domain.ResultFromApi
import com.qp.feed.di.feedModule
import com.qp.home.HomeActivity
import com.qp.presentation.di.presentationUiModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The discover and detail screens against the backend stand-in, started as after the SDK validation: the session
 * validates the SDK, the config the validation stores (v2/user/config) is in ConfigStorage, the SDK's start set the
 * app context and the host's link authority, and the host asked for the vertical feed (the detail screens show their
 * video grids). Screens are reached from home: its discover link, or a link home opens.
 */
abstract class BackendScreenTest {

    protected val session = BackendSession()

    init {
        loadKoinModules(presentationUiModule + feedModule)
        DataHolder.isVerticalPlayer = true
        Fresco.initialize(session.app)
        val config = runBlocking { session.inject(ConfigUseCase::class.java).execute("").first() }
        session.inject(ConfigStorage::class.java).configResponse =
            (config as ResultFromApi.Success).value.configResultData
        session.inject(ConfigManager::class.java, "config_module").configModel.apply {
            appContext = session.app
            setDeeplinkAuthority(LINK_AUTHORITY)
        }
    }

    companion object {
        const val LINK_AUTHORITY = "qp.example"
    }

    @After
    fun close() {
        DataHolder.isVerticalPlayer = false
        session.close()
    }

    protected fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    /** Home, then the intent home gets for [from] (as onNewIntent): the screen its nav host shows then. */
    protected fun <T : Fragment> homeDestination(from: String, type: Class<T>): T {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home.newIntent(Intent().putExtra("from", from))
        val navHost = home.get().supportFragmentManager.findFragmentById(com.qp.home.R.id.nav_host_fragment_activity_home)!!
        waitFor { navHost.childFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
        return type.cast(navHost.childFragmentManager.fragments.single { type.isInstance(it) })
    }

    /** The next intent the app asked Android to start. */
    protected fun nextStarted(): Intent {
        var intent: Intent? = null
        waitFor { (intent ?: shadowOf(session.app).nextStartedActivity.also { intent = it }) != null }
        return intent!!
    }

    /** Opens the next screen the app asked Android to start, as Android would. */
    protected fun openNextStarted(): Activity {
        val intent = nextStarted()
        val name = intent.component?.className ?: session.app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup().get()
    }

    /** A link opened by home (its "deeplink" extra), as from a feed's share: the screen it starts. */
    protected fun openLink(link: String): Activity {
        Robolectric.buildActivity(HomeActivity::class.java, Intent().putExtra("deeplink", link)).setup()
        return openNextStarted()
    }

    protected fun hostActivity(): FragmentActivity {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        return controller.setup().get()
    }
}
