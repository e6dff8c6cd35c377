/*
 * Checks FeedInteractor's reads and signed-in writes, each call turned by the callback helper into
 * an error and result pair. The second test first calls without signing in to see the refusal,
 * then signs in as ben and reuses his user id from the sign-in answer for the report.
 */
package com.app.usecase.feed

import com.app.usecase.BackendSession
import com.app.usecase.callback
import com.app.usecase.signIn
import com.qp.data.network.status.HttpStatus
import com.qp.domain.entities.curation.WidgetResponse
import com.qp.domain.entities.feed.FeedParams
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.entities.feed.conversion.ProductConversion
import com.qp.domain.entities.feed.like.VideoLikeList
import com.qp.domain.entities.feed.like.VideosLikeRequest
import com.qp.domain.entities.profile.ReportReqDto
import com.qp.domain.entities.profile.ReportResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** FeedInteractor against the backend stand-in: the home feed, the curated rail, likes, reports, conversions. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FeedInteractorTest {

    private val session = BackendSession()
    private val interactor = FeedInteractor()

    @After
    fun close() = session.close()

    @Test
    fun feedPagesAndTheCuratedHomeRail() {
        // limit 3 with offset 1 asks for the first page, which must hold exactly 3 videos.
        val (error, feed) = callback<HomeFeed> { interactor.getFeedData(FeedParams(limit = 3, offset = 1), it) }
        assertNull(error)
        assertEquals(3, feed!!.listVideo!!.size)
        assertTrue(feed.listVideo!!.all { it.videoId.isNotEmpty() && it.contentUrl.isNotEmpty() })

        val (_, rails) = callback<WidgetResponse> { interactor.getCuratedTopRail(it) }
        assertTrue(rails!!.data.isNotEmpty())
        // Every widget of the curated rail has placement "home".
        assertTrue(rails.data.all { it.placement == "home" })
    }

    @Test
    fun likesReportAndConversionNeedASignedInUser() {
        // No one is signed in yet, so the error is checked for its message and the result is
        // ignored.
        val (refused, _) = callback<VideoLikeList> { interactor.getContentLikeCount(VideosLikeRequest(listOf("v-1")), it) }
        assertEquals("You are not a logged-in user. Please login to use this api", refused!!.message)

        val ben = signIn("ben@example.com", "ben-pass-1")
        val (_, likes) = callback<VideoLikeList> { interactor.getContentLikeCount(VideosLikeRequest(listOf("v-1", "v-2")), it) }
        // Of v-1 and v-2, only v-1 is listed for ben.
        assertEquals(listOf("v-1"), likes!!.videosId)

        val (_, report) = callback<ReportResponse> {
            interactor.postContentReport(ReportReqDto(userId = "u-ana", actingUserId = ben.data.userid, assetId = "v-1", reason = "Spam", event = "report", type = "video"), it)
        }
        // A created report is answered with the REPORT_CREATED status.
        assertEquals(HttpStatus.REPORT_CREATED.value, report!!.statusCode)

        // The 7 passed in comes back as eventRefId, under the event name conversion_click.
        val (_, conversion) = callback<ProductConversion> { interactor.productConversion(7, "v-1", it) }
        assertEquals("conversion_click", conversion!!.result.event)
        assertEquals(7, conversion.result.eventRefId)
    }
}
