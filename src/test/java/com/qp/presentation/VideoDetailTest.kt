/*
 * Robolectric tests drive the video detail screen and the sub-feed fragment against the session's
 * server, with the main looper paused so that each test advances it itself through waitFor. The
 * constructor loads the Koin modules, initializes Fresco and stores the fetched config before any
 * screen is built, and close() ends the session after each test. The tests check four things: the
 * scheme intent resolves to the detail activity and plays media from the server, the guest sign-in
 * dialog does not survive recreation, a product tap under an SDK launch starts the product's link,
 * and a profile sub-feed lists and plays the author's posts.
 */
package com.qp.presentation

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.Display
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.app.usecase.BackendSession
import com.app.usecase.config.ConfigManager
import com.app.usecase.config.ConfigModel
import com.app.usecase.constants.QPConstants
import com.app.usecase.feed.config.ConfigUseCase
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.qp.data.persistence.user.ConfigStorage
import com.qp.domain.ResultFromApi
import com.qp.feed.di.feedModule
import com.qp.presentation.activities.VideoDetailActivity
import com.qp.presentation.databinding.FeedVideoDetailLayoutBinding
import com.qp.presentation.dialog.CommonSignInDialog
import com.qp.presentation.di.presentationUiModule
import com.qp.presentation.player.square.PlayerSquareFragment
import com.qp.presentation.player.square.SubFeedFragment
import com.qp.presentation.utils.extensions.getRedirectionUri
import com.qp.tap
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDisplay

/** Robolectric's activity contexts here have no display; the sub-feed sizes its posts from the screen's width. */
@Implements(className = "android.app.ContextImpl")
class SubFeedDisplayShadow : ShadowContextImpl() {
    /**
     * Replaces ContextImpl.getDisplay for every context in these tests, so code that asks a
     * context for its display gets Robolectric's default display rather than none.
     */
    @Implementation
    fun getDisplay(): Display = ShadowDisplay.getDefaultDisplay()
}

