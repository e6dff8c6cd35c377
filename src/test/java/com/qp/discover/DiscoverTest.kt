package com.qp.discover

import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.qp.discover.activity.HashtagSeeActivity
import com.qp.discover.fragment.AllResultFragment
import com.qp.discover.fragment.DiscoverFragment
import com.qp.discover.fragment.ProfileFragment
import com.qp.discover.fragment.SearchResultFragment
import com.qp.discover.ui.QPWidget
import com.qp.discover.interfaces.QPWidgetLoadListener
import com.qp.presentation.discover.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The discover tab, its search and see-all pages, and the host-embeddable rail widget. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class DiscoverTest : BackendScreenTest() {

    private fun discoverTab(): Pair<DiscoverFragment, RecyclerView> {
        val activity = hostActivity()
        val discover = DiscoverFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, discover).commitNow()
        val rails = discover.requireView().findViewById<RecyclerView>(R.id.qp_discover_widget_recyclerView)!!
        waitFor { (rails.adapter?.itemCount ?: 0) > 0 }
        return discover to rails
    }

    @Test
    fun discoverTabShowsTheCuratedRailsOfTheDiscoverPlacement() {
        val (_, rails) = discoverTab()
        // The seed has four discover rails: creators, challenges, hashtags, categories.
        assertEquals(4, rails.adapter!!.itemCount)
    }

    private fun railTitle(rails: RecyclerView, index: Int): String? =
        rails.getChildAt(index)?.findViewById<TextView>(R.id.qp_discover_title)?.text?.toString()

    @Test
    fun widgetLoadsTheRailItsHostAsksFor() {
        val activity = hostActivity()
        val widget = QPWidget(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(widget)
        var loaded: Boolean? = null
        widget.setOnLoadListener(object : QPWidgetLoadListener {
            override fun onWidgetLoadSuccess(status: Boolean, message: String) { loaded = status }
            override fun onWidgetLoadFailure(message: String) { loaded = false }
        })
        widget.load("r-creators", activity)
        val list = widget.findViewById<RecyclerView>(R.id.qp_discover_custom_recyclerView)!!
        waitFor { loaded != null && (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue(loaded!!)
    }
}
