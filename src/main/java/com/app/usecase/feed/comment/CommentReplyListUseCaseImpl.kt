/*
 * Fetches replies under a post by forwarding postId, limit, offset and deleted from CommentParams,
 * and ignores the other fields such as topicId and sort.
 */
package com.app.usecase.feed.comment

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.comment.CommentParams
import com.qp.domain.entities.feed.comment.Comments
import com.qp.domain.repositories.HomeFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class CommentReplyListUseCaseImpl(private val repository: HomeFeedRepository) :
    CommentReplyListUseCase {

    override suspend fun execute(params: CommentParams): Flow<ResultFromApi<Comments>> {
        return flow {
            with(params) {
                // The result is emitted once for each collection of the cold flow.
                emit(repository.getCommentReply(postId, limit, offset, deleted))
            }
        }
    }
}
