/*
 * Tests the notification feature against a BackendSession. Sign-ins and interactor calls create
 * real data on the backend, then screens and the view model are driven, and results are checked in
 * the UI and by reading the list back through NotificationInteractor. Before any test, the
 * session's config gets the app context and the notification module's data-binding mapper is
 * registered; the session is closed after each test. openAnasList is the shared setup for the list
 * tests: a follow gives the followed account one notification, and that account then opens the
 * list screen through its redirection scheme.
 */
package com.qp.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.usecase.BackendSession
import com.app.usecase.callback
import com.app.usecase.config.ConfigManager
import com.app.usecase.notification.NotificationInteractor
import com.app.usecase.profile.ProfileInteractor
import com.app.usecase.signIn
import com.facebook.drawee.backends.pipeline.Fresco
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.domain.entities.notification.LikeRequest
import com.qp.domain.entities.notification.NotificationDetailsRequest
import com.qp.domain.entities.notification.NotificationInfo
import com.qp.domain.entities.notification.NotificationRequest
import com.qp.domain.entities.notification.PostCommentRequest
import com.qp.domain.entities.profile.UserFollow
import com.qp.domain.entities.profile.UserFollowReqDto
import com.qp.example.Screens
import com.qp.notification.databinding.NotificationLayoutNotificationBinding
import com.qp.notification.di.notificationModule
import com.qp.notification.fragment.NotificationFragment
import com.qp.notification.viewModel.NotificationDetailsViewModel
import com.qp.notification.viewState.LikePostViewState
import com.qp.notification.viewState.NotificationDetailsViewState
import com.qp.notification.viewState.PostCommentViewState
import com.qp.signup.addModuleMappers
import com.qp.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The notifications list, push display and the notification's video detail against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class NotificationScreensTest {

    private val session = BackendSession()
    private val app = session.app

    init {
        // The app context is set on the config before any screen or interactor runs, so code that
        // reads configModel.appContext finds it.
        session.inject(ConfigManager::class.java, "config_module").configModel.appContext = app
        // Without this mapper, DataBindingUtil cannot return bindings for the notification
        // module's layouts, and the getBinding calls below would get null.
        addModuleMappers(com.qp.notification.DataBinderMapperImpl())
    }

    @After
    fun close() = session.close()

    /**
     * Turns a false result from Screens.waitFor into an assertion failure with the message "timed
     * out".
     */
    private fun waitFor(cond: () -> Boolean) = assertTrue("timed out", Screens.waitFor(cond = cond))

    /**
     * Builds the redirection URI from a scheme string resource the same way the app does, so
     * expected URIs match the data of started intents.
     */
    private fun scheme(id: Int) = app.getString(id).getRedirectionUri(app)

    /** Ben follows Ana; Ana opens her notifications: the list and its one row. */
    private fun openAnasList(): Pair<FragmentActivity, RecyclerView> {
        signIn("ben@example.com", "ben-pass-1")
        // The follow is made while signed in as the follower, so the followed account gets exactly
        // one follow notification before it signs in.
        callback<UserFollow> { ProfileInteractor().followUnFollowUser(UserFollowReqDto(isFollow = 1, followingId = "u-ana"), it) }
        signIn("ana@example.com", "ana-pass-1")
        // Home, where the SDK's screens start, has set up the image pipeline.
        Fresco.initialize(app)
        val activity = Screens.open(app, Intent(Intent.ACTION_VIEW, Uri.parse(scheme(R.string.qp_presentation_scheme_notification_activity))).setPackage(app.packageName)) as FragmentActivity
        val fragment = activity.supportFragmentManager.fragments.single() as NotificationFragment
        val list = DataBindingUtil.getBinding<NotificationLayoutNotificationBinding>(fragment.requireView())!!.qpNotificationRecyclerView
        // A view holder at position 0 exists only once the list has loaded and laid out its first
        // row.
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        return activity to list
    }

    private fun RecyclerView.tapRow() =
        findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.qp_notification_card_notifiaction)!!.tap()

    @Test
    fun listShowsTheUsersNotificationsAndATapMarksItReadAndOpensTheProfile() {
        val (_, list) = openAnasList()
        list.tapRow()

        val profile = Screens.nextStarted(app)!!
        assertEquals(scheme(R.string.qp_presentation_scheme_profile), profile.dataString)
        assertEquals("u-ben", profile.getStringExtra("USER_ID"))
        // The list is read back from the backend: its single notification now has isRead "1", so
        // the tap was reported as a read.
        val after = callback<NotificationInfo> { NotificationInteractor().getNotificationsList(NotificationRequest(20, 1), it) }.second!!
        assertEquals("1", after.item.single().isRead)
    }

    @Test
    fun aRejectedVideosNotificationShowsItsToastThenTheFeed() {
        val (activity, list) = openAnasList()
        // The backend sends REJECT when a video is taken down; the stand-in has no moderation, so the row gets the event.
        val item = callback<NotificationInfo> { NotificationInteractor().getNotificationsList(NotificationRequest(20, 1), it) }.second!!.item.single()
        (list.adapter as com.qp.notification.adapter.NotificationAdapter).setDataList(listOf(item.copy(event = "reject")))
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.tapRow()

        val home = Screens.nextStarted(app)!!
        assertEquals(app.getString(R.string.qp_notification_video_no_more), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(scheme(R.string.qp_presentation_scheme_home), home.dataString)
        assertTrue(home.getBooleanExtra("post_to_feed", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pushMessagesPostANotificationThatOpensTheirTarget() {
        // There are four pushes: two likes on different videos, one follow, and one with no event.
        // Only three notifications are expected, so the message without an event posts nothing.
        listOf(
            mapOf("event" to "like", "assetId" to "v-1", "discription" to "ben liked your video"),
            mapOf("event" to "like", "assetId" to "v-2", "discription" to "chloe liked your video"),
            mapOf("event" to "follow", "actingUserId" to "u-ben", "discription" to "ben started following you"),
            mapOf("discription" to "no event")
        ).forEach {
            FCMOnMessageReceived.onMessageReceived(it, app)
            // Pushes arrive apart in time: a notification's id is the time in milliseconds.
            Thread.sleep(2)
        }

        // Robolectric's shadow NotificationManager returns every notification posted during the
        // test.
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(3, posted.size)
        // Each posted notification is keyed by its text and mapped to the intent its tap would
        // start, read from the shadow of its content PendingIntent.
        val taps = posted.associate {
            it.extras.getCharSequence("android.text").toString() to shadowOf(it.contentIntent).savedIntent
        }
        val like = taps.getValue("ben liked your video")
        assertEquals(scheme(R.string.qp_presentation_scheme_video_detail), like.dataString)
        assertEquals("v-1", like.getStringExtra("VIDEO_ID"))
        // Each push opens its own video.
        assertEquals("v-2", taps.getValue("chloe liked your video").getStringExtra("VIDEO_ID"))
        val follow = taps.getValue("ben started following you")
        assertEquals(scheme(R.string.qp_presentation_scheme_profile), follow.dataString)
        assertEquals("u-ben", follow.getStringExtra("USER_ID"))
    }

    @Test
    fun detailLoadsTheVideoAndLikesAndCommentsOnIt() {
        val ben = signIn("ben@example.com", "ben-pass-1").data
        // The view model's definitions live in the notification Koin module, which must be loaded
        // before session.inject can resolve it.
        loadKoinModules(notificationModule)
        val detail = session.inject(NotificationDetailsViewModel::class.java)

        detail.getNotificationDetailsData(NotificationDetailsRequest("v-2", 10, 1))
        waitFor { detail.detailsResult.value is NotificationDetailsViewState.Success }
        val video = (detail.detailsResult.value as NotificationDetailsViewState.Success).detail.data.videoData
        assertEquals("v-2", video.videoId)

        detail.likePost(LikeRequest("v-2", ben.userid, true))
        waitFor { detail.likePostResult.value is LikePostViewState.Success }
        // The like result's count must be exactly one more than the count loaded with the detail;
        // no change or a double increment fails.
        assertEquals(video.likeCount + 1, (detail.likePostResult.value as LikePostViewState.Success).detail.data.likeCount)

        detail.commentPost(PostCommentRequest("v-2", ben.userid, "", "Great moves"))
        waitFor { detail.postCommentResult.value is PostCommentViewState.Success }
        // Signing in as the other account shows that the like and the comment each created a
        // notification for it. The set ignores both order and repeats.
        signIn("ana@example.com", "ana-pass-1")
        val inbox = callback<NotificationInfo> { NotificationInteractor().getNotificationsList(NotificationRequest(20, 1), it) }.second!!
        assertEquals(setOf("like", "comment"), inbox.item.map { it.event }.toSet())
    }
}
