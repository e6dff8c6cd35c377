package com.qp.discover

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.app.usecase.BackendSession
import com.app.usecase.feed.config.ConfigUseCase
import com.facebook.drawee.backends.pipeline.Fresco
import com.qp.base.presentation.constants.DataHolder
import com.qp.data.persistence.user.ConfigStorage
import com.qp.domain.ResultFromApi
import com.qp.presentation.di.presentationUiModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The discover and detail screens against the backend stand-in, started as after the SDK validation: the session
 * validates the SDK, the config the validation stores (v2/user/config) is in ConfigStorage, and the host asked for
 * the vertical feed (the detail screens show their video grids).
 */
abstract class BackendScreenTest {

    protected val session = BackendSession()

    init {
        loadKoinModules(presentationUiModule)
        DataHolder.isVerticalPlayer = true
        Fresco.initialize(session.app)
        val config = runBlocking { session.inject(ConfigUseCase::class.java).execute("").first() }
        session.inject(ConfigStorage::class.java).configResponse =
            (config as ResultFromApi.Success).value.configResultData
    }

    @After
    fun close() {
        DataHolder.isVerticalPlayer = false
        session.close()
    }

    protected fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    protected fun hostActivity(): FragmentActivity {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        return controller.setup().get()
    }
}
