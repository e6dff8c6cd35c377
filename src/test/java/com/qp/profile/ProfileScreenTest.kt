package com.qp.profile

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.app.usecase.BackendSession
import com.app.usecase.config.ConfigManager
import com.app.usecase.feed.config.ConfigUseCase
import com.facebook.drawee.backends.pipeline.Fresco
import com.qp.base.presentation.constants.DataHolder
import com.qp.data.persistence.user.ConfigStorage
import com.qp.domain.ResultFromApi
import com.qp.presentation.di.presentationUiModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The profile screens against the backend stand-in, opened as the other screens open them: ProfileActivity with
 * the extras of the scheme_profile intent (USER_ID, my_profile_to, user_info, followers_following_info).
 */
abstract class ProfileScreenTest {

    protected val session = BackendSession()

    init {
        loadKoinModules(presentationUiModule)
        // QPInitializer keeps the application context: the screens' scheme intents carry its package name.
        session.inject(ConfigManager::class.java, "config_module").configModel.appContext = session.app
        // The vertical feed type of the host's launch: the profile lists its videos itself.
        DataHolder.isVerticalPlayer = true
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(session.app)
        val config = runBlocking { session.inject(ConfigUseCase::class.java).execute("").first() }
        session.inject(ConfigStorage::class.java).configResponse =
            (config as ResultFromApi.Success).value.configResultData
    }

    @After
    fun close() {
        DataHolder.isVerticalPlayer = false
        session.close()
    }

    protected fun open(userId: String, myProfileTo: String? = null, extras: Intent.() -> Unit = {}): ProfileActivity {
        val intent = Intent(session.app, ProfileActivity::class.java).putExtra("USER_ID", userId)
        myProfileTo?.let { intent.putExtra("my_profile_to", it) }
        intent.extras()
        return Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
    }

    /** The next screen the program starts: it must resolve to ProfileActivity through the manifest, then opens. */
    protected fun next(): ProfileActivity {
        waitFor { shadowOf(session.app).peekNextStartedActivity() != null }
        val intent = shadowOf(session.app).nextStartedActivity
        val target = session.app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        assertEquals(ProfileActivity::class.java.name, target)
        return Robolectric.buildActivity(ProfileActivity::class.java, intent.setClassName(session.app, target!!)).setup().get()
    }

    /** The screen the profile graph shows now. */
    protected inline fun <reified F : Fragment> page(activity: ProfileActivity): F {
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragments) as NavHostFragment
        waitFor { host.childFragmentManager.fragments.lastOrNull() is F && host.childFragmentManager.fragments.last().view != null }
        return host.childFragmentManager.fragments.last() as F
    }

    protected fun <B : ViewDataBinding> binding(fragment: Fragment): B = DataBindingUtil.getBinding(fragment.requireView())!!

    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            // The paused main looper's clock moves with the wait, so layout passes and posted delays run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }
}
