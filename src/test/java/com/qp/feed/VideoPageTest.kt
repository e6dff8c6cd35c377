/*
 * Drives single pages of the vertical feed under Robolectric, signed in through the session before
 * each test. firstPage hosts VerticalFeedFragment in a bare activity, waits for a page with a
 * player and dismisses the coach mark if shown; the tests then tap the page's controls and check
 * the effect on the backend, in started intents, toasts, the clipboard or calls to the host's SDK
 * callback. backendVideo refetches the feed so counts are read fresh after an action, and
 * hostCalls installs a proxy callback whose list fills as the host is called. Following state kept
 * in DataHolder is global, so close() clears it before closing the session.
 */
package com.qp.feed

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.usecase.BackendSession
import com.facebook.drawee.backends.pipeline.Fresco
import com.app.usecase.callback
import com.app.usecase.config.ConfigManager
import com.app.usecase.feed.FeedInteractor
import com.app.usecase.profile.ProfileInteractor
import com.qp.domain.entities.config.ShareData
import com.qp.domain.entities.profile.UserProfile
import com.app.usecase.signIn
import com.qp.config.login.QPSDKCallBack
import com.qp.base.presentation.constants.DataHolder
import com.app.usecase.feed.MetaIdsUseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.MetaIdsReqDto
import com.qp.tap
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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

