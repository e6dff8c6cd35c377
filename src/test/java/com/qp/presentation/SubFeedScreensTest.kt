/*
 * Tests SubFeedFragment and CommentActivity, each hosted in a bare FragmentActivity, against a
 * BackendSession. init loads the feed and presentation Koin modules, initializes Fresco, signs in,
 * and stores the fetched platform config before any fragment is built. subFeed() adds a profile
 * sub-feed and waits for its first rows. openComments() taps the first row's comment button and
 * builds the started CommentActivity from that intent. Results are read on screen and also
 * straight from the backend over HTTP using the stored access token. With the looper PAUSED,
 * waitFor drives the main looper in a polling loop until the condition holds or 15 seconds pass.
 */
package com.qp.presentation

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.usecase.BackendSession
import com.app.usecase.callback
import com.app.usecase.config.ConfigManager
import com.app.usecase.creator.CreatorInteractor
import com.app.usecase.feed.config.ConfigUseCase
import com.app.usecase.signIn
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.gms.ads.AdView
import com.qp.data.persistence.auth.TokenStorage
import com.qp.data.persistence.user.ConfigStorage
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.upload.UploadVideo
import com.qp.domain.entities.creator.upload.UploadVideoParams
import com.qp.domain.entities.feed.ContentUrlPram
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.config.BannerAds
import com.qp.domain.entities.feed.config.PlatformConfigurations
import com.qp.domain.entities.config.ShareData
import com.qp.config.login.QPSDKCallBack
import com.qp.base.presentation.constants.DataHolder
import com.qp.feed.di.feedModule
import com.qp.tap
import com.qp.presentation.activities.CommentActivity
import com.qp.presentation.databinding.FeedVideoItemBinding
import com.qp.presentation.di.presentationUiModule
import com.qp.presentation.dialog.CommonDialogVerticalButton
import com.qp.presentation.emum.ViewType
import com.qp.presentation.player.square.ImageFragment
import com.qp.presentation.player.square.PlayerSquareFragment
import com.qp.presentation.player.square.SubFeedFragment
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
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
import org.robolectric.annotation.LooperMode

