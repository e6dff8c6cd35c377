/*
 * Looks up a comment through the repository using the parent and reply comment ids from
 * CommentParams, and emits the single result in a cold flow.
 */
package com.app.usecase.feed.comment

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.comment.CommentByPostId
import com.qp.domain.entities.feed.comment.CommentParams
import com.qp.domain.repositories.HomeFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class CommentByIdUseCaseImpl(private val repository: HomeFeedRepository) :
    CommentByIdUseCase {

    override suspend fun execute(params: CommentParams): Flow<ResultFromApi<CommentByPostId>> {
        return flow {
            // The params fields are read when the flow is collected, not when execute returns.
            with(params) {
                emit(repository.getCommentById(parentCommentId, replyCommentId))
            }
        }
    }
}
