/*
 * Drives the discover screens under Robolectric with a paused main looper, so every asynchronous
 * load is awaited through waitFor before any assertion. discoverTab reaches the discover fragment
 * through home's redirection destination and waits for its rail list to fill. The search tests
 * type into the box, tap search, and then find the SearchResultFragment among the discover
 * fragment's children, reading each result tab's list by the pager's fragment tag. railRow scrolls
 * the rail list one position at a time until a row's title matches, which makes rails below the
 * first screen reachable. The profile-adapter and widget tests build their views directly in a
 * host activity.
 */
package com.qp.discover

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.facebook.drawee.backends.pipeline.Fresco
import com.qp.discover.activity.ChallengesSeeActivity
import com.qp.discover.activity.HashtagSeeActivity
import com.qp.discover.adapter.ProfileAdapter
import com.qp.discover.fragment.AllResultFragment
import com.qp.discover.fragment.DiscoverFragment
import com.qp.discover.fragment.SearchResultFragment
import com.qp.discover.interfaces.QPWidgetLoadListener
import com.qp.discover.ui.QPWidget
import com.qp.domain.entities.discover.RailItem
import com.qp.domain.entities.feed.UserInfo
import com.qp.example.HostExample
import com.qp.feed.vertical.TimelineVerticalActivity
import com.qp.presentation.discover.R
import com.qp.sound.ui.SoundActivity
import com.qp.tap
import com.qp.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The discover tab opened by home's discover link: rails and their paging, search, see-all; and the host-embeddable widget. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class DiscoverTest : BackendScreenTest() {

    /**
     * Rails arrive asynchronously after the fragment's view exists, so the helper waits for at
     * least one row; callers destructure the pair and keep only the part they use.
     */
    private fun discoverTab(): Pair<DiscoverFragment, RecyclerView> {
        val discover = homeDestination("rewards_discover_redirection", DiscoverFragment::class.java)
        val rails = discover.requireView().findViewById<RecyclerView>(R.id.qp_discover_widget_recyclerView)!!
        waitFor { (rails.adapter?.itemCount ?: 0) > 0 }
        return discover to rails
    }

    @Test
    fun discoverTabShowsTheCuratedRailsAndLoadsMoreOnScroll() {
        val (_, rails) = discoverTab()
        // The seed has twelve discover rails; a page holds ten.
        assertEquals(10, rails.adapter!!.itemCount)
        // The test depends on reaching the last loaded row to fetch the next page; the wait then
        // expects the two remaining rails, 10 + 2 = 12.
        rails.scrollToPosition(9)
        waitFor { rails.adapter!!.itemCount == 12 }
    }

    @Test
    fun typingSuggestsAndSearchingOpensTheResultTabs() {
        val (discover, _) = discoverTab()
        val box = discover.binding!!.qpDiscoverSearchText
        box.type("ch")
        // Both conditions are required: suggestions loaded into the box's adapter and the
        // drop-down actually shown.
        waitFor { (box.adapter?.count ?: 0) > 0 && box.isPopupShowing }
        discover.binding!!.qpDiscoverSearch.tap()
        val results = searchResults(discover)
        val pager = results.requireView().findViewById<ViewPager2>(R.id.qp_discover_view_pager)!!
        // profiles, videos, sounds, hashtags, challenges: each finds something for "ch".
        for (tab in 0..4) {
            // Switching without smooth scrolling creates the page at once; the wait then polls
            // that tab's list until it has rows.
            pager.setCurrentItem(tab, false)
            // Elvis binds tighter than >, so a page fragment, view or list that does not exist yet
            // counts as zero rows instead of failing.
            waitFor { tabList(results, tab)?.adapter?.itemCount ?: 0 > 0 }
        }
        // The overview of all results: its hashtags' "see all" turns to the hashtags tab.
        pager.setCurrentItem(5, false)
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
        // default is its position; the wait goes through the overview's hashtag section because
        // its "see all" is what gets tapped next.
        waitFor { (results.childFragmentManager.findFragmentByTag("f5") as? AllResultFragment)?.view?.findViewById<RecyclerView>(R.id.qp_discover_hashtag_recycler_View)?.adapter?.itemCount ?: 0 > 0 }
        (results.childFragmentManager.findFragmentByTag("f5") as AllResultFragment).binding!!.qpDiscoverHashtagSeeMore.tap()
        // Index 3 is the hashtags tab in the order listed above, so the tap must have moved the
        // pager there.
        assertEquals(3, pager.currentItem)
        // A found sound opens the sound screen.
        pager.setCurrentItem(2, false)
        // A view holder at position 0 exists only once the sounds list has bound and laid out a
        // row, which the tap below needs.
        waitFor { tabList(results, 2)?.findViewHolderForAdapterPosition(0) != null }
        tabList(results, 2)!!.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        assertEquals(SoundActivity::class.java, openNextStarted().javaClass)
    }

    /**
     * single() fails if two result fragments are present at once, so a caller running a new search
     * must first wait for the old one to leave.
     */
    private fun searchResults(discover: DiscoverFragment): SearchResultFragment {
        waitFor { discover.childFragmentManager.fragments.any { it is SearchResultFragment && it.view != null } }
        return discover.childFragmentManager.fragments.single { it is SearchResultFragment } as SearchResultFragment
    }

    /**
     * Returns null until the page fragment and its view exist, which lets the waits poll it
     * safely.
     */
    private fun tabList(results: SearchResultFragment, tab: Int) =
        results.childFragmentManager.findFragmentByTag("f$tab")?.view?.findViewById<RecyclerView>(R.id.qp_discover_recyclerView)

    @Test
    fun aSecondSearchShowsItsOwnResults() {
        val (discover, _) = discoverTab()
        val box = discover.binding!!.qpDiscoverSearchText
        box.type("chloe")
        discover.binding!!.qpDiscoverSearch.tap()
        val first = searchResults(discover)
        waitFor { tabList(first, 0)?.adapter?.itemCount ?: 0 > 0 }
        box.type("ben")
        discover.binding!!.qpDiscoverSearch.tap()
        // Waiting by identity for the first results fragment to go keeps searchResults from seeing
        // two fragments or returning the old one.
        waitFor { discover.childFragmentManager.fragments.none { it === first } }
        val second = searchResults(discover)
        waitFor { tabList(second, 0)?.findViewHolderForAdapterPosition(0) != null }
        // Tab 0 holds profiles, so its holder casts to the profile row type, whose binding exposes
        // the name field.
        val row = tabList(second, 0)!!.findViewHolderForAdapterPosition(0) as ProfileAdapter.ProfileRailViewHolder
        assertEquals("Ben Okafor", row.binding.qpDiscoverFullName.text.toString())
        row.itemView.tap()
        // The profile screen is started with the user id of the second search's row, not one left
        // over from the first search.
        assertEquals("u-ben", nextStarted().getStringExtra("USER_ID"))
    }

    @Test
    fun aProfileRowReusedForAUserWithoutPictureDropsThePreviousOne() {
        val activity = hostActivity()
        // Both items are built from the same fields and differ only in the image value passed in.
        fun user(image: String) = RailItem("", "", "", "1", "Ana Lima", "ana", image, "", "u-ana", "", "", "", false, 0, 0, 0, "", "", "", "", "", false, user = UserInfo())
        val adapter = ProfileAdapter(activity).apply { add(listOf(user("http://127.0.0.1/ana.png"), user(""))) }
        // One holder bound twice, first to position 0 and then to position 1, reproduces
        // RecyclerView reusing a row for another user.
        val row = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        val ana = Fresco.newDraweeControllerBuilder().setUri("http://127.0.0.1/ana.png").build()
        adapter.onBindViewHolder(row, 0)
        // The separately built controller carries the same URI, so isSameImageRequest holds only
        // if the bind set that picture on the drawee.
        assertTrue(ana.isSameImageRequest(row.binding.qpDiscoverPlaceholder.controller!!))
        adapter.onBindViewHolder(row, 1)
        // After the rebind the drawee's controller must no longer request the first user's
        // picture.
        assertFalse(ana.isSameImageRequest(row.binding.qpDiscoverPlaceholder.controller!!))
    }

    /**
     * RecyclerView only creates holders for laid-out rows, hence the scroll and wait per position;
     * firstNotNullOf throws if no row has the title.
     */
    private fun railRow(rails: RecyclerView, name: String): View = (0 until rails.adapter!!.itemCount).firstNotNullOf { p ->
        rails.scrollToPosition(p)
        waitFor { rails.findViewHolderForAdapterPosition(p) != null }
        rails.findViewHolderForAdapterPosition(p)!!.itemView.takeIf { it.findViewById<TextView>(R.id.qp_discover_title)?.text == name }
    }

    @Test
    fun railSeeAllOpensTheHashtagAndChallengePages() {
        val (_, rails) = discoverTab()
        // Each triple pairs a rail title with the activity its "see more" must start and the id of
        // that page's list.
        for ((rail, page, list) in listOf(
            Triple("Hashtags", HashtagSeeActivity::class.java, R.id.qp_discover_hashtag_see_all_recyclerView),
            Triple("Challenges", ChallengesSeeActivity::class.java, R.id.qp_discover_recyclerView)
        )) {
            // The "see more" control is looked up inside the matched rail's row, not in the whole
            // screen.
            railRow(rails, rail).findViewById<View>(R.id.qp_discover_see_more)!!.tap()
            val opened: Activity = openNextStarted()
            assertEquals(page, opened.javaClass)
            waitFor { opened.findViewById<RecyclerView>(list)?.findViewHolderForAdapterPosition(0) != null }
            if (rail == "Hashtags") {
                // Each row shows its hashtag's name; a tap opens that hashtag.
                val row = opened.findViewById<RecyclerView>(list)!!.findViewHolderForAdapterPosition(0)!!.itemView
                assertEquals("#dance", row.findViewById<TextView>(R.id.qp_discover_title)!!.text.toString())
                row.tap()
                // The row shows the name with a leading "#", while the started intent carries it
                // without one.
                assertEquals("dance", nextStarted().getStringExtra("hashtag_title"))
            }
        }
    }

    @Test
    fun aCategoryTileOpensTheCategorysVideos() {
        val (_, rails) = discoverTab()
        val categories = railRow(rails, "Categories").findViewById<RecyclerView>(R.id.qp_discover_rail_recycler_View)!!
        // The second tile of the category rail is tapped once its holder is laid out.
        waitFor { categories.findViewHolderForAdapterPosition(1) != null }
        categories.findViewHolderForAdapterPosition(1)!!.itemView.tap()
        // The device is prepared before the timeline is opened, as in the feed tests that launch
        // the same activity.
        HostExample.prepareDevice(session.app)
        val timeline = openNextStarted()
        assertEquals(TimelineVerticalActivity::class.java, timeline.javaClass)
        val pager = timeline.findViewById<ViewPager2>(com.qp.feed.R.id.qp_feed_pager)!!
        waitFor { (pager.adapter?.itemCount ?: 0) > 0 }
        // The seed's food category holds two videos.
        assertEquals(2, pager.adapter!!.itemCount)
    }

    @Test
    fun widgetLoadsTheRailItsHostAsksFor() {
        val activity = hostActivity()
        // The widget is built with an empty attribute set and becomes the activity's whole content
        // view.
        val widget = QPWidget(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(widget)
        // Null means neither callback has run yet; the wait needs a callback and a filled list,
        // and the assertion then requires the success callback with true.
        var loaded: Boolean? = null
        widget.setOnLoadListener(object : QPWidgetLoadListener {
            override fun onWidgetLoadSuccess(status: Boolean, message: String) { loaded = status }
            override fun onWidgetLoadFailure(message: String) { loaded = false }
        })
        // The rail is chosen by the id the host passes, here "r-creators".
        widget.load("r-creators", activity)
        val list = widget.findViewById<RecyclerView>(R.id.qp_discover_custom_recyclerView)!!
        waitFor { loaded != null && (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue(loaded!!)
        // A creator in the rail opens that creator's profile.
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        assertEquals("u-ana", nextStarted().getStringExtra("USER_ID"))
    }
}
