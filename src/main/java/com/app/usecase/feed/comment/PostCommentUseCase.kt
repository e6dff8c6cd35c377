/*
 * Contract that takes a PostCommentReqDto and yields a flow of API results carrying a PostComment.
 */
package com.app.usecase.feed.comment

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.comment.PostComment
import com.qp.domain.entities.feed.comment.PostCommentReqDto
import kotlinx.coroutines.flow.Flow

interface PostCommentUseCase :
    UseCase<PostCommentReqDto, Flow<ResultFromApi<PostComment>>>
