package com.qp.sound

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
import com.qp.sound.ui.SoundActivity

/** Sound detail opened by its link extra: the sound's name and the videos that use it, from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class SoundDetailTest : BackendScreenTest() {

    @Test
    fun soundDetailShowsTheSoundAndTheVideosUsingIt() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SoundActivity::class.java)
            .putExtra("soundId", "s-beat")
        val activity = Robolectric.buildActivity(SoundActivity::class.java, intent).setup().get()
        val videos = activity.findViewById<RecyclerView>(R.id.qpSoundRecyclerView)!!
        waitFor { (videos.adapter?.itemCount ?: 0) > 0 }
        waitFor { activity.findViewById<TextView>(R.id.qpSoundTitle)?.text?.toString() == "beat" }
    }
}
