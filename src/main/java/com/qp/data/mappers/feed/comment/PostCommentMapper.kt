/*
 * Turns the network response for a posted comment into a domain PostComment wrapped in
 * ResultFromApi, doing the work on the dispatcher the caller passes in. Any missing field falls
 * back to an empty string or zero. Any throwable raised while building the result is returned as a
 * failure instead of being thrown.
 */
package com.qp.data.mappers.feed.comment

import com.qp.data.network.dto.feed.comment.PostCommentResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.comment.CommentInfo
import com.qp.domain.entities.feed.comment.PostComment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object PostCommentMapper {
    suspend fun map(
        postCommentResDto: PostCommentResDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<PostComment> {
        return withContext(dispatcher) {
            try {
                val postCommentDto = postCommentResDto.postCommentDto
                // Every field of the nested DTO may be absent. A null postCommentDto therefore
                // still yields a CommentInfo with blank strings and zero counts instead of
                // failing.
                val commentInfoEntity = CommentInfo(
                    description = postCommentDto?.description ?: "",
                    fullName = postCommentDto?.metakeys?.user?.fullName ?: "",
                    postId = postCommentDto?.postId ?: "",
                    profileImageUrl = postCommentDto?.metakeys?.user?.profileImageUrl ?: "",
                    userId = postCommentDto?.userId ?: "",
                    userName = postCommentDto?.metakeys?.user?.userName ?: "",
                    commentRefId = postCommentDto?.commentRefId ?: 0,
                    replyCount = postCommentDto?.replyCount ?: 0,
                    displayReplyCount = postCommentDto?.replyCount ?: 0
                )

                ResultFromApi.success(
                    PostComment(commentInfoEntity).apply {
                        // The status fields come from the outer response, not the nested comment,
                        // and are assigned after the PostComment is constructed.
                        status = postCommentResDto.status
                        statusMessage = postCommentResDto.statusMessage
                        statusCode = postCommentResDto.statusCode
                    }
                )
            } catch (e: Throwable) {
                ResultFromApi.failure(e)
            }
        }
    }
}
