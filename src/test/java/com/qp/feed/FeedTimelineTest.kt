/*
 * Exercises the feed's timeline screens under Robolectric with a paused main looper and a
 * BackendSession serving the data: the vertical timeline opened by deep link, the square timeline
 * of a search, the full-screen player, and the square feed as home's start destination. Each test
 * launches its activity or fragment and then polls with waitFor, which idles the main looper
 * between checks so posted work and callbacks run. Posts are fetched directly through
 * FeedInteractor and either put into intents or edited before launch to reach specific cases.
 * DataHolder.isVerticalPlayer is global and squareFeed changes it, so the value read at
 * construction is restored after each test before the session is closed.
 */
package com.qp.feed

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import android.view.Display
import android.view.View
import android.view.ViewGroup
import androidx.work.Configuration
import com.app.usecase.callback
import com.app.usecase.config.ConfigManager
import com.app.usecase.constants.QPConstants
import com.app.usecase.feed.FeedInteractor
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.qp.domain.entities.feed.FeedParams
import com.qp.domain.entities.feed.HomeFeed
import com.qp.feed.adapter.TimelineVideoAdapter
import com.qp.feed.square.FullScreenPlayerActivity
import com.qp.tap
import com.qp.presentation.player.square.PlayerSquareFragment
import com.qp.presentation.player.square.SubFeedFragment
import com.qp.presentation.utils.ReadMoreTextView
import androidx.work.WorkManager
import com.app.usecase.BackendSession
import com.facebook.drawee.backends.pipeline.Fresco
import com.qp.feed.di.feedModule
import com.qp.feed.vertical.TimelineVerticalActivity
import com.qp.presentation.di.presentationUiModule
import com.qp.example.HostExample
import com.qp.base.presentation.constants.DataHolder
import com.qp.di.homeModules
import com.qp.home.HomeActivity
import com.qp.validation.di.userValidationModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.annotation.LooperMode

/** Robolectric's activity contexts here have no display; the square feed sizes its posts from the screen's width. */
@Implements(className = "android.app.ContextImpl")
class FeedDisplayShadow : ShadowContextImpl() {
    /**
     * Every ContextImpl-backed context then reports Robolectric's default display, so code that
     * asks the context for its display gets a Display whose width it can read.
     */
    @Implementation
    fun getDisplay(): Display = ShadowDisplay.getDefaultDisplay()
}