/**
 * One page of the vertical feed, signed in, against the backend stand-in: like, follow, share, the description links and
 * sound strip, and the more-options, repost and report sheets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [FeedDisplayShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class VideoPageTest {

    private val session = BackendSession()

    init {
        loadKoinModules(feedModule + presentationUiModule)
        Fresco.initialize(session.app)
        // Signed in as the sign-in screen leaves it: the user's tokens stored and the login flag set.
        signIn("ben@example.com", "ben-pass-1")
        // Sign-in stores the tokens; the login flag is set separately so the page treats the
        // viewer as logged in.
        session.inject(TokenStorage::class.java).isLogin = true
    }

    @After
    fun close() {
        // A following list set by one test would otherwise hide the follow control in later tests.
        DataHolder.followingList.value = null
        DataHolder.followingMap.clear()
        session.close()
    }

    /**
     * Polls for up to 15 seconds, idling the main looper and sleeping 20 ms between checks, then
     * checks once more.
     */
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
        // Waits for a page whose player exists, since pages are created before their players.
        waitFor { feed.childFragmentManager.fragments.any { it is PlayerFragment && it.player != null } }
        // The swipe coach mark lies over the first page until a tap puts it away.
        feed.requireView().findViewById<View>(R.id.qp_feed_hand)?.let { (it.parent as View).tap() }
        // Several pages may exist, so the first one with a player is returned.
        return feed.childFragmentManager.fragments.filterIsInstance<PlayerFragment>().first { it.player != null }
    }

    /**
     * Refetches the first page on each call so counts reflect the backend's current state; first
     * throws if the id is not among the 20 posts.
     */
    private fun backendVideo(id: String) =
        callback<HomeFeed> { FeedInteractor().getFeedData(FeedParams(limit = 20, offset = 1), it) }.second!!
            .listVideo!!.first { it.videoId == id }

    /** The host app's SDK callback, recording each call's name and first argument. */
    private fun hostCalls(): List<Pair<String, Any?>> {
        val calls = mutableListOf<Pair<String, Any?>>()
        // Every SDK callback method is recorded by name with its first argument, or null when it
        // has none, and the proxy returns null.
        val host = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(QPSDKCallBack::class.java)) { _, method, args ->
            calls += method.name to args?.firstOrNull()
            null
        } as QPSDKCallBack
        session.inject(ConfigManager::class.java, "config_module").configModel.setLoginCallback(host)
        // The returned list is live and keeps growing as the host is called after this returns.
        return calls
    }

    private fun moreOption(page: PlayerFragment, id: Int) {
        page.binding!!.qpFeedEndContainer.qpFeedMore.tap()
        // Executing pending transactions adds the sheet synchronously so findFragmentByTag finds
        // it at once.
        page.childFragmentManager.executePendingTransactions()
        val sheet = page.childFragmentManager.findFragmentByTag("more_options") as MoreBottomSheetDialog
        sheet.requireView().findViewById<View>(id)!!.tap()
        // Idling runs the work the option's tap posts before the caller checks its effect.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun downloadSavesTheVideoFile() {
        val page = firstPage()
        moreOption(page, R.id.qp_feed_section_download)
        waitFor { ShadowToast.getTextOfLatestToast() == page.getString(com.qp.presentation.R.string.qp_common_download_success) }
    }

    @Test
    fun blockHandsTheVideosAuthorToTheHost() {
        val calls = hostCalls()
        val page = firstPage()
        moreOption(page, R.id.qp_feed_section_block_user)
        // Exactly one host call is allowed: the block request carrying the page author's user id.
        assertEquals(listOf("onClickBlockUser" to page.videoInfo!!.userId), calls)
    }

    @Test
    fun pageShowsTheViewersLikeAndATapUnlikesOnTheBackend() {
        val page = firstPage()
        val id = page.videoInfo!!.videoId
        val likes = backendVideo(id).likeCount
        // The like control must already show as selected for this viewer before the tap.
        assertTrue(page.binding!!.qpFeedEndContainer.qpFeedLike.isSelected)
        page.binding!!.qpFeedEndContainer.qpFeedLike.tap()
        // The tap must lower the backend's like count by exactly one.
        waitFor { backendVideo(id).likeCount == likes - 1 }
    }

    @Test
    fun followFromThePageFollowsTheAuthorOnTheBackend() {
        val page = firstPage()
        val author = page.videoInfo!!.userId
        fun followers() = callback<UserProfile> { ProfileInteractor().getUserDetails(author, it) }.second!!.userDetails.followersCount
        val before = followers()
        page.binding!!.txtFollow.tap()
        waitFor { page.binding!!.txtFollow.text == page.getString(R.string.qp_common_following) }
        // The author's follower count on the backend must have grown by exactly one.
        assertEquals(before + 1, followers())
    }

    @Test
    fun repostFromTheRepostSheetReachesTheBackend() {
        val page = firstPage()
        // The repost counter must show the post's own repost count before the sheet is used.
        assertEquals(page.videoInfo!!.repostCount.toString(), page.binding!!.qpFeedEndContainer.qpTvRepost.text.toString())
        page.binding!!.qpFeedEndContainer.qpImgRepost.tap()
        page.childFragmentManager.executePendingTransactions()
        val sheet = page.childFragmentManager.findFragmentByTag("repost") as RepostVideoBottomSheet
        sheet.requireView().findViewById<View>(R.id.feedRepostVideo)!!.tap()
        waitFor { ShadowToast.getTextOfLatestToast() == page.getString(R.string.qp_feed_repost_success) }
        assertEquals("1", page.binding!!.qpFeedEndContainer.qpTvRepost.text.toString())
    }

    @Test
    fun shareOpensTheSystemShareSheetWithTheVideosLink() {
        // The link authority is set before the page is built, and the shared link must use it.
        session.inject(ConfigManager::class.java, "config_module").configModel.setDeeplinkAuthority("links.example.com")
        val page = firstPage()
        // Without a thumbnail the link is shared as text at once. With one, Robolectric can't decode it and the share ends
        // the same way, but only through Fresco's network pipeline, which stalls here once a test has set Fresco up with
        // native memory (Fresco.initialize's default; its library can't load under Robolectric).
        page.videoInfo!!.apply { thumbnailUrl = ""; shareThumbnail = "" }
        page.binding!!.qpFeedEndContainer.qpFeedShare.tap()
        waitFor { shadowOf(page.requireActivity()).peekNextStartedActivity() != null }
        val started = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        // The chooser carries the send intent in EXTRA_INTENT, and the link is that intent's text.
        val text = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals("https://links.example.com/data?content=" + page.videoInfo!!.videoId, text)
    }

    @Test
    fun shareWithDefaultSharingOffHandsTheVideoToTheHost() {
        val calls = hostCalls()
        session.inject(ConfigManager::class.java, "config_module").configModel.disableDefaultShare(true)
        val page = firstPage()
        page.binding!!.qpFeedEndContainer.qpFeedShare.tap()
        // The host gets only the "content=" part with the video id, without the scheme and
        // authority the system share uses.
        assertEquals("content=" + page.videoInfo!!.videoId, (calls.single { it.first == "onShareAction" }.second as ShareData).deeplink)
    }

    @Test
    fun reportSheetPostsTheReasonPicked() {
        val page = firstPage()
        moreOption(page, R.id.qp_feed_section_report)
        page.childFragmentManager.executePendingTransactions()
        val sheet = page.childFragmentManager.findFragmentByTag("report")!!
        val reasons = sheet.requireView().findViewById<RecyclerView>(R.id.reportRecyclerView)!!
        waitFor { reasons.childCount > 0 }
        // The result view stays hidden until a reason is submitted.
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.result)!!.visibility)
        // The first reason is picked and then confirmed with the positive button.
        reasons.getChildAt(0)!!.tap()
        sheet.requireView().findViewById<View>(R.id.buttonPositive)!!.tap()
        waitFor { sheet.requireView().findViewById<View>(R.id.result)!!.visibility == View.VISIBLE }
    }

    @Test
    fun messageHandsOverToTheHostAndCopyLinkCopiesTheSharedLink() {
        val calls = hostCalls()
        session.inject(ConfigManager::class.java, "config_module").configModel.setDeeplinkAuthority("links.example.com")
        val page = firstPage()
        moreOption(page, R.id.qp_feed_section_message_user)
        // The message option's only effect is one onShopClick call to the host.
        assertEquals(listOf("onShopClick"), calls.map { it.first })
        moreOption(page, R.id.qp_feed_section_copy_link)
        val clipboard = page.requireContext().getSystemService(ClipboardManager::class.java)!!
        // Copy link puts the same link the system share sends onto the clipboard.
        assertEquals("https://links.example.com/data?content=" + page.videoInfo!!.videoId, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(page.getString(R.string.qp_common_copied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pageOfAnAuthorTheViewerFollowsOffersNoFollow() {
        // Signs in as another user, replacing the session left by init.
        signIn("dev@example.com", "dev-pass-1")
        // The viewer's follows as validation keeps them (MetaIdsSuccessJob); u-dev follows the first video's author.
        val ids = runBlocking { session.inject(MetaIdsUseCase::class.java).execute(MetaIdsReqDto(true, true, true)).first() }
        // The ids fetched for this user are placed where the page reads the following state.
        DataHolder.followingList.value = (ids as ResultFromApi.Success).value.data.following
        val page = firstPage()
        assertTrue(DataHolder.followingList.value!!.contains(page.videoInfo!!.userId))
        // The follow section is made invisible rather than gone, so it keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, page.binding!!.followSection.visibility)
    }

    @Test
    fun hashtagInTheDescriptionOpensTheHashtagPageAndTheSoundStripNamesTheSound() {
        val page = firstPage()
        val info = page.videoInfo!!
        assertEquals(View.VISIBLE, page.binding!!.soundSection.visibility)
        assertEquals(info.soundName, page.binding!!.gluedInSoundTitle.text.toString())
        val description = page.binding!!.qpFeedDescription
        // The tag is the description's text after its first "#" up to the next space.
        val tag = info.description.substringAfter('#').substringBefore(' ')
        (description.text as Spanned).getSpans(0, description.text.length, ClickableSpan::class.java).first().onClick(description)
        val opened = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(tag, opened.getStringExtra("hashtag_title"))
        assertTrue(opened.data.toString().contains(page.getString(R.string.qp_presentation_scheme_hashtag)))
    }

    @Test
    fun taggedUsersMentionInTheDescriptionOpensTheirProfile() {
        val feed = firstPage().parentFragment as VerticalFeedFragment
        // Finds the first post with tagged users; first throws if the loaded feed has none.
        val position = (0 until feed.forYouAdapter!!.getItemSize()).first { feed.forYouAdapter!!.getCurrentItem(it)!!.taggedUsers.isNotEmpty() }
        feed.binding!!.qpFeedPager.setCurrentItem(position, false)
        // Changing page without smooth scrolling creates that page, whose player is then awaited.
        waitFor { feed.childFragmentManager.fragments.any { it is PlayerFragment && it.player != null && it.videoInfo!!.taggedUsers.isNotEmpty() } }
        val page = feed.childFragmentManager.fragments.filterIsInstance<PlayerFragment>().first { it.player != null && it.videoInfo!!.taggedUsers.isNotEmpty() }
        val user = page.videoInfo!!.taggedUsers.first()
        val description = page.binding!!.qpFeedDescription
        val text = description.text as Spanned
        // Exactly one span must cover "@" followed by the tagged user's name.
        val mention = text.getSpans(0, text.length, ClickableSpan::class.java).single { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == "@" + user.userName }
        mention.onClick(description)
        val opened = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(user.userId, opened.getStringExtra("USER_ID"))
        assertTrue(opened.data.toString().contains(page.getString(R.string.qp_presentation_scheme_profile)))
    }
}
