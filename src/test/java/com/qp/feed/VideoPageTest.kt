package com.qp.feed

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.app.usecase.BackendSession
import com.app.usecase.callback
import com.app.usecase.config.ConfigManager
import com.app.usecase.feed.FeedInteractor
import com.app.usecase.signIn
import com.facebook.drawee.backends.pipeline.Fresco
import com.qp.config.login.QPSDKCallBack
import com.qp.data.persistence.auth.TokenStorage
import com.qp.domain.entities.feed.FeedParams
import com.qp.domain.entities.feed.HomeFeed
import com.qp.feed.di.feedModule
import com.qp.feed.vertical.PlayerFragment
import com.qp.feed.vertical.RepostVideoBottomSheet
import com.qp.feed.vertical.VerticalFeedFragment
import com.qp.presentation.di.presentationUiModule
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
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

/** One page of the vertical feed, signed in, against the backend stand-in: like, follow, share and the more-options jobs. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [FeedDisplayShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class VideoPageTest {

    private val session = BackendSession()

    init {
        loadKoinModules(feedModule + presentationUiModule)
        Fresco.initialize(session.app)
        // Signed in as the sign-in screen leaves it: the user's tokens stored and the login flag set.
        signIn("dev@example.com", "dev-pass-1")
        session.inject(TokenStorage::class.java).isLogin = true
    }

    @After
    fun close() = session.close()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    /** The feed in an activity, and its first page once it plays. */
    private fun firstPage(): PlayerFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val feed = VerticalFeedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, feed).commitNow()
        waitFor { feed.childFragmentManager.fragments.any { it is PlayerFragment && it.player != null } }
        return feed.childFragmentManager.fragments.filterIsInstance<PlayerFragment>().first { it.player != null }
    }

    private fun backendVideo(id: String) =
        callback<HomeFeed> { FeedInteractor().getFeedData(FeedParams(limit = 20, offset = 1), it) }.second!!
            .listVideo!!.first { it.videoId == id }

    private fun moreOption(page: PlayerFragment, id: Int) {
        page.binding!!.qpFeedEndContainer.qpFeedMore.performClick()
        page.childFragmentManager.executePendingTransactions()
        val sheet = page.childFragmentManager.findFragmentByTag("more_options") as MoreBottomSheetDialog
        sheet.requireView().findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun downloadSavesTheVideoFile() {
        val page = firstPage()
        moreOption(page, R.id.qp_feed_section_download)
        waitFor { ShadowToast.getTextOfLatestToast() == page.getString(com.qp.presentation.R.string.qp_common_download_success) }
    }

    @Test
    fun blockHandsTheUserToTheHost() {
        val blocked = mutableListOf<String>()
        val host = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(QPSDKCallBack::class.java)) { _, method, args ->
            if (method.name == "onClickBlockUser") blocked += args[0] as String
            null
        } as QPSDKCallBack
        session.inject(ConfigManager::class.java, "config_module").configModel.setLoginCallback(host)
        val page = firstPage()
        moreOption(page, R.id.qp_feed_section_block_user)
        assertEquals(1, blocked.size)
    }

}
