/*
 * Signs in, opens SoundActivity with the sound scheme link, waits for the sound's videos and
 * title, then taps use and checks the intent it starts.
 */
package com.qp.sound

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.usecase.constants.QPConstants
import com.app.usecase.signIn
import com.qp.creator.ui.CreatorActivity
import com.qp.data.persistence.user.UserStorage
import com.qp.discover.BackendScreenTest
import com.qp.sound.ui.SoundActivity
import com.qp.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Sound detail opened by its link (as a tapped sound opens it): the sound and its videos, and "use this sound". */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class SoundDetailTest : BackendScreenTest() {

    @Test
    fun soundShowsItsVideosAndUseHandsTheDownloadedSoundToTheCreator() {
        signIn()
        // The link is the package name, "_", then the sound scheme string, aimed at this package;
        // soundId names the sound the page loads.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("${session.app.packageName}_" + session.app.getString(R.string.qp_presentation_scheme_sound)))
            .setPackage(session.app.packageName).putExtra("soundId", "s-beat")
        val activity = Robolectric.buildActivity(SoundActivity::class.java, intent).setup().get()
        val videos = activity.findViewById<RecyclerView>(R.id.qpSoundRecyclerView)!!
        waitFor { (videos.adapter?.itemCount ?: 0) > 0 }
        waitFor { activity.findViewById<TextView>(R.id.qpSoundTitle)?.text?.toString() == "beat" }

        // A signed-in creator (the validation marks creators; every account of the stand-in is one).
        session.inject(UserStorage::class.java).inviteOnlyCreation = true
        activity.findViewById<View>(R.id.qpSoundUseBtn)!!.tap()
        val creator = nextStarted()
        // Resolved through the package manager, so the check also covers the manifest's mapping of
        // this intent to CreatorActivity.
        assertEquals(CreatorActivity::class.java.name, session.app.packageManager.resolveActivity(creator, 0)!!.activityInfo.name)
        assertEquals("s-beat", creator.getStringExtra(QPConstants.SOUND_ID))
    }
}
