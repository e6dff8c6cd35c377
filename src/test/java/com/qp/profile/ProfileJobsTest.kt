/*
 * Robolectric tests of the profile screens walk a signed-in user through view, follow, edit, photo
 * upload, follower lists, reporting, blocked accounts, the settings pages, account deletion,
 * activity tabs and drafts. Most tests sign in, open a profile by user id, wait for its name to
 * load, and then tap through to a page. Each test then checks what the page shows, and often what
 * the session's server holds afterwards by calling a use case directly. The helpers open, next,
 * page, binding, texts and waitFor are used throughout. Because the looper is paused, timed
 * waitFor calls give late responses a chance to arrive before counts are asserted, so a row
 * appended twice would fail the count.
 */
package com.qp.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.app.usecase.creator.InsertDraftVideoUseCase
import com.app.usecase.feed.timeLine.EventActionUseCase
import com.app.usecase.notification.LikePostUseCase
import com.app.usecase.profile.BlockUserDetailUseCase
import com.app.usecase.profile.BlockUserUseCase
import com.app.usecase.profile.UserDetailsUseCase
import com.app.usecase.profile.UserFollowingsUseCase
import com.app.usecase.signIn
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView
import com.qp.base.presentation.constants.DataHolder
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.database.DraftVideo
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.timeLine.VideoEventByUserReq
import com.qp.domain.entities.notification.LikeRequest
import com.qp.domain.entities.profile.BlockUserReqDto
import com.qp.domain.entities.profile.ProfileParams
import com.qp.domain.entities.profile.UserFollowings
import com.qp.presentation.activities.PermissionActivity
import com.qp.presentation.databinding.PresentationReportOptionDialogBinding
import com.qp.presentation.dialog.CommonDialog
import com.qp.presentation.utils.extensions.getMetakeys
import com.qp.profile.adapter.ProfileVideoAdapter
import com.qp.profile.databinding.ProfileAlertDialogDeleteAccountBinding
import com.qp.tap
import com.qp.type
import com.qp.profile.databinding.ProfileBlockedAccountsFragmentBinding
import com.qp.profile.databinding.ProfileBlockedAccountsItemBinding
import com.qp.profile.databinding.ProfileDeleteAccountsFragmentBinding
import com.qp.profile.databinding.ProfileEditProfileBinding
import com.qp.profile.databinding.ProfileFollowingItemBinding
import com.qp.profile.databinding.ProfilePrivateProfileBinding
import com.qp.profile.databinding.ProfileSettingsFragmentBinding
import com.qp.profile.databinding.ProfileTimelineVideoItemBinding
import com.qp.profile.databinding.ProfileVideoItemBinding
import com.qp.profile.databinding.ProfileVideoVerticalItemBinding
import com.qp.profile.databinding.ProfileViewProfileBinding
import com.qp.profile.databinding.ProfileWebviewFragmentBinding
import com.qp.profile.dialogs.ReportUserOptionDialog
import com.qp.profile.dialogs.ReportUserReportOptionsDialog
import com.qp.profile.fragment.BlockedAccountsFragment
import com.qp.profile.fragment.DeleteAccountsFragment
import com.qp.profile.fragment.FollowerFollowingFragment
import com.qp.profile.fragment.PrivateProfileFragment
import com.qp.profile.fragment.ProfileEditFragment
import com.qp.profile.fragment.ProfileViewFragment
import com.qp.profile.fragment.SettingsFragment
import com.qp.profile.fragment.WebViewFragment
import com.qp.signup.activity.SignInActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.io.File
import java.io.IOException

