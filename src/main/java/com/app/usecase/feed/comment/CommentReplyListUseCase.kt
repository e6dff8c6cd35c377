/*
 * Contract that turns CommentParams into a flow of API results holding replies as Comments.
 */
package com.app.usecase.feed.comment

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.comment.CommentParams
import com.qp.domain.entities.feed.comment.Comments
import kotlinx.coroutines.flow.Flow

interface CommentReplyListUseCase :
    UseCase<CommentParams, Flow<ResultFromApi<Comments>>>
