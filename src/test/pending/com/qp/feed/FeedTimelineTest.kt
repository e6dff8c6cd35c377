package com.qp.feed

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Configuration
import androidx.work.WorkManager
import com.app.usecase.BackendSession
import com.facebook.drawee.backends.pipeline.Fresco
import com.qp.feed.di.feedModule
import com.qp.feed.vertical.TimelineVerticalActivity
import com.qp.presentation.di.presentationUiModule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The timelines opened from elsewhere and the square feed, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class FeedTimelineTest {

    private val session = BackendSession()

    init {
        loadKoinModules(feedModule + presentationUiModule)
        Fresco.initialize(session.app)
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

    @Test
    fun verticalTimelineOfADeepLinkedVideoShowsItThenItsAuthorsOtherVideos() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TimelineVerticalActivity::class.java)
            .putExtra("from", "DEEPLINK_VIDEO").putExtra("VIDEO_ID", "v-1")
            .putExtra("source_name", "PROFILE").putExtra("id", "u-ana")
        WorkManager.initialize(session.app, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(TimelineVerticalActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.qp_feed_pager)!!
        waitFor { (pager.adapter?.itemCount ?: 0) >= 2 }
        assertTrue(pager.adapter!!.itemCount == 2)
    }

    @Test
    fun squareFeedListsTheBackendPosts() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val feed = FeedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, feed).commitNow()
        val list = feed.requireView().findViewById<RecyclerView>(R.id.videoRecyclerView)!!
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
    }
}
