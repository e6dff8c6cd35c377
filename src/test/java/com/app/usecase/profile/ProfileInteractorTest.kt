/*
 * Checks ProfileInteractor's follow, profile edit, block and draft calls for signed-in users. The
 * follow test reads its effect back three ways: the follower list, the follower count and name
 * availability after a rename. The draft test writes a real file, inserts a draft pointing to it
 * through InsertDraftVideoUseCase, then lists and deletes it through the interactor and checks
 * that the file is gone too.
 */
package com.app.usecase.profile

import com.app.usecase.BackendSession
import com.app.usecase.callback
import com.app.usecase.creator.InsertDraftVideoUseCase
import com.app.usecase.signIn
import com.qp.domain.entities.database.DraftResponse
import com.qp.domain.entities.database.DraftVideo
import com.qp.domain.entities.profile.BlockUserReqDto
import com.qp.domain.entities.profile.BlockedUserDetail
import com.qp.domain.entities.profile.CommonResponse
import com.qp.domain.entities.profile.EditProfileReqDto
import com.qp.domain.entities.profile.checkUserNameAvailable.IsUserNameAvailable
import com.qp.domain.entities.profile.ProfileParams
import com.qp.domain.entities.profile.UserFollow
import com.qp.domain.entities.profile.UserFollowReqDto
import com.qp.domain.entities.profile.UserFollowers
import com.qp.domain.entities.profile.UserProfile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** ProfileInteractor against the backend stand-in and the Room drafts of the SDK's own database. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProfileInteractorTest {

    private val session = BackendSession()
    private val interactor = ProfileInteractor()

    @After
    fun close() = session.close()

    @Test
    fun followThenTheProfileCountsItAndAnEditIsKept() {
        signIn("chloe@example.com", "chloe-pass-1")
        // isFollow = 1 makes chloe follow ben.
        val (error, followed) = callback<UserFollow> { interactor.followUnFollowUser(UserFollowReqDto(isFollow = 1, followingId = "u-ben"), it) }
        assertNull(error)
        assertTrue(followed!!.success)
        val (_, followers) = callback<UserFollowers> { interactor.getFollowerList(ProfileParams("u-ben", 10, 1), it) }
        assertTrue(followers!!.listUsers!!.any { it.userId == "u-chloe" })
        // A count of exactly 1 after chloe's follow means ben had no followers before it in this
        // test.
        assertEquals(1, callback<UserProfile> { interactor.getUserDetails("u-ben", it) }.second!!.userDetails.followersCount)

        val (_, edited) = callback<UserProfile> {
            // Arguments are positional; the fourth, "chloe.d", becomes the new user name, as the
            // next assertion checks.
            interactor.updateUserProfile(EditProfileReqDto("Chef", "Chloe Dupont", "", "chloe.d"), it)
        }
        assertEquals("chloe.d", edited!!.userDetails.userName)
        // A name in use is not available; the freed one is.
        assertFalse(callback<IsUserNameAvailable> { interactor.checkUserNameAvailability("ana", it) }.second!!.data.available!!)
        // chloe signed in under the name "chloe", which the rename left free.
        assertTrue(callback<IsUserNameAvailable> { interactor.checkUserNameAvailability("chloe", it) }.second!!.data.available!!)
    }

    @Test
    fun aBlockedUserIsListedAsBlockedByMe() {
        signIn("chloe@example.com", "chloe-pass-1")
        // true blocks u-dev.
        val (error, blocked) = callback<CommonResponse> { interactor.blockUnblockUser(BlockUserReqDto("u-dev", true), it) }
        assertNull(error)
        assertTrue(blocked!!.success)
        val (_, mine) = callback<BlockedUserDetail> { interactor.getUserListBlockedByMe(it) }
        // Only u-dev is on chloe's block list.
        assertEquals(listOf("u-dev"), mine!!.data.blockedUser.map { it.userId })
    }

    @Test
    fun draftsAreListedAndDeletedWithTheirFiles() {
        signIn("ana@example.com", "ana-pass-1")
        // A real three-byte file in the app's files directory, so the draft's deletion can be
        // checked by the file disappearing.
        val video = File(session.app.filesDir, "draft-1.mp4").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        runBlocking {
            // The file's path appears only inside contentUrl's JSON, as the single entry of a
            // video item's urls.
            session.inject(InsertDraftVideoUseCase::class.java).execute(
                DraftVideo(
                    contentUrl = "[{\"type\":\"video\",\"urls\":[\"${video.path}\"]}]", title = "Beach", description = "d",
                    hashTag = "#travel", categoryId = "cat-travel", taggedUser = null, hashtagArray = null, videoSource = "camera",
                    categoryName = "Travel", updatedAt = 1L, allowComments = true, allowShares = true
                )
            )
        }
        var drafts: List<DraftResponse>? = null
        // drafts is read right after the call, so the callback must have run by the time
        // fetchDraftContent returns.
        interactor.fetchDraftContent { e, list, _ -> assertNull(e); drafts = list }
        assertEquals(listOf("Beach"), drafts!!.map { it.title })

        var deleted: Boolean? = null
        // The draft is deleted by the id that the listing gave it.
        interactor.deleteDraftContent(drafts!![0].id) { e, done, _ -> assertNull(e); deleted = done }
        assertTrue(deleted!!)
        // Deleting the draft also removed the video file that contentUrl points to.
        assertFalse(video.exists())
        interactor.fetchDraftContent { _, list, _ -> drafts = list }
        // A second listing after the delete comes back empty, not null.
        assertTrue(drafts!!.isEmpty())
    }
}
