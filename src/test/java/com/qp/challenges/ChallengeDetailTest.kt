package com.qp.challenges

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
import com.qp.challenges.ui.ChallengesDetailActivity

/** Challenge detail opened by its link extra: the challenge header and its videos from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class ChallengeDetailTest : BackendScreenTest() {

    @Test
    fun challengeDetailShowsTheChallengeAndItsVideos() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ChallengesDetailActivity::class.java)
            .putExtra("hashtag_id", "h-spin")
        val activity = Robolectric.buildActivity(ChallengesDetailActivity::class.java, intent).setup().get()
        val videos = activity.findViewById<RecyclerView>(R.id.qp_challenges_details_video_thumb_recycler_view)!!
        waitFor { (videos.adapter?.itemCount ?: 0) > 0 }
        waitFor { activity.findViewById<TextView>(R.id.qp_challenges_details_title)?.text?.contains("spinchallenge") == true }
    }
}
