/*
 * Maps an edit-comment response to an EditComment holding the edited comment's postId and raw
 * text, each defaulting to an empty string when absent. The status fields are copied afterwards,
 * and any exception becomes a failed ResultFromApi. The mapping runs on the supplied dispatcher.
 */
package com.qp.data.mappers.feed.comment

import com.qp.data.network.dto.feed.comment.EditCommentResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.comment.EditComment
import com.qp.domain.entities.feed.comment.EditCommentInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object EditCommentMapper {

    suspend fun map(
        editCommentResDto: EditCommentResDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<EditComment> = withContext(dispatcher) {
        try {
            val editCommentDto = editCommentResDto.editCommentDto
            // A null editCommentDto still yields an EditCommentInfo with both fields empty.
            val mEditCommentResDto = EditComment(
                commentInfo =
                EditCommentInfo(
                    postId = editCommentDto?.postId ?: "",
                    raw = editCommentDto?.raw ?: "",
                )
            ).apply {
                // Status, message and code are copied unchanged after construction.
                status = editCommentResDto.status
                statusMessage = editCommentResDto.statusMessage
                statusCode = editCommentResDto.statusCode
            }

            ResultFromApi.success(mEditCommentResDto)
        } catch (throwable: Throwable) {
            ResultFromApi.failure(throwable)
        }
    }

}
