/*
 * Passes the request DTO unchanged to the repository's edit call, wrapped in a flow that emits one
 * result each time it is collected.
 */
package com.app.usecase.feed.comment

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.comment.EditComment
import com.qp.domain.entities.feed.comment.EditCommentReqDto
import com.qp.domain.repositories.HomeFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class EditCommentUseCaseImpl(private val repository: HomeFeedRepository) :
    EditCommentUseCase {

    override suspend fun execute(params: EditCommentReqDto): Flow<ResultFromApi<EditComment>> =
        flow {
            // No request is made until the flow is collected.
            emit(repository.editComment(editCommentReqDto = params))
        }
}