/** The timelines opened from elsewhere and the square feed, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [FeedDisplayShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class FeedTimelineTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own session, closed in
     * close().
     */
    private val session = BackendSession()
    /**
     * Read when the instance is built, before the test body runs, so this is the value to restore
     * afterwards.
     */
    private val vertical = DataHolder.isVerticalPlayer

    /**
     * Fresco must be initialized before any layout with drawee views is inflated, and the feed's
     * Koin modules must be loaded before activities resolve their dependencies.
     */
    init {
        loadKoinModules(feedModule + presentationUiModule)
        Fresco.initialize(session.app)
    }

    @After
    fun close() {
        // Restoring the global flag keeps a square-feed test from changing which feed home opens
        // in later tests.
        DataHolder.isVerticalPlayer = vertical
        session.close()
    }

    /**
     * Polls for up to 15 seconds; each pass idles the main looper and then sleeps 20 ms so
     * background work can post its results.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The condition is checked once more, so one that becomes true on the last pass still
        // passes; otherwise the test fails with "timed out".
        assertTrue("timed out", condition())
    }

    @Test
    fun verticalTimelineOfADeepLinkedVideoShowsItThenItsAuthorsOtherVideos() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TimelineVerticalActivity::class.java)
            .putExtra("from", "DEEPLINK_VIDEO").putExtra("VIDEO_ID", "v-1")
            .putExtra("source_name", "PROFILE").putExtra("id", "u-ana")
        HostExample.prepareDevice(session.app)
        val activity = Robolectric.buildActivity(TimelineVerticalActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.qp_feed_pager)!!
        waitFor { (pager.adapter?.itemCount ?: 0) >= 2 }
        // After waiting for at least two pages, exactly two are required, so a third page would
        // fail the test.
        assertTrue(pager.adapter!!.itemCount == 2)
    }

    /**
     * && binds tighter than ||, so this is true when the view itself is a non-empty RecyclerView
     * or, recursively, any descendant is.
     */
    private fun View.filledList(): Boolean = this is RecyclerView && (adapter?.itemCount ?: 0) > 0 ||
        this is ViewGroup && (0 until childCount).any { getChildAt(it)!!.filledList() }

    @Test
    fun squareTimelineOfASearchShowsTheSubFeed() {
        val intent = Intent(session.app, TimelineActivity::class.java).putExtra("search_param", "salsa")
        val activity = Robolectric.buildActivity(TimelineActivity::class.java, intent).setup().get()
        // The sub-feed's list may sit anywhere inside its view, hence the recursive search rather
        // than a lookup by id.
        waitFor { activity.supportFragmentManager.fragments.any { it is SubFeedFragment && it.view?.filledList() == true } }
    }

    @Test
    fun fullScreenPlayerPlaysThePostsMedia() {
        // callback returns a pair whose second part is the result; the first post of a 20-item
        // page at offset 1 is the one played.
        val video = callback<HomeFeed> { FeedInteractor().getFeedData(FeedParams(limit = 20, offset = 1), it) }.second!!.listVideo!!.first()
        val intent = Intent(session.app, FullScreenPlayerActivity::class.java).putExtra("video_data", video)
        val activity = Robolectric.buildActivity(FullScreenPlayerActivity::class.java, intent).setup().get()
        val playerView = activity.findViewById<StyledPlayerView>(R.id.qp_feed_playerView)!!
        waitFor { playerView.player?.currentMediaItem != null }
        // The player's media must be served from the session's own server, which shows the post's
        // content URL was used.
        assertTrue(playerView.player!!.currentMediaItem!!.localConfiguration!!.uri.toString().startsWith(session.server.baseUrl()))
    }

    @Test
    fun fullScreenPlayerProductUnderAnSdkLaunchOpensTheTappedProductsLink() {
        // The launch type is set on the shared config before the activity reads it during setup.
        session.inject(ConfigManager::class.java, "config_module").configModel.launchType = QPConstants.LaunchType.SDK
        val video = callback<HomeFeed> { FeedInteractor().getFeedData(FeedParams(limit = 20, offset = 1), it) }.second!!.listVideo!!
            .first { it.videoId == "v-5" }
        val intent = Intent(session.app, FullScreenPlayerActivity::class.java).putExtra("video_data", video)
        val activity = Robolectric.buildActivity(FullScreenPlayerActivity::class.java, intent).setup().get()
        val strip = activity.findViewById<RecyclerView>(R.id.plus_feed_shoppable_recycler_view)!!
        // Two items in the adapter are not enough on their own; getChildAt(0) also needs at least
        // one row laid out.
        waitFor { strip.adapter?.itemCount == 2 && strip.childCount > 0 }
        strip.getChildAt(0)!!.tap()
        assertEquals("https://example.invalid/shop/map", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun fullScreenPlayerOfAPostWithoutMediaReturnsOnBack() {
        val video = callback<HomeFeed> { FeedInteractor().getFeedData(FeedParams(limit = 20, offset = 1), it) }.second!!.listVideo!!.first()
        // The post's content list is emptied before launch, so the player has no media to play.
        video.contentUrl = emptyList()
        val intent = Intent(session.app, FullScreenPlayerActivity::class.java).putExtra("video_data", video)
        val activity = Robolectric.buildActivity(FullScreenPlayerActivity::class.java, intent).setup().get()
        // Only the result code set on the way out is checked after back.
        activity.onBackPressed()
        assertEquals(111, shadowOf(activity).resultCode)
    }

    @Test
    fun fullScreenPlayerShowsAShortDescriptionOfThreeLines() {
        val video = callback<HomeFeed> { FeedInteractor().getFeedData(FeedParams(limit = 20, offset = 1), it) }.second!!.listVideo!!.first()
        // Three lines, one more than the two the caption shows before its label.
        video.description = "Sun\nSea\nSand"
        val intent = Intent(session.app, FullScreenPlayerActivity::class.java).putExtra("video_data", video)
        val activity = Robolectric.buildActivity(FullScreenPlayerActivity::class.java, intent).setup().get()
        val description = activity.findViewById<ReadMoreTextView>(R.id.feed_full_player_b4)!!
        // Past two lines the caption takes the "more" label once laid out, and keeps every line.
        waitFor { description.text.toString() == "Sun\nSea\nSand... " + session.app.getString(R.string.qp_common_more) }
    }

    /** Home as a square-feed host opens it (the feed type the host set at the start), with its list filled. */
    private fun squareFeed(): FeedFragment {
        // Home and user validation modules are added on top of the feed modules loaded in init.
        loadKoinModules(homeModules + userValidationModule)
        DataHolder.isVerticalPlayer = false
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val navHost = home.supportFragmentManager.findFragmentById(com.qp.home.R.id.nav_host_fragment_activity_home)!!
        // single() requires the nav host to hold exactly one fragment, and the cast fails if home
        // opened another feed type.
        val feed = navHost.childFragmentManager.fragments.single() as FeedFragment
        val list = feed.requireView().findViewById<RecyclerView>(R.id.videoRecyclerView)!!
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        return feed
    }

    @Test
    fun squareFeedIsHomesStartWhenTheFeedTypeIsSquare() {
        val feed = squareFeed()
        val list = feed.requireView().findViewById<RecyclerView>(R.id.videoRecyclerView)!!
        assertTrue(list.adapter!!.itemCount >= 2)
    }

    @Test
    fun firstScrollOfTheSquareFeedShowsTheCreatorCoachMark() {
        val feed = squareFeed()
        feed.requireView().findViewById<RecyclerView>(R.id.videoRecyclerView)!!.scrollBy(0, 200)
        // The coach mark is found by its fragment tag in the feed's child fragment manager.
        waitFor { feed.childFragmentManager.findFragmentByTag("creator_coach_mark") != null }
    }

    @Test
    fun productStripOfAShoppablePostOpensTheTappedProductsLink() {
        val feed = squareFeed()
        val list = feed.requireView().findViewById<RecyclerView>(R.id.videoRecyclerView)!!
        // findViewById on the list searches every row and returns the first product strip it
        // meets.
        fun strip() = list.findViewById<RecyclerView>(R.id.plus_feed_shoppable_recycler_view)
        waitFor { strip()?.adapter?.itemCount == 2 && strip()!!.childCount > 0 }
        strip()!!.getChildAt(0)!!.tap()
        // nextStartedActivity consumes the recorded intent, so each test reads it once.
        val opened = shadowOf(feed.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.invalid/shop/map", opened.dataString)
    }

    @Test
    fun videoPageProductStripOpensTheTappedProductsLink() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TimelineVerticalActivity::class.java)
            .putExtra("from", "DEEPLINK_VIDEO").putExtra("VIDEO_ID", "v-5")
        HostExample.prepareDevice(session.app)
        val activity = Robolectric.buildActivity(TimelineVerticalActivity::class.java, intent).setup().get()
        fun strip() = activity.supportFragmentManager.fragments.filterIsInstance<com.qp.feed.vertical.PlayerFragment>()
            .firstOrNull { it.videoInfo?.videoId == "v-5" }?.binding?.qpFeedShoppableRecyclerView
        waitFor { strip()?.adapter?.itemCount == 2 && strip()!!.childCount > 0 }
        strip()!!.getChildAt(0)!!.tap()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.invalid/shop/map", opened.dataString)
    }

    /** The square feed's first post once its player plays, with the feed's list and adapter. */
    private fun playingFirstPost(): Triple<PlayerSquareFragment, RecyclerView, TimelineVideoAdapter> {
        val feed = squareFeed()
        val list = feed.requireView().findViewById<RecyclerView>(R.id.videoRecyclerView)!!
        fun player() = feed.childFragmentManager.fragments.filterIsInstance<PlayerSquareFragment>().firstOrNull()
        // playWhenReady turns true only once the first post's player has been asked to play.
        waitFor { player()?.player?.playWhenReady == true }
        return Triple(player()!!, list, list.adapter as TimelineVideoAdapter)
    }

    @Test
    fun rowMovedDownByAPrependedPageIsPausedWhenScrolledAway() {
        val (first, list, adapter) = playingFirstPost()
        // The last post of the fetched page is added as the extra row.
        val earlier = callback<HomeFeed> { FeedInteractor().getFeedData(FeedParams(limit = 20, offset = 1), it) }.second!!.listVideo!!.last()
        // Idling the looper right after the data change lets the adapter lay out its new rows
        // before the scroll below.
        adapter.setDataList(listOf(earlier), true)
        shadowOf(Looper.getMainLooper()).idle()
        // Three list heights are enough to push the originally playing row off the window.
        list.scrollBy(0, 3 * list.height)
        waitFor { first.view?.isAttachedToWindow == false }
        // Once detached, that row's player must no longer be set to play.
        assertFalse(first.player!!.playWhenReady)
    }

    @Test
    fun textPostOnARowThatShowedMediaPlaysNothing() {
        val (first, _, adapter) = playingFirstPost()
        val text = callback<HomeFeed> { FeedInteractor().getFeedData(FeedParams(limit = 20, offset = 1), it) }.second!!.listVideo!!
            .first().copy(contentType = "text")
        adapter.removeAll()
        adapter.setDataList(listOf(text), false)
        shadowOf(Looper.getMainLooper()).idle()
        // Pausing first sets playWhenReady to false, so the assertion shows that playCurrentVideo
        // did not turn it back on for the text post.
        first.onPauseVideo()
        adapter.playCurrentVideo(0)
        assertFalse(first.player!!.playWhenReady)
    }
}
