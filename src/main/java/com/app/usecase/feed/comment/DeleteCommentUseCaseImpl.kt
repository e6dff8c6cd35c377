/*
 * Forwards the whole EditCommentReqDto to the repository's delete call inside a cold flow, so
 * nothing is deleted until the flow is collected.
 */
package com.app.usecase.feed.comment

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.comment.DeleteComment
import com.qp.domain.entities.feed.comment.EditCommentReqDto
import com.qp.domain.repositories.HomeFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class DeleteCommentUseCaseImpl(private val repository: HomeFeedRepository) :
    DeleteCommentUseCase {

    override suspend fun execute(params: EditCommentReqDto): Flow<ResultFromApi<DeleteComment>> =
        flow {
            // Collecting the flow twice sends the delete request twice.
            emit(repository.deleteComment(editCommentReqDto = params))
        }
}
