/*
 * Opens a hashtag link through the shared BackendScreenTest helpers and checks that it lands on
 * HashtagDetailActivity. It then waits for the video list and the title to fill from the backend,
 * taps share, and checks that the chooser wraps a send intent carrying the same link. Both waits
 * come before any content check because the data arrives asynchronously under a paused looper.
 */
package com.qp.hashtag

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qp.discover.BackendScreenTest
import com.qp.hashtag.ui.HashtagDetailActivity
import com.qp.presentation.hashtag.R
import com.qp.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Hashtag detail opened by a hashtag link: the hashtag's header and videos from the backend stand-in, and its share. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class HashtagDetailTest : BackendScreenTest() {

    @Test
    fun hashtagLinkShowsTheHashtagAndItsVideosAndSharesItsLink() {
        // The link is kept in a value so that the shared text can be compared with it exactly.
        val link = "https://$LINK_AUTHORITY/data?hashtag=dance"
        val activity = openLink(link)
        assertEquals(HashtagDetailActivity::class.java, activity.javaClass)
        val videos = activity.findViewById<RecyclerView>(R.id.qp_hashtag_details_video_thumb_recycler_view)!!
        waitFor { (videos.adapter?.itemCount ?: 0) > 0 }
        waitFor { activity.findViewById<TextView>(R.id.qp_hashtag_details_title)?.text?.contains("dance") == true }

        activity.findViewById<View>(R.id.qp_hashtag_details_share_hashtag)!!.tap()
        val chooser = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real send intent as EXTRA_INTENT, and that intent's text must
        // equal the opened link unchanged.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