/** The profile jobs from the scheme_profile screens: view, edit, lists, blocked accounts, settings pages, activity, drafts. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class ProfileJobsTest : ProfileScreenTest() {

    /**
     * Binds the activity's ProfileViewFragment and waits until the user name reads the expected
     * name. Callers therefore read counts and buttons only after that profile has loaded.
     */
    private fun profile(activity: ProfileActivity, name: String): ProfileViewProfileBinding =
        binding<ProfileViewProfileBinding>(page<ProfileViewFragment>(activity)).also { view ->
            waitFor { view.txtUserName.text.toString() == name }
        }

    /** The settings hub, opened by the more button of the own profile. */
    private fun settings(): Pair<ProfileActivity, ProfileSettingsFragmentBinding> {
        // Opens the signed-in user's own profile by the id that signIn returns, then taps its more
        // button. The screen this starts is taken as the settings host.
        profile(open(signIn().data.userid), "Ana Lima").imgMore.tap()
        val activity = next()
        return activity to binding(page<SettingsFragment>(activity))
    }

    /**
     * Collects the texts of the rows that are currently laid out. Rows outside childCount are not
     * read, so a name only counts once its row is on screen.
     */
    private fun RecyclerView.names(): List<String> = (0 until childCount).flatMap { texts(getChildAt(it)) }

    @Test
    fun ownProfileShowsItsCountsAndVideos() {
        signIn()
        // Built as a controller so that the lifecycle can be stepped later in the test.
        val screen = Robolectric.buildActivity(ProfileActivity::class.java, Intent(session.app, ProfileActivity::class.java).putExtra("USER_ID", "u-ana")).setup()
        val view = profile(screen.get(), "Ana Lima")
        // The follower count is 1 and the following count is 0, in that order.
        assertEquals(listOf("1", "0"), listOf(view.txtFollowValue.text.toString(), view.txtFollowingValue.text.toString()))
        // On the user's own profile, the same button that follows others reads as edit.
        assertEquals(view.root.context.getString(R.string.qp_common_edit), view.txtEditProfile.text.toString())
        waitFor { (view.qpProfileVideoRecyclerView.adapter?.itemCount ?: 0) > 0 }
        // Each video once, also after any later page of the same request has come in.
        val settled = System.currentTimeMillis() + 1000
        // waitFor works here as a one-second pause that keeps idling the looper. Any later page of
        // the request can arrive, and a list that appended a video twice would then show more than
        // two.
        waitFor { System.currentTimeMillis() > settled }
        assertEquals(2, view.qpProfileVideoRecyclerView.adapter?.itemCount)
        // A video opens the timeline over the profile; back on the profile, each video is still listed once.
        view.qpProfileVideoRecyclerView.getChildAt(0).tap()
        // peekNextStartedActivity leaves the timeline intent queued and only confirms that it was
        // started.
        waitFor { shadowOf(session.app).peekNextStartedActivity() != null }
        // Steps the profile through leaving and returning, as when the timeline closes, so that
        // whatever the profile does on restart and resume runs before the recount.
        screen.pause().stop().restart().start().resume()
        val back = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > back }
        // After the return, the list still holds two videos: a reload that appended rows would
        // make this three or more.
        assertEquals(2, view.qpProfileVideoRecyclerView.adapter?.itemCount)
    }

    @Test
    fun followAndUnfollowAnotherUser() {
        signIn()
        // On another user's profile, txtEditProfile is the follow button.
        val view = profile(open("u-ben"), "Ben Okafor")
        waitFor { view.qpProfileVideoRecyclerView.adapter?.itemCount == 2 }
        view.txtEditProfile.tap()
        // The follower count goes from 0 to 1 once the follow has an answer.
        waitFor { view.txtFollowValue.text.toString() == "1" }
        // The follow is kept by the backend: the profile opened again shows it.
        val again = profile(open("u-ben"), "Ben Okafor")
        assertEquals("1", again.txtFollowValue.text.toString())
        // Now that the user is followed, the same button reads unfollow. Tapping it brings the
        // count back to 0.
        assertEquals(again.root.context.getString(R.string.qp_comman_unfollow), again.txtEditProfile.text.toString())
        again.txtEditProfile.tap()
        waitFor { again.txtFollowValue.text.toString() == "0" }
    }

    @Test
    fun editProfileChecksTheUserNameAndSavesTheProfile() {
        signIn()
        // On the user's own profile, the button opens the edit screen, taken as the next started
        // activity.
        profile(open("u-ana"), "Ana Lima").txtEditProfile.tap()
        val edit = next()
        val form = binding<ProfileEditProfileBinding>(page<ProfileEditFragment>(edit))
        assertEquals("@ana", form.edtUserName.text.toString())
        // @chloe is expected to be rejected, so both the error image and the availability message
        // must become visible.
        form.edtUserName.type("@chloe")
        waitFor { form.qpProfileErrorImage.visibility == View.VISIBLE && form.qpProfileIsUserNameAvailable.visibility == View.VISIBLE }
        form.edtUserName.type("@anasouza")
        // After the name is changed to @anasouza, the success image shows instead.
        waitFor { form.qpProfileRightImage.visibility == View.VISIBLE }
        form.edtFullName.type("Ana Souza")
        form.edtAbout.type("Salsa teacher")
        form.txtSave.tap()
        // The test waits until a fragment tagged TAG appears on the edit screen after save.
        waitFor { edit.supportFragmentManager.findFragmentByTag("TAG") != null }
        val view = profile(open("u-ana"), "Ana Souza")
        // The handle is shown without the @ that was typed, so @anasouza reads as anasouza.
        assertEquals(listOf("anasouza", "Salsa teacher"), listOf(view.txtUserHandle.text.toString(), view.txtAboutDesc.text.toString()))
    }

    /**
     * Native graphics make the bitmap really encode and decode, which the cropper needs to measure
     * the picture as 64 pixels wide.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun profileImageFromTheGalleryIsCroppedAndUploaded() {
        signIn()
        profile(open("u-ana"), "Ana Lima").txtEditProfile.tap()
        val edit = next()
        val form = binding<ProfileEditProfileBinding>(page<ProfileEditFragment>(edit))
        // Tapping the picture opens an option sheet tagged TAG. Option two is the gallery, which
        // is checked by its label before the tap.
        form.imgUserProfile.tap()
        waitFor { edit.supportFragmentManager.findFragmentByTag("TAG") != null }
        val sheet = edit.supportFragmentManager.findFragmentByTag("TAG") as DialogFragment
        waitFor { sheet.view != null }
        val gallery = sheet.requireView().findViewById<TextView>(com.qp.presentation.R.id.txtOptionTwo)!!
        assertEquals(edit.getString(R.string.qp_presentation_gallery), gallery.text.toString())
        gallery.tap()
        // The photo picker closed without a picture does not open the cropper.
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // Runs whatever the cancelled result posted before checking that no cropper was started.
        // An empty queue gives null, which also passes.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(CropImageActivity::class.java.name, shadowOf(edit).peekNextStartedActivityForResult()?.intent?.component?.className)
        // The sheet is opened again and the gallery chosen a second time, so that a fresh picker
        // request is queued for the successful answer.
        form.imgUserProfile.tap()
        waitFor { (edit.supportFragmentManager.findFragmentByTag("TAG") as DialogFragment?)?.view != null }
        (edit.supportFragmentManager.findFragmentByTag("TAG") as DialogFragment).requireView()
            .findViewById<TextView>(com.qp.presentation.R.id.txtOptionTwo)!!.tap()
        // The photo picker answers with a picture, which goes to the cropper's screen; its Crop hands the result back.
        val image = picture("face.png")
        // The picker's request is answered with the file URI of the written picture. The edit
        // screen then starts the cropper for a result.
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(image))
        val crop = shadowOf(edit).nextStartedActivityForResult.intent
        assertEquals(CropImageActivity::class.java.name, crop.component?.className)
        // Robolectric does not start activities itself, so the cropper is built from the queued
        // intent.
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop).setup().get()
        // The test waits until the cropper has loaded the whole 64-by-64 picture, which is needed
        // before Crop can produce a result.
        waitFor { cropper.findViewById<CropImageView>(com.canhub.cropper.R.id.cropImageView)!!.wholeImageRect?.width() == 64 }
        cropper.findViewById<View>(com.canhub.cropper.R.id.crop_image_menu_crop)!!.tap()
        waitFor { cropper.isFinishing }
        // The cropper's result code and intent are handed back to the edit screen, as if the
        // cropper had returned to it.
        shadowOf(edit).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        // Save is enabled again and the upload progress is hidden once the cropped image has been
        // uploaded.
        waitFor { form.txtSave.isEnabled && form.progressImgUpload.visibility == View.GONE }
        form.txtSave.tap()
        waitFor { edit.supportFragmentManager.findFragmentByTag("TAG") is CommonDialog }
        val saved = runBlocking { session.inject(UserDetailsUseCase::class.java).execute("u-ana").first() as ResultFromApi.Success }
        // The stored profile image URL must start with the server's base URL. orEmpty turns a null
        // URL into a failed check instead of an exception.
        assertTrue(saved.value.userDetails.profileImageUrl.orEmpty().startsWith(session.server.baseUrl()))
    }

    @Test
    fun profileImageFromTheCameraAsksForThePermissionAfterAnotherScreenClosed() {
        signIn()
        profile(open("u-ana"), "Ana Lima").txtEditProfile.tap()
        val edit = next()
        val form = binding<ProfileEditProfileBinding>(page<ProfileEditFragment>(edit))
        // Another screen that asks for permissions opens over the edit page and closes.
        Robolectric.buildActivity(PermissionActivity::class.java).setup().pause().stop().destroy()
        form.imgUserProfile.tap()
        waitFor { (edit.supportFragmentManager.findFragmentByTag("TAG") as DialogFragment?)?.view != null }
        (edit.supportFragmentManager.findFragmentByTag("TAG") as DialogFragment).requireView()
            .findViewById<TextView>(com.qp.presentation.R.id.txtOptionOne)!!.tap()
        // Option one must ask the edit screen for exactly one permission, CAMERA.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(edit).lastRequestedPermission?.requestedPermissions?.toList())
    }

    /**
     * Writes a 64-by-64 ARGB bitmap as a PNG into the app's files directory and returns the file's
     * URI. The quality value of 100 has no effect on lossless PNG.
     */
    private fun picture(name: String): Uri = Uri.fromFile(File(session.app.filesDir, name).apply {
        outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    })

    @Test
    fun followersAndFollowingListsOpenFromTheCounts() {
        signIn()
        // The follower count opens the followers list as the next screen.
        profile(open("u-ana"), "Ana Lima").follower.tap()
        val followers = next()
        page<FollowerFollowingFragment>(followers)
        var list: RecyclerView? = null
        // The view is looked up again on every check because the list may not exist yet. The
        // assignment keeps the last lookup for the tap that follows.
        waitFor { list = followers.findViewById(R.id.followingRecyclerView); list?.names()?.contains("Dev Patel") == true }
        // A name in the list opens that profile, whose following count opens its following list.
        DataBindingUtil.getBinding<ProfileFollowingItemBinding>(list!!.getChildAt(0))!!.txtUserName.tap()
        // The first row's name opens Dev Patel's profile, and his following count opens his
        // following list.
        profile(next(), "Dev Patel").following.tap()
        val following = next()
        waitFor {
            // Opened from the following count, the pager sits on its second tab, index 1, and both
            // of the users he follows are on screen.
            following.findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager)?.currentItem == 1 &&
                texts(following.window.decorView).containsAll(listOf("Ana Lima", "Chloe Martin"))
        }
        // Each followed user once, also after every request for the list has come in.
        val settled = System.currentTimeMillis() + 1000
        // A one-second pause that keeps idling the looper, so every request for the list can
        // answer before the count is asserted.
        waitFor { System.currentTimeMillis() > settled }
        // followingFragment is the following tab's page. Its adapter must hold exactly two users,
        // with none listed twice.
        val followed = page<FollowerFollowingFragment>(following).followingFragment.requireView()
        assertEquals(2, followed.findViewById<RecyclerView>(R.id.followingRecyclerView)!!.adapter?.itemCount)
    }

    @Test
    fun followersAreListedOnceWhenTheFollowingsCannotLoad() {
        signIn()
        // The request for the viewer's followings times out: the followers come without them.
        GlobalContext.get().declare<UserFollowingsUseCase>(object : UserFollowingsUseCase {
            override suspend fun execute(input: ProfileParams) =
                flow { delay(100); emit(ResultFromApi.Failure<UserFollowings>(IOException("timeout"))) }.flowOn(Dispatchers.IO)
        })
        profile(open("u-ana"), "Ana Lima").follower.tap()
        val followers = next()
        page<FollowerFollowingFragment>(followers)
        waitFor { followers.findViewById<RecyclerView>(R.id.followingRecyclerView)?.names()?.contains("Dev Patel") == true }
        val settled = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > settled }
        // Only Dev Patel is listed, and only once, even though the viewer's followings never
        // loaded.
        assertEquals(1, followers.findViewById<RecyclerView>(R.id.followingRecyclerView)!!.adapter?.itemCount)
    }

    @Test
    fun reportDialogsCloseWhenTheProfileIsRecreated() {
        signIn()
        // Built as a controller so that recreate() can be called while a dialog is showing.
        val screen = Robolectric.buildActivity(ProfileActivity::class.java, Intent(session.app, ProfileActivity::class.java).putExtra("USER_ID", "u-ben")).setup()
        // The fragment is looked up in the current activity's manager on every call, because
        // recreation replaces the activity.
        fun dialog() = screen.get().supportFragmentManager.findFragmentByTag("TAG") as DialogFragment?
        fun menu() {
            // The more button opens a popup window. Its report item opens the report option
            // dialog, tagged TAG.
            profile(screen.get(), "Ben Okafor").imgMore.tap()
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(session.app).latestPopupWindow!!.contentView.findViewById<View>(R.id.qp_presentation_report)!!.tap()
            waitFor { dialog()?.view != null }
        }
        // Rotated while the report menu shows, then while the reasons show: each closes, as the user can open it again.
        menu()
        // First rotation: the option dialog must not come back in the new activity.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.get().supportFragmentManager.fragments.none { it is ReportUserOptionDialog })
        menu()
        // Report user replaces the option dialog with the reasons dialog under the same tag.
        DataBindingUtil.getBinding<PresentationReportOptionDialogBinding>(dialog()!!.requireView())!!.qpPresentationReportUser.tap()
        waitFor { (dialog() as? ReportUserReportOptionsDialog)?.view != null }
        // Second rotation: the reasons dialog must not come back either.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.get().supportFragmentManager.fragments.none { it is ReportUserReportOptionsDialog })
    }

    @Test
    fun aRecycledPostCardShowsOnlyItsOwnPostsMarks() {
        // DataHolder.isVerticalPlayer is a global flag that picks the card layout, so it is set
        // before the adapter creates its holder. Both layouts are checked.
        for (vertical in listOf(true, false)) {
            DataHolder.isVerticalPlayer = vertical
            val adapter = ProfileVideoAdapter().apply { setDataList(listOf("PENDING", "INACTIVE", "ACTIVE").map { VideoInfo(status = it) }) }
            // One holder is created for view type 0 under a plain FrameLayout parent and then
            // reused for every post.
            val holder = adapter.onCreateViewHolder(FrameLayout(session.app), 0)
            // One card bound in turn to a pending, an inactive and an active post, as the list reuses it: its upload
            // message and inactive mark after each.
            val marks = { DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)!!.let {
                // The binding's type shows which layout the flag chose. The upload message and the
                // inactive mark are read from that layout.
                if (it is ProfileVideoItemBinding) listOf(it.txtMsg, it.infoInactiveImg) else (it as ProfileVideoVerticalItemBinding).let { v -> listOf(v.txtMsg, v.infoInactiveImg) }
            }.map { it.visibility } }
            // The same holder is bound to positions 0, 1 and 2 in turn, and its marks are read
            // after each bind.
            val shown = (0..2).map { adapter.onBindViewHolder(holder, it); marks() }
            // Pending shows the message and hides the mark, inactive hides the message and shows
            // the mark, and active hides both. The two states left over from earlier binds must
            // not remain.
            assertEquals(listOf(listOf(View.VISIBLE, View.GONE), listOf(View.GONE, View.VISIBLE), listOf(View.GONE, View.GONE)), shown)
        }
    }

    @Test
    fun blockedAccountsListsTheBlockedUserAndUnblocksIt() {
        val (activity, settings) = settings()
        // u-ben is blocked through the use case before the list opens, so the list's first request
        // already includes him.
        runBlocking { session.inject(BlockUserUseCase::class.java).execute(BlockUserReqDto("u-ben", true)).first() }
        settings.qpProfileBlockContainer.tap()
        val fragment = page<BlockedAccountsFragment>(activity)
        val blocked = binding<ProfileBlockedAccountsFragmentBinding>(fragment)
        waitFor { blocked.blockedUsersRecyclerView.names().contains("Ben Okafor") }
        // The unblock button of the first row opens a confirm dialog. That dialog is found under
        // the tag Tag in the fragment's parent manager.
        DataBindingUtil.getBinding<ProfileBlockedAccountsItemBinding>(blocked.blockedUsersRecyclerView.getChildAt(0))!!.txtUnblock.tap()
        waitFor { fragment.parentFragmentManager.findFragmentByTag("Tag") != null }
        val dialog = fragment.parentFragmentManager.findFragmentByTag("Tag") as DialogFragment
        waitFor { dialog.view != null }
        // The positive button confirms the unblock.
        dialog.requireView().findViewById<View>(com.qp.presentation.R.id.buttonPositive)!!.tap()
        // Once the list is empty, the data container is hidden and the no-blocked-users message
        // shows.
        waitFor { blocked.dataContainer.visibility == View.GONE && blocked.qpProfileNoBlockedUser.visibility == View.VISIBLE }
        // The row goes with the list's container.
        assertEquals(false, blocked.blockedUsersRecyclerView.isShown)
        val left = runBlocking { session.inject(BlockUserDetailUseCase::class.java).execute().first() as ResultFromApi.Success }
        // The value and its data may be null, and orEmpty makes an absent list compare equal to
        // the empty list.
        assertEquals(emptyList<Any>(), left.value?.data?.blockedUser.orEmpty())
    }

    @Test
    fun aboutTermsAndPrivacyPagesLoadTheBackendUrls() {
        val (activity, _) = settings()
        // Each row selector is paired with the page name that the web view's URL must end with.
        val rows = listOf<(ProfileSettingsFragmentBinding) -> View>({ it.layAbout }, { it.layTerms }, { it.layPrivacy })
        for ((row, page) in rows.zip(listOf("about", "terms", "privacy"))) {
            // The settings fragment is bound again on each pass, because back returns to a
            // settings page after each web page.
            row(binding(page<SettingsFragment>(activity))).tap()
            val web = binding<ProfileWebviewFragmentBinding>(page<WebViewFragment>(activity)).webView
            // lastLoadedUrl comes from the web view's shadow, so the test checks which URL was
            // requested, not what rendered.
            waitFor { shadowOf(web).lastLoadedUrl == "https://example.invalid/$page" }
            // Back pops the web page so that the next row can be tapped on the settings page.
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    @Test
    fun deleteAccountAsksThePasswordThenHandsOverToSignUp() {
        val (activity, settings) = settings()
        settings.qpProfileDeleteAccount.tap()
        // The delete button opens a dialog tagged TAG that holds a password field.
        binding<ProfileDeleteAccountsFragmentBinding>(page<DeleteAccountsFragment>(activity)).consDeleteButton.tap()
        waitFor { activity.supportFragmentManager.findFragmentByTag("TAG") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("TAG") as DialogFragment
        waitFor { dialog.view != null }
        val form = DataBindingUtil.getBinding<ProfileAlertDialogDeleteAccountBinding>(dialog.requireView())!!
        form.edtUserPassword.type("ana-pass-1")
        // Confirming with the password deletes the account and starts the next screen from the
        // application context.
        form.buttonPositive.tap()
        waitFor { shadowOf(session.app).peekNextStartedActivity() != null }
        val started = shadowOf(session.app).nextStartedActivity
        // The started intent is resolved through the package manager, so it must map to
        // SignInActivity whether it names it or not.
        assertEquals(SignInActivity::class.java.name, session.app.packageManager.resolveActivity(started, 0)?.activityInfo?.name)
        // The settings screen finishes after the hand-over.
        waitFor { activity.isFinishing }
        // The account is gone from the backend.
        assertEquals(false, runCatching { signIn() }.isSuccess)
    }

    @Test
    fun myActivityListsTheVideosTheUserLiked() {
        val (activity, settings) = settings()
        // u-ana likes v-7 before the activity page opens, so the page's first load includes it.
        runBlocking { session.inject(LikePostUseCase::class.java).execute(LikeRequest("v-7", "u-ana", true)).first() }
        settings.layTimeline.tap()
        val timeline = binding<ProfilePrivateProfileBinding>(page<PrivateProfileFragment>(activity))
        waitFor { timeline.qpProfileUserName.text.toString() == "Ana Lima" }
        // The liked list holds exactly that one video.
        waitFor { activity.findViewById<RecyclerView>(R.id.qp_profile_recyclerView)?.adapter?.itemCount == 1 }
    }

    @Test
    fun myActivitySharesTabShowsEachVideosShareCount() {
        val (activity, settings) = settings()
        // Records one share event by the user for v-1, with the metakeys built from a VideoInfo
        // that has only the id set.
        runBlocking { session.inject(EventActionUseCase::class.java).execute(VideoEventByUserReq("share", "v-1", VideoInfo(videoId = "v-1").getMetakeys())).first() }
        settings.layTimeline.tap()
        val timeline = page<PrivateProfileFragment>(activity)
        // The test waits for all three tabs, because the third tab only exists after they load.
        waitFor { binding<ProfilePrivateProfileBinding>(timeline).qpProfileTab.tabCount == 3 }
        binding<ProfilePrivateProfileBinding>(timeline).qpProfileTab.getTabAt(2)!!.view.tap()
        // v-1 has two likes and this one share.
        val shares = { timeline.childFragmentManager.findFragmentByTag("f2")?.view?.findViewById<RecyclerView>(R.id.qp_profile_recyclerView) }
        // f2 is the tag the pager gives its third page. The test waits for that page to lay out at
        // least one card.
        waitFor { (shares()?.childCount ?: 0) > 0 }
        // The card's count shows the single share, 1, rather than v-1's two likes.
        assertEquals("1", DataBindingUtil.getBinding<ProfileTimelineVideoItemBinding>(shares()!!.getChildAt(0))!!.qpProfileLoveCount.text.toString())
    }

    @Test
    fun draftsAreListedOnTheOwnProfile() {
        signIn()
        runBlocking {
            // The draft is inserted through the use case before the profile opens. Its contentUrl
            // holds an empty list.
            session.inject(InsertDraftVideoUseCase::class.java).execute(
                DraftVideo(
                    contentUrl = "[]", title = "Beach", description = "d", hashTag = "", categoryId = "cat-travel", taggedUser = null,
                    hashtagArray = null, videoSource = "camera", categoryName = "Travel", updatedAt = 1L, allowComments = true, allowShares = true
                )
            )
        }
        val view = profile(open("u-ana"), "Ana Lima")
        view.qpProfileTabDraft.tap()
        // The drafts tab lists exactly the one inserted draft.
        waitFor { view.qpProfileDraftRecyclerView.adapter?.itemCount == 1 }
    }
}
