/*
 * Posts a comment body through the home feed repository and wraps the single API result in a flow.
 */
package com.app.usecase.feed.comment

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.comment.PostComment
import com.qp.domain.entities.feed.comment.PostCommentReqDto
import com.qp.domain.repositories.HomeFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PostCommentUseCaseImpl(
    private val homeFeedRepository: HomeFeedRepository
) : PostCommentUseCase {

    override suspend fun execute(body: PostCommentReqDto): Flow<ResultFromApi<PostComment>> {
        // Cold flow: postComment runs each time the flow is collected, not when execute is called.
        return flow {
            emit(homeFeedRepository.postComment(body))
        }
    }
}
