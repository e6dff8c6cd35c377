/*
 * Drives the vertical feed under Robolectric with a paused main looper and a BackendSession
 * serving posts and config. Each test hosts a fragment in a bare FragmentActivity, or opens home
 * after storing the backend's config, then waits with waitFor, which idles the main looper between
 * checks. The ad test installs InterstitialRequestShadow to record interstitial requests while the
 * pager is moved one page at a time. DataHolder.isVerticalPlayer is global, so the value read at
 * construction is restored after each test before the session is closed.
 */
package com.qp.feed

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.app.usecase.BackendSession
import com.facebook.drawee.backends.pipeline.Fresco
import com.qp.data.persistence.auth.TokenStorage
import com.qp.domain.entities.feed.VideoInfo
import com.qp.tap
import com.qp.type
import com.app.usecase.feed.config.ConfigUseCase
import com.qp.base.presentation.constants.DataHolder
import com.qp.data.persistence.user.ConfigStorage
import com.qp.di.homeModules
import com.qp.domain.ResultFromApi
import com.qp.feed.di.feedModule
import com.qp.home.HomeActivity
import com.qp.validation.di.userValidationModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.qp.feed.vertical.PlayerFragment
import com.qp.feed.vertical.VerticalFeedFragment
import com.qp.presentation.di.presentationUiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The vertical "For You" feed against the backend stand-in: the pager fills from the feed API and each page plays its video's media. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [FeedDisplayShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class VerticalFeedTest {

    private val session = BackendSession()

    init {
        loadKoinModules(feedModule + presentationUiModule)
        Fresco.initialize(session.app)
    }

    /**
     * Property initializers run in declaration order, so this is read after init and before the
     * test body changes the flag.
     */
    private val vertical = DataHolder.isVerticalPlayer

    @After
    fun close() {
        DataHolder.isVerticalPlayer = vertical
        session.close()
    }

    /**
     * Polls for up to 15 seconds, idling the main looper and sleeping 20 ms between checks, then
     * checks once more so a late success still passes.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    @Test
    fun forYouFeedShowsTheBackendVideosAndEachPagePlaysItsMedia() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val feed = VerticalFeedFragment()
        // commitNow attaches the fragment synchronously, so its view exists before the first wait.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, feed).commitNow()

        waitFor { (feed.forYouAdapter?.getItemSize() ?: 0) > 0 }
        val first: VideoInfo = feed.forYouAdapter!!.getCurrentItem(0)!!
        assertTrue(first.videoId.startsWith("v-"))
        // After the first page loads the adapter must still allow fetching a next page.
        assertTrue(feed.canLoadNext)
        // The swipe coach mark shows over the first page until it is tapped, which records it as done.
        val hand = feed.requireView().findViewById<android.view.View>(R.id.qp_feed_hand)!!
        (hand.parent as android.view.View).tap()
        // The dismissal is stored in TokenStorage, so the wait reads the flag from there.
        waitFor { session.inject(TokenStorage::class.java).isDoneSwipeCoachMark }
        // After dismissal the hand view is no longer in the hierarchy at all.
        assertNull(feed.requireView().findViewById<android.view.View>(R.id.qp_feed_hand))

        waitFor { activity.supportFragmentManager.fragments.any { it is PlayerFragment } || feed.childFragmentManager.fragments.any { it is PlayerFragment } }
        val page = feed.childFragmentManager.fragments.filterIsInstance<PlayerFragment>().first()
        assertEquals(first.videoId, page.videoInfo?.videoId)
        // The URI of the current media item must point at the session's server.
        val uri = page.player?.currentMediaItem?.localConfiguration?.uri
        assertNotNull(uri)
        assertTrue(uri.toString().startsWith(session.server.baseUrl()))
    }

    @Test
    fun commentSheetListsTheVideosCommentsAndPostsANewOne() {
        val signIn = com.app.usecase.callback<com.qp.domain.entities.signin.SignInResponse> {
            com.app.usecase.sign.signIn.UserAuthenticationInteractor().authenticateUser(
                com.qp.domain.entities.signin.SignInReq(password = "ana-pass-1", email = "ana@example.com", deviceId = "device-1", deviceType = "android"), it
            )
        }
        // A signed-in user is needed before the comment sheet is opened; the test stops here if
        // sign-in returned no result.
        assertNotNull(signIn.second)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Material bottom sheets need a MaterialComponents theme on the host activity.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        // The given count of 2 matches the two comments the wait below expects the sheet to load.
        val sheet = com.qp.feed.vertical.VerticalCommentBottomSheet.newInstance(VideoInfo(videoId = "v-1", commentCount = 2))
        sheet.showNow(activity.supportFragmentManager, "comments")

        waitFor { (sheet.adapter?.getTotalItem() ?: 0) == 2 }
        sheet.binding!!.edtComment.type("Nice steps")
        sheet.binding!!.imgPost.tap()
        waitFor { (sheet.adapter?.getTotalItem() ?: 0) == 3 }
        // The new comment is appended after the two loaded ones, at index 2, and the video's own
        // count rises from 2 to 3.
        assertEquals("Nice steps", sheet.adapter!!.getItemAt(2).description)
        assertEquals(3, sheet.videoInfo?.commentCount)
    }

    @Test
    @Config(instrumentedPackages = ["com.google.android.gms.ads.interstitial"], shadows = [InterstitialRequestShadow::class])
    fun swipingToTheConfiguredItemRequestsTheInterstitialAdAndTheFeedCarriesOn() {
        // The config as the SDK's validation stores it before home opens; the backend's names an interstitial after item 3.
        val config = runBlocking { session.inject(ConfigUseCase::class.java).execute("").first() }
        // Storing the fetched config first means home reads the backend's ad settings when it
        // opens.
        session.inject(ConfigStorage::class.java).configResponse = (config as ResultFromApi.Success).value.configResultData
        loadKoinModules(homeModules + userValidationModule)
        DataHolder.isVerticalPlayer = true
        // The shadow's list is static, so entries from earlier tests are cleared before home
        // opens.
        InterstitialRequestShadow.adIds.clear()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val navHost = home.supportFragmentManager.findFragmentById(com.qp.home.R.id.nav_host_fragment_activity_home)!!
        val feed = navHost.childFragmentManager.fragments.single() as VerticalFeedFragment
        // More than three items are needed so that index 3 exists for the last step.
        waitFor { (feed.forYouAdapter?.getItemSize() ?: 0) > 3 }
        feed.binding!!.qpFeedPager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        // Moving to index 1 must not request an ad yet.
        assertEquals(emptyList<String>(), InterstitialRequestShadow.adIds)
        feed.binding!!.qpFeedPager.setCurrentItem(2, false)
        waitFor { InterstitialRequestShadow.adIds.isNotEmpty() }
        // Index 2 must trigger exactly one request, with this ad unit id.
        assertEquals(listOf("feed-interstitial-1"), InterstitialRequestShadow.adIds)
        // The stand-in answers no fill; the next page still plays.
        val next = feed.forYouAdapter!!.getCurrentItem(3)!!.videoId
        feed.binding!!.qpFeedPager.setCurrentItem(3, false)
        // The page at index 3 must get a player for its own video after the ad request.
        waitFor { feed.childFragmentManager.fragments.any { it is PlayerFragment && it.videoInfo?.videoId == next && it.player != null } }
    }
}