/** A profile's square sub-feed, signed in as ana (posts v-1, v-2), and the comment screen its posts open. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [SubFeedDisplayShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class SubFeedScreensTest {

    /**
     * A new session for each test, since JUnit makes a new instance per test method.
     */
    private val session = BackendSession()

    init {
        // The + joins both module lists so they load in one call.
        loadKoinModules(feedModule + presentationUiModule)
        // Fresco must be initialized before any SimpleDraweeView is inflated, so this comes before
        // the first screen.
        Fresco.initialize(session.app)
        signIn()
        // runBlocking waits on the use case's flow, and first() takes its first emission and
        // cancels the rest.
        val config = runBlocking { session.inject(ConfigUseCase::class.java).execute("").first() }
        // The cast fails setup if the config call returned anything but Success.
        session.inject(ConfigStorage::class.java).configResponse = (config as ResultFromApi.Success).value.configResultData
        session.inject(ConfigManager::class.java, "config_module").configModel.appContext = session.app
    }

    @After
    fun close() = session.close()

    private fun waitFor(condition: () -> Boolean) {
        // Each pass idles the paused main looper and sleeps 20 ms. Without idle time that is at
        // most about 750 passes in 15 s.
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The check after the loop is the one that fails, so a condition that turns true on the
        // last pass still passes.
        assertTrue("timed out", condition())
    }

    /** The row as the screen lays it out, after the next frames. */
    private fun RecyclerView.row(position: Int): View {
        // Advancing the paused clock by 100 ms lets posted layout and animation frames run. The !!
        // fails if that position has no laid-out holder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun subFeed(): Pair<FragmentActivity, SubFeedFragment> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup() so the Material views the fragment inflates get a
        // MaterialComponents theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val subFeed = SubFeedFragment.newInstance("Profile", "u-ana")
        // commitNow runs the transaction at once, so the fragment's binding exists before the wait
        // below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, subFeed).commitNow()
        // A null adapter counts as zero rows, so the wait covers the adapter not yet being set.
        waitFor { (subFeed.binding!!.recyclerView.adapter?.itemCount ?: 0) > 0 }
        return activity to subFeed
    }

    /** Taps the comment button of the sub-feed's first post; returns the comment screen it starts, and the sub-feed's screen. */
    private fun openComments(): Triple<CommentActivity, FragmentActivity, Intent> {
        val (host, subFeed) = subFeed()
        subFeed.binding!!.recyclerView.row(0).findViewById<View>(R.id.img_comment)!!.tap()
        // The comment screen is started for a result, which the first test later delivers back to
        // the host with receiveResult.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(CommentActivity::class.java.name, started.intent.component!!.className)
        // Robolectric only records the start, so the recorded intent is replayed into a
        // CommentActivity built here.
        val controller = Robolectric.buildActivity(CommentActivity::class.java, started.intent)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val comments = controller.setup().get()
        // The first post's comment list is expected to hold exactly two comments.
        waitFor { (comments.commentAdapter?.itemCount ?: 0) == 2 }
        // The next-page request of the list's first layout is answered before any tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // isLoading turning false marks that the first layout's next-page request has been
        // answered.
        waitFor { !comments.isLoading }
        return Triple(comments, host, started.intent)
    }

    /** What the backend answers ana on a path. */
    private fun backend(path: String): String {
        // Reading the raw JSON over HttpURLConnection bypasses the SDK, so checks see the server's
        // state and not the screen's. inputStream throws on an error status.
        val connection = URL(session.server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer " + session.inject(TokenStorage::class.java).userAccessToken)
        return connection.inputStream.bufferedReader().readText()
    }

    /**
     * The first post's details, as the server holds them.
     */
    private fun backendVideo() = backend("v1/creator/video/details?videoId=v-1")

    @Test
    fun aPostsCommentButtonOpensTheCommentScreenWhoseLikeMuteAndShareWork() {
        // A host that turns the SDK's share sheet off gets the share.
        val shared = ArrayList<ShareData>()
        session.inject(ConfigManager::class.java, "config_module").configModel.apply {
            disableDefaultShare(true)
            // The proxy records the ShareData of each onShareAction call and returns null for
            // every method.
            setLoginCallback(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(QPSDKCallBack::class.java)) { _, method, args ->
                if (method.name == "onShareAction") shared += args[0] as ShareData
                null
            } as QPSDKCallBack)
        }
        // The shared mute flag is on when the comment screen opens.
        DataHolder.isMuteLiveData.value = true
        val (comments, host, request) = openComments()
        val screen = comments.binding!!

        screen.qpFeedLike.tap()
        // The like counts only once the server's details for the post report isLike true.
        waitFor { backendVideo().contains("\"isLike\":true") }

        // The screen starts muted, so the first tap turns the sound on for the media pages too.
        screen.qpFeedMute.tap()
        assertEquals(false, DataHolder.isMuteLiveData.value)

        screen.qpFeedShare.tap()
        // A shareCount of 1 shows the share still reached the backend while the sheet was off. The
        // assertion below checks that the host received the post's title.
        waitFor { backendVideo().contains("\"shareCount\":1") }
        assertEquals("Salsa basics", shared.single().title)

        // Back ends the comment screen with a result. The comment screen's shadow holds it, and
        // receiveResult hands it to the host for the original request.
        comments.onBackPressed()
        val result = shadowOf(comments)
        shadowOf(host).receiveResult(request, result.resultCode, result.resultIntent)
        // The sub-feed's post takes the like back.
        val row = host.supportFragmentManager.fragments.filterIsInstance<SubFeedFragment>().single().binding!!.recyclerView.row(0)
        // The row is read after the result arrives, so the count shown reflects the like made on
        // the comment screen.
        assertEquals("3", DataBindingUtil.getBinding<FeedVideoItemBinding>(row)!!.txtLikeCount.text.toString())
    }

    @Test
    fun blocksACommentsAuthorAfterConfirming() {
        val (comments, _, _) = openComments()
        // Row 1 is ben's comment.
        comments.binding!!.commentRecyclerView.row(1).findViewById<View>(R.id.qp_feed_img_more)!!.tap()
        // Idling lets the popup from the more button appear before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // latestPopupWindow is the most recent popup shown in the application, here the comment's
        // menu.
        shadowOf(session.app).latestPopupWindow!!.contentView.findViewById<View>(R.id.qp_feed_block_user)!!.tap()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one confirmation dialog is attached.
        val confirm = comments.supportFragmentManager.fragments.filterIsInstance<CommonDialogVerticalButton>().single()
        assertEquals("Block ben?", confirm.requireView().findViewById<TextView>(R.id.textViewBtmSheetTitle)!!.text.toString())
        confirm.requireView().findViewById<View>(R.id.buttonPositive)!!.tap()
        // A second of clock time lets the confirmed block run its posted work and request.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        // The block is checked in two places: the server's blocked list and the local
        // BlockedUserStorage.
        waitFor { backend("v1/user/blocked/list").contains("u-ben") }
        waitFor { session.inject(com.qp.data.persistence.blocked_user.BlockedUserStorage::class.java).blockedUserIds.contains("u-ben") }
    }

    /** The creator's post: an image page, then a video page. */
    private fun postAnImageAndAVideo() {
        val media = session.server.baseUrl() + "media/"
        // The post has two content entries in order, an image and then a video, both served from
        // the test server's media path.
        val post = UploadVideoParams(
            title = "Market day", description = "Stalls", categoryId = "cat-food", categoryName = "Food",
            contentType = "multi", visibility = "public", s3Url = media + "clip-red.mp4",
            contentUrl = mutableListOf(ContentUrlPram("image", listOf(media + "thumb-v-1.png")), ContentUrlPram("video", listOf(media + "clip-red.mp4")))
        )
        // callback adapts the callback-style upload. The test goes on only if the pair's first
        // value is null.
        assertEquals(null, callback<UploadVideo> { CreatorInteractor().uploadContentMetaData(post, it) }.first)
    }

    @Test
    fun aPostWithAnImageAndAVideoPagesThroughBoth() {
        postAnImageAndAVideo()
        val (_, subFeed) = subFeed()
        // Three rows: the profile's two posts and the one just uploaded. Row 0 is the new post,
        // since its pager must hold two pages.
        waitFor { subFeed.binding!!.recyclerView.adapter!!.itemCount == 3 }
        val pager = subFeed.binding!!.recyclerView.row(0).findViewById<ViewPager2>(R.id.plus_feed_viewpager)!!
        assertEquals(2, pager.adapter!!.itemCount)
        // The pager's pages are children of the sub-feed's child fragment manager. Only one whose
        // view exists counts.
        waitFor { subFeed.childFragmentManager.fragments.any { it is ImageFragment && it.view != null } }
        val image = subFeed.childFragmentManager.fragments.filterIsInstance<ImageFragment>().first()
        // A controller on the drawee shows that an image request was attached.
        assertTrue(image.requireView().findViewById<SimpleDraweeView>(R.id.plus_feed_image)!!.hasController())

        // Moving to page 1, the video page, must start its player, so playWhenReady becomes true.
        pager.currentItem = 1
        waitFor {
            subFeed.childFragmentManager.fragments.filterIsInstance<PlayerSquareFragment>().any {
                it.view?.findViewById<StyledPlayerView>(R.id.qp_feed_exo_player)?.player?.playWhenReady == true
            }
        }
    }

    @Test
    fun theCommentScreensImagePageOutlivesRecreation() {
        postAnImageAndAVideo()
        val (host, subFeed) = subFeed()
        waitFor { subFeed.binding!!.recyclerView.adapter!!.itemCount == 3 }
        subFeed.binding!!.recyclerView.row(0).findViewById<View>(R.id.img_comment)!!.tap()
        val screen = Robolectric.buildActivity(CommentActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent)
        screen.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        screen.setup()
        // Only fragments whose view has been created count, so one restored without a view does
        // not end the wait.
        fun image() = screen.get().supportFragmentManager.fragments.filterIsInstance<ImageFragment>().firstOrNull { it.view != null }
        waitFor { image() != null }
        // A rotation rebuilds the screen; the pager's image page keeps its picture.
        screen.recreate()
        // The wait is repeated because recreation builds new fragment instances.
        waitFor { image() != null }
        assertTrue(image()!!.requireView().findViewById<SimpleDraweeView>(R.id.plus_feed_image)!!.hasController())
    }

    /** How many listeners a post's pager calls on a swipe of its pages. */
    private fun ViewPager2.pageListeners(): Int {
        // Reflection reads ViewPager2's private composite of registered page-change callbacks and
        // then the size of its inner list. It depends on those library field names.
        val all = ViewPager2::class.java.getDeclaredField("mExternalPageChangeCallbacks").apply { isAccessible = true }.get(this)
        return (all.javaClass.getDeclaredField("mCallbacks").apply { isAccessible = true }.get(all) as List<*>).size
    }

    @Test
    fun aRowBoundAgainForTheNextPostSwipesOnlyThatPostsPages() {
        val (_, subFeed) = subFeed()
        val list = subFeed.binding!!.recyclerView
        val first = list.row(0).findViewById<ViewPager2>(R.id.plus_feed_viewpager)!!.pageListeners()
        // The next post takes a row set aside earlier, bound again for it.
        list.scrollBy(0, list.row(0).height)
        // Equal counts show that rebinding the recycled row for the next post leaves only one set
        // of listeners, not the earlier post's as well.
        assertEquals(first, list.row(1).findViewById<ViewPager2>(R.id.plus_feed_viewpager)!!.pageListeners())
    }

    @Test
    fun onlyThePostOnScreenPlays() {
        val (_, subFeed) = subFeed()
        // A second of clock time lets the likes answer arrive and the rows rebind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The likes answer rebinds the rows; a row set aside, out of the window, is paused.
        val playing = subFeed.childFragmentManager.fragments.filterIsInstance<PlayerSquareFragment>()
            .filter { it.view?.findViewById<StyledPlayerView>(R.id.qp_feed_exo_player)?.player?.playWhenReady == true }
        // listOf(true) requires exactly one playing player whose view is shown. A second playing
        // fragment would lengthen the list, and one playing off screen would add a false.
        assertEquals(listOf(true), playing.map { it.requireView().isShown })
    }

    @Test
    fun aBannerSlotLoadsTheConfiguredHomeAdUnit() {
        session.inject(ConfigStorage::class.java).apply {
            // Data-class copies replace only the banner's home ad unit and keep every other
            // fetched config field.
            configResponse = configResponse!!.run {
                copy(adsData = adsData.copy(admob = adsData.admob.copy(bannerAds = BannerAds(home = PlatformConfigurations(adId = "home-banner-1")))))
            }
        }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        // The sub-feed is given a one-item list whose only item has the banner view type, so row 0
        // is the ad slot.
        val subFeed = SubFeedFragment.newInstance(arrayListOf(VideoInfo(viewType = ViewType.BannerAddType.value)), 0, false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, subFeed).commitNow()
        val banner = subFeed.binding!!.recyclerView.row(0).findViewById<AdView>(R.id.qp_discover_ad_view)!!
        // The ad unit is set after binding, so it is waited for.
        waitFor { banner.adUnitId == "home-banner-1" }
    }
}
