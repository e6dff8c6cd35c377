/*
 * Opens LeaderBoardActivity directly with a hashtag_id extra and waits until the list adapter has
 * rows loaded from the backend through BackendScreenTest. It then checks the title shown for that
 * hashtag and saves a screenshot of the loaded screen under target/screens.
 */
package com.qp.leaderboard

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.qp.discover.BackendScreenTest
import com.qp.example.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.io.File
import com.qp.leaderboard.ui.LeaderBoardActivity

/** The leaderboard of a challenge: its title and the ranked videos from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class LeaderBoardTest : BackendScreenTest() {

    @Test
    fun leaderboardListsTheChallengesRankedVideos() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LeaderBoardActivity::class.java)
            .putExtra("hashtag_id", "h-spin")
        val activity = Robolectric.buildActivity(LeaderBoardActivity::class.java, intent).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.qp_leaderboard_recycler_view)!!
        // Rows load asynchronously under the paused looper, so the title is checked only once the
        // adapter is non-empty.
        waitFor { (rows.adapter?.itemCount ?: 0) > 0 }
        assertEquals("#spinchallenge", activity.findViewById<TextView>(R.id.qp_leaderboard_title_top)!!.text.toString())
        Screens.screenshot(activity, File("target/screens"))
    }
}
