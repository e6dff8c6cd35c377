/*
 * Drives CreatorInteractor through a new BackendSession in each test. The first test signs in and
 * checks the lists the upload screen uses against seeded data. The second test shows that an
 * upload URL is refused without a user. It then signs in, PUTs bytes to the signed upload URL,
 * reads them back from the public URL, and posts the video metadata pointing at that URL. The
 * order matters, because each step uses the previous step's output.
 */
package com.app.usecase.creator

import com.app.usecase.BackendSession
import com.app.usecase.callback
import com.app.usecase.signIn
import com.qp.domain.entities.creator.CreatorParams
import com.qp.domain.entities.creator.autoSuggestion.AutoSuggestionInfo
import com.qp.domain.entities.creator.category.CategoryList
import com.qp.domain.entities.creator.music.MusicList
import com.qp.domain.entities.creator.tagUser.TagFriendList
import com.qp.domain.entities.creator.upload.S3Url
import com.qp.domain.entities.creator.upload.UploadVideo
import com.qp.domain.entities.creator.upload.UploadVideoOnSignedUrlInfo
import com.qp.domain.entities.creator.upload.UploadVideoOnSignedUrlParams
import com.qp.domain.entities.creator.upload.UploadVideoParams
import com.qp.domain.entities.feed.ContentUrlPram
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** CreatorInteractor against the backend stand-in: what the upload screen lists, then the signed-URL upload and its post. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CreatorInteractorTest {

    private val session = BackendSession()
    private val interactor = CreatorInteractor()

    @After
    fun close() = session.close()

    @Test
    fun soundsCategoriesSuggestionsAndFriends() {
        signIn("ana@example.com", "ana-pass-1")
        val (error, sounds) = callback<MusicList> { interactor.getSoundList(10, 1, it) }
        assertNull(error)
        assertTrue(sounds!!.listMusic.any { it.soundId == "s-beat" })
        val (_, categories) = callback<CategoryList> { interactor.getContentUploadCategories(10, 1, it) }
        assertEquals(3, categories!!.listCategory.size)
        val (_, suggestions) = callback<AutoSuggestionInfo> { interactor.getHashtagSuggestion(CreatorParams("dan", 10, 1), it) }
        assertEquals(listOf("dance"), suggestions!!.data.hashtags.map { it.title })
        // Everyone but the signed-in user can be tagged (the list call takes no search).
        val (_, friends) = callback<TagFriendList> { interactor.getTagFriendList(CreatorParams("", 10, 1), it) }
        // The signed-in user, u-ana, is not in the list. The other seeded users come back in id
        // order.
        assertEquals(listOf("u-ben", "u-chloe", "u-dev"), friends!!.listFriend.map { it.userId })
    }

    @Test
    fun uploadToTheSignedUrlThenPostTheVideo() {
        // This call is made before any sign-in, so the interactor hands the backend's refusal to
        // the callback as the error.
        val (refused, _) = callback<S3Url> { interactor.getContentUploadUrl(it) }
        assertEquals("You are not a logged-in user. Please login to use this api", refused!!.message)

        signIn("ana@example.com", "ana-pass-1")
        val (_, signed) = callback<S3Url> { interactor.getContentUploadUrl(it) }
        // The content of the bytes does not matter. They only have to come back unchanged.
        val bytes = byteArrayOf(0, 0, 0, 32, 102, 116, 121, 112)
        val (error, put) = callback<UploadVideoOnSignedUrlInfo> {
            interactor.uploadContent(UploadVideoOnSignedUrlParams(signed!!.s3UrlInfo.uploadUrl, bytes.toRequestBody("video/mp4".toMediaType()), 0), it)
        }
        assertNull(error)
        assertTrue(put!!.code)
        // The upload goes to uploadUrl, while the read uses url with a plain OkHttpClient. This
        // proves that the two URLs name the same stored object.
        val served = OkHttpClient().newCall(Request.Builder().url(signed!!.s3UrlInfo.url).build()).execute().body!!.bytes()
        assertArrayEquals(bytes, served)

        // Both s3Url and the single contentUrl entry point to the public read URL, not to the
        // upload URL.
        val params = UploadVideoParams(
            title = "Rooftop", description = "#dance at dusk", categoryId = "cat-dance", categoryName = "Dance",
            contentType = "video", visibility = "public", s3Url = signed.s3UrlInfo.url,
            contentUrl = mutableListOf(ContentUrlPram(type = "video", urls = listOf(signed.s3UrlInfo.url)))
        )
        val (_, posted) = callback<UploadVideo> { interactor.uploadContentMetaData(params, it) }
        assertEquals("Rooftop", posted!!.result.title)
        // The backend assigns the video id, so the test only checks that one is present.
        assertTrue(posted.result.videoId.isNotEmpty())
    }
}
