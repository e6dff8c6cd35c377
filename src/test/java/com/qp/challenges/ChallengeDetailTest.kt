/*
 * UI tests for ChallengesDetailActivity opened from a challenge link, run on the session,
 * openLink, nextStarted and waitFor of BackendScreenTest. The main looper is paused, so screens
 * advance only while waitFor or a tap idles it. hostShares turns the SDK's own share off and
 * installs a proxy callback that records every ShareData it gets. The first test checks the header
 * and video grid, that share hands the link to the host, that join opens the creator with the
 * hashtag, and that a grid video opens its timeline. The second shares from the more menu of the
 * collapsed toolbar and checks the menu is gone after the screen is recreated. The third gives the
 * challenge banner an ad unit in the stored configuration and waits for the AdView to carry it.
 */
package com.qp.challenges

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.usecase.config.ConfigManager
import com.app.usecase.signIn
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.qp.challenges.ui.ChallengesBottomDialog
import com.qp.challenges.ui.ChallengesDetailActivity
import com.qp.config.login.QPSDKCallBack
import com.qp.creator.ui.CreatorActivity
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.discover.BackendScreenTest
import com.qp.domain.entities.config.ShareData
import com.qp.domain.entities.feed.config.BannerAds
import com.qp.domain.entities.feed.config.PlatformConfigurations
import com.qp.home.HomeActivity
import com.qp.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.lang.reflect.Proxy

/** Challenge detail opened by a challenge link: header and videos from the backend stand-in, its share, and join. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class ChallengeDetailTest : BackendScreenTest() {

    /** A host that shares itself: what it is asked to share. */
    private fun hostShares() = mutableListOf<ShareData>().also { shared ->
        session.inject(ConfigManager::class.java, "config_module").configModel.apply {
            // With the default share off, a share tap is expected to reach onShareAction of the
            // callback set next.
            disableDefaultShare(true)
            // Every method of the proxy returns null; only onShareAction adds its first argument
            // to the list the caller holds.
            setLoginCallback(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(QPSDKCallBack::class.java)) { _, method, args ->
                if (method.name == "onShareAction") shared += args[0] as ShareData
                null
            } as QPSDKCallBack)
        }
    }

    @Test
    fun challengeLinkShowsTheChallengeItsShareGoesToTheHostAndJoinOpensTheCreator() {
        // Join is expected to open the creator, which needs a signed-in user.
        signIn()
        val shared = hostShares()

        // The query of this link, challenge=h-spin, is what every share below must hand over.
        val activity = openLink("https://$LINK_AUTHORITY/data?challenge=h-spin")
        assertEquals(ChallengesDetailActivity::class.java, activity.javaClass)
        val videos = activity.findViewById<RecyclerView>(R.id.qp_challenges_details_video_thumb_recycler_view)!!
        // The video list arrives from the backend after the screen opens, so its item count is
        // polled.
        waitFor { (videos.adapter?.itemCount ?: 0) > 0 }
        // The header's title is filled once the challenge loads; it is expected to contain
        // "spinchallenge".
        waitFor { activity.findViewById<TextView>(R.id.qp_challenges_details_title)?.text?.contains("spinchallenge") == true }

        activity.findViewById<View>(R.id.qp_challenges_details_share_challenge)!!.tap()
        // single() also shows the tap produced exactly one share.
        assertEquals("challenge=h-spin", shared.single().deeplink)

        // A signed-in creator (the validation marks creators; every account of the stand-in is one).
        session.inject(UserStorage::class.java).inviteOnlyCreation = true
        activity.findViewById<View>(R.id.qp_challenges_details_join_btn)!!.tap()
        // nextStarted yields the intent the join tap started.
        val join = nextStarted()
        // The intent is resolved through the package manager, so the check holds for an implicit
        // intent too.
        assertEquals(CreatorActivity::class.java.name, session.app.packageManager.resolveActivity(join, 0)!!.activityInfo.name)
        // The creator receives the hashtag with a leading "#".
        assertEquals("#spinchallenge", join.getStringExtra("hashtag_title"))

        // A video of the grid opens the timeline of this challenge.
        videos.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        // The video tap starts a screen with the challenge's ID "h-spin".
        assertEquals("h-spin", nextStarted().getStringExtra("hashtag_id"))
    }

    @Test
    fun moreMenuSharesTheChallengeAndClosesWhenTheScreenIsRecreated() {
        val shared = hostShares()
        // HomeActivity gets the link as its deeplink extra; the intent it starts for the detail
        // screen builds the screen on the next line.
        Robolectric.buildActivity(HomeActivity::class.java, Intent().putExtra("deeplink", "https://$LINK_AUTHORITY/data?challenge=h-spin")).setup()
        val screen = Robolectric.buildActivity(ChallengesDetailActivity::class.java, nextStarted()).setup()
        // The bottom sheets sit in the child fragment managers of the screen's fragments, not in
        // the activity's own manager.
        fun sheets() = screen.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ChallengesBottomDialog>()
        fun more() {
            // The header scrolled away: the collapsed toolbar with its more button shows.
            screen.get().findViewById<AppBarLayout>(R.id.qp_challenge_detail_app_bar_layout)!!.setExpanded(false, false)
            // The more button only shows once the toolbar has collapsed, so it is awaited before
            // the tap, whose checks would fail on a hidden view.
            screen.get().findViewById<View>(R.id.qp_challenges_details_toolbar_more)!!.apply { waitFor { isShown } }.tap()
            // A sheet counts as open once its view exists.
            waitFor { sheets().singleOrNull()?.view != null }
        }
        more()
        sheets().single().requireView().findViewById<View>(R.id.qp_challenges_tv_share)!!.tap()
        assertEquals("challenge=h-spin", shared.single().deeplink)
        // Rotated while the menu shows: it closes, as the user can open it again.
        more()
        // recreate destroys the activity and builds a new one, as a rotation would.
        screen.recreate()
        // Waits until the new instance has its fragments back, so the check below sees the
        // restored state, not a moment with no fragments at all.
        waitFor { screen.get().supportFragmentManager.fragments.isNotEmpty() }
        assertTrue(sheets().isEmpty())
    }

    @Test
    fun aConfiguredChallengeBannerLoadsItsAdUnit() {
        // The stored configuration is edited before the screen opens, so the screen reads the
        // changed one.
        session.inject(ConfigStorage::class.java).apply {
            // Nested data-class copies change only the challenge banner's ad unit and keep the
            // rest of the response; configResponse must already be stored.
            configResponse = configResponse!!.run {
                copy(adsData = adsData.copy(admob = adsData.admob.copy(bannerAds = BannerAds(challenge = PlatformConfigurations(adId = "challenge-banner-1")))))
            }
        }
        val activity = openLink("https://$LINK_AUTHORITY/data?challenge=h-spin")
        // The AdView carrying the configured ad unit ID shows the setting reached the banner.
        waitFor { activity.findViewById<AdView>(R.id.challengeAdView)?.adUnitId == "challenge-banner-1" }
    }
}
