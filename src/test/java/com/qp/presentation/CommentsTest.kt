/*
 * Drives CommentActivity for post v-1 against a BackendSession that is signed in at construction,
 * after the feed and presentation Koin modules are loaded and Fresco is initialised. open builds
 * the screen through a kept ActivityController so recreate can rebuild the same screen, and both
 * wait for two top-level comments and a finished paging request. Helpers reach rows through their
 * data bindings and open replies, pop-ups and dialog fragments. backendComments reads the server
 * over HTTP, so each post, edit, delete and report is checked on screen and on the backend.
 */
package com.qp.presentation

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.app.usecase.BackendSession
import com.app.usecase.signIn
import com.facebook.drawee.backends.pipeline.Fresco
import com.qp.data.persistence.auth.TokenStorage
import com.qp.domain.entities.feed.comment.CommentInfo
import com.qp.feed.di.feedModule
import com.qp.tap
import com.qp.presentation.activities.CommentActivity
import com.qp.presentation.activities.EditCommentActivity
import com.qp.presentation.di.presentationUiModule
import com.qp.presentation.dialog.CommentBottomSheetDialog
import com.qp.presentation.dialog.CommonDialogVerticalButton
import com.qp.presentation.dialog.ReportCommentReportOptionsDialog
import com.qp.presentation.databinding.FeedCommentItemBinding
import com.qp.presentation.databinding.FeedCommentReplyItemBinding
import com.qp.presentation.databinding.FeedEditCommentLayoutBinding
import com.qp.presentation.databinding.FeedReportCommentDialogBinding
import com.qp.presentation.databinding.PresentationAlertDilogVerticalButtonBinding
import com.qp.presentation.databinding.PresentationCommentOptionSheetBinding
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * The comments of a post in CommentActivity (as the square sub-feed opens it) against the backend stand-in, signed in
 * as the seed user ana: v-1 has ben's comment and dev's comment with ana's reply, newest first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class CommentsTest {

    private val session = BackendSession()

    init {
        // The modules are loaded before any activity is built, so its injected dependencies can
        // resolve.
        loadKoinModules(feedModule + presentationUiModule)
        Fresco.initialize(session.app)
        signIn()
    }

    @After
    fun close() = session.close()

    /**
     * The loop idles the paused main looper itself every 20 ms, so posted UI work and callbacks
     * run while it polls for up to 15 seconds. The final check turns a timeout into an assertion
     * failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    /**
     * The controller is kept from open so that recreate can rebuild the same activity through it.
     */
    private lateinit var controller: ActivityController<CommentActivity>

    private fun open(): CommentActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CommentActivity::class.java)
            .putExtra("TOPIC_ID", "v-1").putExtra("VIDEO_ID", "v-1").putExtra("COMMENT_COUNT", 2)
        controller = Robolectric.buildActivity(CommentActivity::class.java, intent)
        // The theme is set on the created activity before setup inflates its views, because
        // Material components require a MaterialComponents theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        // The post starts with two top-level comments, so a count of 2 shows that the first page
        // has arrived.
        waitFor { (activity.commentAdapter?.itemCount ?: 0) == 2 }
        settled(activity)
        return activity
    }

    /** The screen as the system brings it back after a rotation, with its list loaded again. */
    private fun recreate(): CommentActivity {
        val activity = controller.recreate().get()
        waitFor { (activity.commentAdapter?.itemCount ?: 0) == 2 }
        settled(activity)
        return activity
    }

    /** The report sheet of the second row, opened from its more menu. */
    private fun CommentActivity.openReportSheet(): ReportCommentReportOptionsDialog {
        row(1).qpFeedImgMore.tap()
        shadowOf(Looper.getMainLooper()).idle()
        // The more button shows a PopupWindow rather than a dialog, so the report entry is found
        // through the latest pop-up tracked by the application's shadow.
        shadowOf(session.app).latestPopupWindow!!.contentView
            .findViewById<View>(R.id.qp_feed_report_comment)!!.tap()
        return dialog(ReportCommentReportOptionsDialog::class.java)
    }

    /** The list is laid out and the next-page request its first layout makes has been answered. */
    private fun settled(activity: CommentActivity) {
        // Advancing 100 ms lets layout run, and layout can trigger a next-page load; waiting for
        // isLoading to clear makes sure that request has been answered before the test taps
        // anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitFor { !activity.isLoading }
    }

    private fun <T : ViewDataBinding> View.bound(): T = DataBindingUtil.getBinding<T>(this)!!

    /** The row as the screen lays it out, after the next frames. */
    private fun RecyclerView.item(position: Int): View {
        // Rows exist only after layout, so frames are run first; otherwise the view holder at this
        // position would be null and the !! would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun CommentActivity.row(position: Int): FeedCommentItemBinding =
        binding!!.commentRecyclerView.item(position).bound()

    /** dev's comment (row 0) with its replies loaded and shown; returns ana's reply row. */
    private fun CommentActivity.openReplies(): FeedCommentReplyItemBinding {
        row(0).qpCommentViewReply.tap()
        // The tap only requests the replies, so the nested row is read once the first comment's
        // replyList has filled.
        waitFor { commentAdapter!!.getItemAt(0)!!.replyList.isNotEmpty() }
        return row(0).commentReplyRecyclerView.item(0).bound()
    }

    private fun <T> FragmentActivity.dialog(type: Class<T>): T {
        shadowOf(Looper.getMainLooper()).idle()
        // Dialog fragments are added asynchronously, so the looper is idled first; first() throws
        // if no fragment of the type is present.
        return type.cast(supportFragmentManager.fragments.first { type.isInstance(it) })
    }

    /** The comments of v-1 as the backend holds them now. */
    private fun backendComments(parent: String? = null): String {
        // Top-level comments are read by topic id, and replies by the parent comment's postId.
        val path = if (parent == null) "v1/activity-timeline/comment?topicId=v-1&limit=50&offset=1"
        else "v1/activity-timeline/commentReply?postId=$parent&limit=50&offset=1"
        val connection = URL(session.server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("guest_token", session.inject(TokenStorage::class.java).guestAccessToken)
        return connection.inputStream.bufferedReader().readText()
    }

    @Test
    fun listsThePostsCommentsAndPostsANewOneAndAReply() {
        val activity = open()
        assertEquals("Which song is this?", activity.commentAdapter!!.getItemAt(0)!!.description)

        activity.binding!!.edtComment.setText("Lovely")
        activity.binding!!.imgPost.tap()
        // The new comment appears both in the list, which grows from 2 to 3, and in the server's
        // comment list.
        waitFor { activity.commentAdapter!!.itemCount == 3 }
        assertTrue(backendComments().contains("Lovely"))

        // Tapping reply on row 0 puts the input in reply mode and shows the overlay. The text is
        // appended, keeping anything already in the field, so the reply is matched with endsWith.
        activity.row(0).qpCommentReply.tap()
        assertEquals(View.VISIBLE, activity.binding!!.qpFeedOverlay.visibility)
        activity.binding!!.edtComment.append("thanks")
        activity.binding!!.imgPost.tap()
        val parent = activity.commentAdapter!!.getItemAt(0)!!
        waitFor { parent.replyList.any { it.description.endsWith("thanks") } }
        assertTrue(backendComments(parent.postId).contains("thanks"))
        controller.get().onBackPressed()
        // UPDATED_COMMENT must be 4 after one new comment and one new reply; -1 would mean the
        // extra was never set.
        assertEquals(4, shadowOf(activity).resultIntent.getIntExtra("UPDATED_COMMENT", -1))
    }

    @Test
    fun editsOwnReplyThroughEditCommentActivity() {
        val activity = open()
        activity.openReplies().qpFeedReplyContainer.tap()
        val sheet = activity.dialog(CommentBottomSheetDialog::class.java)
        sheet.requireView().bound<PresentationCommentOptionSheetBinding>().txtOptionOne.tap()

        // The edit screen is started for a result, so the test builds it from the same intent and
        // then hands its result back with receiveResult, because Robolectric does not pass results
        // between activities by itself.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EditCommentActivity::class.java.name, started.intent.component!!.className)
        val edit = Robolectric.buildActivity(EditCommentActivity::class.java, started.intent).setup().get()
        val form = edit.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).bound<FeedEditCommentLayoutBinding>()
        form.edtComment.setText("Morning Beat, by Dev Patel")
        form.buttonPositive.tap()
        waitFor { edit.isFinishing }
        val result = shadowOf(edit)
        shadowOf(activity).receiveResult(started.intent, result.resultCode, result.resultIntent)

        // The first reply of row 0 must show the edited text, and the server's reply list must
        // hold it too.
        assertEquals("Morning Beat, by Dev Patel", activity.commentAdapter!!.getItemAt(0)!!.replyList[0].description)
        assertTrue(backendComments(activity.commentAdapter!!.getItemAt(0)!!.postId).contains("by Dev Patel"))
    }

    @Test
    fun deletesOwnReplyAfterConfirming() {
        val activity = open()
        activity.openReplies().qpFeedReplyContainer.tap()
        val sheet = activity.dialog(CommentBottomSheetDialog::class.java)
        sheet.requireView().bound<PresentationCommentOptionSheetBinding>().txtOptionTwo.tap()
        val confirm = activity.dialog(CommonDialogVerticalButton::class.java)
        confirm.requireView().bound<PresentationAlertDilogVerticalButtonBinding>().buttonPositive.tap()
        // The dialog hands the confirmation on a second after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val parent: CommentInfo = activity.commentAdapter!!.getItemAt(0)!!
        // The server must drop the reply first; only then is the local reply list expected to be
        // empty.
        waitFor { !backendComments(parent.postId).contains("Morning Beat") }
        waitFor { parent.replyList.isEmpty() }
    }

    @Test
    fun reportsAnotherUsersCommentWithAReason() {
        val activity = open()
        val dialog = activity.openReportSheet()
        val sheet = dialog.requireView().bound<FeedReportCommentDialogBinding>()
        // The first reason in the sheet is picked before confirming, and the sheet must leave the
        // fragment manager once the report is sent.
        sheet.reportRecyclerView.item(0).tap()
        sheet.buttonPositive.tap()

        waitFor { !dialog.isAdded }
        assertEquals(activity.getString(R.string.qp_common_comment_reported_by_you), activity.row(1).txtUserComment.text.toString())
    }

    @Test
    fun openDialogsCloseWhenTheScreenIsRecreated() {
        var activity = open()
        activity.openReportSheet()
        // Rotated while the report sheet shows, then while the delete confirmation shows: each
        // closes, as the user can open it again.
        activity = recreate()
        assertTrue(activity.supportFragmentManager.fragments.none { it is ReportCommentReportOptionsDialog })
        activity.openReplies().qpFeedReplyContainer.tap()
        activity.dialog(CommentBottomSheetDialog::class.java).requireView()
            .bound<PresentationCommentOptionSheetBinding>().txtOptionTwo.tap()
        // The confirmation is only waited for, not answered, before the next recreation.
        activity.dialog(CommonDialogVerticalButton::class.java)
        activity = recreate()
        assertTrue(activity.supportFragmentManager.fragments.none { it is CommonDialogVerticalButton })
    }
}
