/*
 * Fetches a page of comments for a topic by passing topicId, limit, offset and sort from
 * CommentParams to the repository inside a cold flow.
 */
package com.app.usecase.feed.comment

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.comment.CommentParams
import com.qp.domain.entities.feed.comment.Comments
import com.qp.domain.repositories.HomeFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class CommentListUseCaseImpl(private val repository: HomeFeedRepository) :
    CommentListUseCase {

    override suspend fun execute(params: CommentParams): Flow<ResultFromApi<Comments>> {
        return flow {
            with(params) {
                // Each collection repeats this request once and emits its result.
                emit(repository.getComments(topicId, limit, offset, sort))
            }
        }
    }
}
