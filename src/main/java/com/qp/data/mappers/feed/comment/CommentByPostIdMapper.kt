/*
 * Builds a CommentByPostId from the response, holding a reply comment and its parent comment, each
 * normalised by getComment. The mapping runs on the given dispatcher. The status fields are copied
 * afterwards through apply, and any exception becomes a failed ResultFromApi.
 */
package com.qp.data.mappers.feed.comment

import com.qp.data.network.dto.feed.comment.CommentByPostIdDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.comment.CommentByIdResult
import com.qp.domain.entities.feed.comment.CommentByPostId
import com.qp.domain.entities.feed.comment.CommentInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object CommentByPostIdMapper {
    /**
     * Copies a comment with empty strings and zero counts in place of nulls. A null comment gives
     * an all-default CommentInfo, so both result slots are always filled.
     */
    private fun getComment(comment: CommentInfo?): CommentInfo {
        return CommentInfo(
            description = comment?.description ?: "",
            fullName = comment?.fullName ?: "",
            postId = comment?.postId ?: "",
            profileImageUrl = comment?.profileImageUrl ?: "",
            userId = comment?.userId ?: "",
            userName = comment?.userName ?: "",
            commentRefId = comment?.commentRefId ?: 0,
            displayReplyCount = comment?.replyCount ?: 0,
            replyCount = comment?.replyCount ?: 0,
            createdAt = comment?.createdAt?.toString() ?: ""
        )
    }

    suspend fun map(
        commentByPostIdDto: CommentByPostIdDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<CommentByPostId> = withContext(dispatcher) {
        try {
            // The reply comment is passed first and the parent second, so this order must match
            // CommentByIdResult's positional parameters.
            val commentByPostId = CommentByPostId(
                success = commentByPostIdDto.success ?: false,
                result = CommentByIdResult(
                    getComment(commentByPostIdDto.result?.replyComment),
                    getComment(commentByPostIdDto.result?.parentComment)
                )
            ).apply {
                // The status fields are copied as received, without the defaults used for the
                // comment fields.
                status = commentByPostIdDto.status
                statusMessage = commentByPostIdDto.statusMessage
                statusCode = commentByPostIdDto.statusCode
            }

            ResultFromApi.success(commentByPostId)
        } catch (throwable: Throwable) {
            ResultFromApi.failure(throwable)
        }
    }
}
