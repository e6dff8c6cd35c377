/*
 * Contract that takes an EditCommentReqDto and yields a flow of API results carrying the
 * EditComment response.
 */
package com.app.usecase.feed.comment

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.comment.EditComment
import com.qp.domain.entities.feed.comment.EditCommentReqDto
import kotlinx.coroutines.flow.Flow

interface EditCommentUseCase :
    UseCase<EditCommentReqDto, Flow<ResultFromApi<EditComment>>>
