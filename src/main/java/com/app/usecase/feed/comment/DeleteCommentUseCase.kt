/*
 * Contract that takes the same EditCommentReqDto used for editing and yields a flow of
 * DeleteComment API results.
 */
package com.app.usecase.feed.comment

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.comment.DeleteComment
import com.qp.domain.entities.feed.comment.EditCommentReqDto
import kotlinx.coroutines.flow.Flow

interface DeleteCommentUseCase :
    UseCase<EditCommentReqDto, Flow<ResultFromApi<DeleteComment>>>
