/*
 * Declares the comment-posting use case: it takes a PostCommentRequest and returns a flow of API
 * results carrying PostCommentResponse.
 */
package com.app.usecase.notification

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.notification.PostCommentRequest
import com.qp.domain.entities.notification.PostCommentResponse
import kotlinx.coroutines.flow.Flow

interface PostCommentUseCase : UseCase<PostCommentRequest, Flow<ResultFromApi<PostCommentResponse>>>
