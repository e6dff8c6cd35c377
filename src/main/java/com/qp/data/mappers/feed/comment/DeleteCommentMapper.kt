/*
 * Wraps the comment returned by a delete-comment response in a DeleteComment entity, filling
 * missing fields with empty strings or zero. It then copies the response status fields onto it.
 * The work runs on the given dispatcher, and exceptions come back as a failed ResultFromApi.
 */
package com.qp.data.mappers.feed.comment

import com.qp.data.network.dto.feed.comment.DeleteCommentResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.comment.CommentInfo
import com.qp.domain.entities.feed.comment.DeleteComment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object DeleteCommentMapper {
    suspend fun map(
        deleteCommentResDto: DeleteCommentResDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<DeleteComment> = withContext(dispatcher) {
        try {

            // The payload is read once and then accessed with safe calls, so a null payload still
            // produces a CommentInfo with every field defaulted.
            val postCommentDto = deleteCommentResDto.postCommentDto
            // createdAt and updatedAt are not passed, so they take the defaults declared by
            // CommentInfo.
            val mDeletecommentResDto = DeleteComment(
                commentInfo = CommentInfo(
                    description = postCommentDto?.description ?: "",
                    fullName = postCommentDto?.fullName ?: "",
                    postId = postCommentDto?.postId ?: "",
                    profileImageUrl = postCommentDto?.profileImageUrl ?: "",
                    userId = postCommentDto?.userId ?: "",
                    userName = postCommentDto?.userName ?: "",
                    commentRefId = postCommentDto?.commentRefId ?: 0,
                    displayReplyCount = postCommentDto?.replyCount ?: 0,
                    replyCount = postCommentDto?.replyCount ?: 0,
                )
            ).apply {
                status = deleteCommentResDto.status
                statusMessage = deleteCommentResDto.statusMessage
                statusCode = deleteCommentResDto.statusCode
            }


            ResultFromApi.success(mDeletecommentResDto)
        } catch (throwable: Throwable) {
            ResultFromApi.failure(throwable)
        }
    }
}
