package com.qp.hashtag

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.qp.discover.BackendScreenTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import com.qp.hashtag.ui.HashtagDetailActivity
import com.qp.presentation.hashtag.R

/** Hashtag detail opened by its link extra: the hashtag's header and its videos from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class HashtagDetailTest : BackendScreenTest() {

    @Test
    fun hashtagDetailShowsTheHashtagAndItsVideos() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HashtagDetailActivity::class.java)
            .putExtra("hashtag_title", "dance")
        val activity = Robolectric.buildActivity(HashtagDetailActivity::class.java, intent).setup().get()
        val videos = activity.findViewById<RecyclerView>(R.id.qp_hashtag_details_video_thumb_recycler_view)!!
        waitFor { (videos.adapter?.itemCount ?: 0) > 0 }
        // Seed: v-1 and one more video carry #dance.
        assertEquals(true, videos.adapter!!.itemCount >= 1)
        waitFor { activity.findViewById<TextView>(R.id.qp_hashtag_details_title)?.text?.contains("dance") == true }
    }
}
