/*
 * Drives ActivityTimelineInteractor's comment and engagement calls through the callback helper,
 * whose first component is the error and second the result. Videos are found by id on the first
 * feed page, and their fields are copied into MetakeyData for the calls that take it. Later steps
 * read back what earlier steps wrote, such as the posted comment and the like, so the steps within
 * each test depend on their order.
 */
package com.app.usecase.feed

import com.app.usecase.BackendSession
import com.app.usecase.callback
import com.app.usecase.signIn
import com.qp.domain.entities.feed.FeedParams
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.comment.CommentParams
import com.qp.domain.entities.feed.comment.Comments
import com.qp.domain.entities.feed.comment.PostComment
import com.qp.domain.entities.feed.comment.PostCommentReqDto
import com.qp.domain.entities.feed.event.VideoUserEvent
import com.qp.domain.entities.feed.timeLine.MetakeyData
import com.qp.domain.entities.feed.timeLine.VideoEventByUserReq
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** ActivityTimelineInteractor against the backend stand-in: comments, replies and engagement events on a video. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ActivityTimelineInteractorTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own session, closed
     * by close afterwards.
     */
    private val session = BackendSession()
    private val interactor = ActivityTimelineInteractor()

    @After
    fun close() = session.close()

    /**
     * Looks the video up on the first 20 feed items; an id not on that page throws
     * NoSuchElementException, and a call with no result fails on the non-null assertion.
     */
    private fun video(id: String): VideoInfo =
        callback<HomeFeed> { FeedInteractor().getFeedData(FeedParams(limit = 20, offset = 1), it) }.second!!
            .listVideo!!.first { it.videoId == id }

    /**
     * Arguments are positional, so reordering the MetakeyData constructor would shift values into
     * the wrong fields without any error when types match.
     */
    private fun metakeys(v: VideoInfo) = MetakeyData(
        v.commentCount, v.description, v.likeCount, v.thumbnailUrl, v.title, v.topicId, v.user, v.userId, v.videoId,
        v.viewsCount, v.taggedUsers, v.hashtagTitles, v.hashtags, v.status, v.isVideoLike
    )

    @Test
    fun commentsRepliesAndANewComment() {
        val v1 = video("v-1")
        // The top-level comments of v-1's topic; the test expects exactly these two texts.
        val (error, comments) = callback<Comments> { interactor.getCommentList(CommentParams(topicId = v1.topicId, limit = 10, offset = 1), it) }
        assertNull(error)
        assertEquals(setOf("Great moves!", "Which song is this?"), comments!!.listVideo.map { it.description }.toSet())

        val asked = comments.listVideo.first { it.description == "Which song is this?" }
        // Replies are asked for by the parent comment's postId within the same topic.
        val (_, replies) = callback<Comments> {
            interactor.getCommentReplyList(CommentParams(topicId = v1.topicId, postId = asked.postId, limit = 10, offset = 1), it)
        }
        assertEquals(listOf("Morning Beat"), replies!!.listVideo.map { it.description })

        // The reads above run with no one signed in; the post runs as chloe.
        signIn("chloe@example.com", "chloe-pass-1")
        val (_, posted) = callback<PostComment> {
            interactor.postContentComment(PostCommentReqDto(assetId = v1.videoId, description = "Nice", metakeys = metakeys(v1)), it)
        }
        assertEquals("Nice", posted!!.commentInfo.description)
        val (_, after) = callback<Comments> { interactor.getCommentList(CommentParams(topicId = v1.topicId, limit = 10, offset = 1), it) }
        // The two comments listed earlier plus "Nice" give 3.
        assertEquals(3, after!!.listVideo.size)
    }

    @Test
    fun likeShareAndViewEvents() {
        // Signed in before the lookup, so the video's fields, likeCount included, are read as
        // chloe sees them.
        signIn("chloe@example.com", "chloe-pass-1")
        val v4 = video("v-4")
        val (error, like) = callback<VideoUserEvent> { interactor.updateContentLike(VideoEventByUserReq("like", v4.videoId, metakeys(v4)), it) }
        assertNull(error)
        assertTrue(like!!.success)
        val (_, share) = callback<VideoUserEvent> { interactor.postContentShareEvent(VideoEventByUserReq("share", v4.videoId, metakeys(v4)), it) }
        assertTrue(share!!.success)
        // Only the view event carries a duration.
        val (_, view) = callback<VideoUserEvent> { interactor.postContentViewEvent(VideoEventByUserReq("view", v4.videoId, metakeys(v4), duration = 3), it) }
        assertTrue(view!!.success)
        // The feed is fetched again to see the new count; the +1 holds only if the share and view
        // leave likeCount unchanged.
        assertEquals(v4.likeCount + 1, video("v-4").likeCount)
    }
}