/** The post screens that play a post's media, against the backend stand-in, as a guest after the SDK validation. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [SubFeedDisplayShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class VideoDetailTest {

    /**
     * JUnit builds a new instance of the class for each test, so each test gets its own session,
     * and close() ends it.
     */
    private val session = BackendSession()

    init {
        // The modules must be loaded before the first inject and before any screen is built,
        // because the screens resolve their dependencies from this Koin context.
        loadKoinModules(feedModule + presentationUiModule)
        Fresco.initialize(session.app)
        // Blocks on the first result of the config use case, so the config is in place before any
        // test builds a screen.
        val config = runBlocking { session.inject(ConfigUseCase::class.java).execute("").first() }
        // The cast throws if that first result is not a Success, so every test here depends on the
        // config request succeeding during set-up.
        session.inject(ConfigStorage::class.java).configResponse = (config as ResultFromApi.Success).value.configResultData
        // The config model is qualified as config_module. The product test sets launchType on the
        // model injected the same way.
        session.inject(ConfigManager::class.java, "config_module").configModel.appContext = session.app
    }

    @After
    fun close() = session.close()

    /**
     * Because the looper is paused, nothing posted to the main thread runs unless the test idles
     * it. This loop idles the looper, then sleeps 20 ms so that background work can progress, and
     * repeats until the condition holds or 15 seconds have passed.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The condition is checked once more after the loop, so a condition that becomes true
        // right at the deadline still passes.
        assertTrue("timed out", condition())
    }

    /** The player view of a media page of the post that is set to play, if any. */
    private fun playing(fragments: FragmentManager): StyledPlayerView? =
        fragments.fragments.filterIsInstance<PlayerSquareFragment>().firstNotNullOfOrNull { page ->
            page.view?.findViewById<StyledPlayerView>(R.id.qp_feed_exo_player)?.takeIf { it.player?.playWhenReady == true }
        }

    @Test
    fun videoDetailOpenedByItsSchemePlaysThePostAndListsItsComments() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // setPackage limits the resolution below to this app's own activities. The data is the
        // video-detail scheme string turned into a URI by getRedirectionUri.
        val intent = Intent(Intent.ACTION_VIEW).setPackage(app.packageName)
            .setData(Uri.parse(app.getString(R.string.qp_presentation_scheme_video_detail).getRedirectionUri(app)))
            .putExtra("VIDEO_ID", "v-1")
        // Resolving through the package manager proves that the manifest maps this scheme to
        // VideoDetailActivity. The !! fails the test when nothing matches.
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(VideoDetailActivity::class.java.name, target)

        // setup() drives the activity through create, start, post-create, resume and visible
        // before the test reads any views.
        val activity = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
        val comments = activity.findViewById<RecyclerView>(R.id.commentRecyclerView)!!
        // The post's two comments and a playing page both arrive asynchronously, so the test waits
        // for both before asserting.
        waitFor { (comments.adapter?.itemCount ?: 0) == 2 && playing(activity.supportFragmentManager) != null }
        // The pager holds only the single post that was opened.
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.plus_feed_viewpager)!!.adapter!!.itemCount)
        val media = playing(activity.supportFragmentManager)!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()
        // The URI must start with the session server's base URL, which proves the media is fetched
        // from that server. On failure, the URI itself is shown as the assertion message.
        assertTrue(media, media.startsWith(session.server.baseUrl()))
    }

    @Test
    fun guestsSignInPromptClosesWhenTheScreenIsRecreated() {
        // The test keeps the controller rather than the activity so that it can call recreate().
        // screen.get() then returns the new activity.
        val screen = Robolectric.buildActivity(VideoDetailActivity::class.java, Intent(session.app, VideoDetailActivity::class.java).putExtra("VIDEO_ID", "v-1")).setup()
        // The like button is looked up again on each call because recreation replaces the views
        // and their binding.
        fun like() = DataBindingUtil.getBinding<FeedVideoDetailLayoutBinding>(screen.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.imgLike
        // The test waits for the comments and for the like button to be shown, since a tap needs a
        // visible view.
        waitFor { screen.get().findViewById<RecyclerView>(R.id.commentRecyclerView)!!.adapter?.itemCount == 2 && like().isShown }
        // A guest's like brings up CommonSignInDialog as a fragment of the activity.
        like().tap()
        waitFor { screen.get().supportFragmentManager.fragments.any { it is CommonSignInDialog } }
        // Rotated while the prompt shows: it closes, as the user can tap like again.
        screen.recreate()
        // Runs the work that recreation posted to the paused looper before the new fragment
        // manager is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.get().supportFragmentManager.fragments.none { it is CommonSignInDialog })
    }

    @Test
    fun productOfAPostUnderAnSdkLaunchOpensTheTappedProductsLink() {
        // The launch type is set before the activity is built so that the screen reads SDK from
        // the start.
        session.inject(ConfigManager::class.java, "config_module").configModel.launchType = QPConstants.LaunchType.SDK
        val intent = Intent(session.app, VideoDetailActivity::class.java).putExtra("VIDEO_ID", "v-5")
        val activity = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
        val strip = activity.findViewById<RecyclerView>(R.id.plus_feed_shoppable_recycler_view)!!
        // The test waits for both products and for at least one laid-out row, because
        // getChildAt(0) needs a child view.
        waitFor { strip.adapter?.itemCount == 2 && strip.childCount > 0 }
        strip.getChildAt(0)!!.tap()
        // Tapping the first product starts an activity whose data is that product's link.
        // nextStartedActivity also removes the intent from the shadow's queue.
        assertEquals("https://example.invalid/shop/map", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun subFeedOfAProfileListsTheAuthorsPostsAndPlaysTheFirst() {
        // A bare FragmentActivity hosts the fragment. The Material theme is set before setup
        // because the fragment's Material widgets need a Material theme when they are inflated.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val subFeed = SubFeedFragment.newInstance("Profile", "u-ana")
        // commitNow attaches the fragment synchronously, so its binding exists on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, subFeed).commitNow()
        val list = subFeed.binding!!.recyclerView
        // The player pages live in the sub-feed's child fragment manager, not in the activity's.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 && playing(subFeed.childFragmentManager) != null }
        // The count is asserted only after a page is playing, so a list that is still filling up
        // cannot pass. The author u-ana has two posts.
        assertEquals(2, list.adapter!!.itemCount)
    }
}
