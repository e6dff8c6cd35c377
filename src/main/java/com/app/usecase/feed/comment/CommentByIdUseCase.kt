/*
 * Contract that turns CommentParams into a flow of API results carrying a CommentByPostId,
 * implemented by CommentByIdUseCaseImpl.
 */
package com.app.usecase.feed.comment

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.comment.CommentByPostId
import com.qp.domain.entities.feed.comment.CommentParams
import kotlinx.coroutines.flow.Flow

interface CommentByIdUseCase :
    UseCase<CommentParams, Flow<ResultFromApi<CommentByPostId>>>
