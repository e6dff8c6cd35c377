/*
 * Turns a paged comment list response into a Comments entity. Paging numbers default to -1 when
 * absent, and each comment is copied with empty strings and zeros for missing fields. The response
 * status fields are attached afterwards. Mapping runs on the caller's dispatcher, and any thrown
 * exception is reported as a failed ResultFromApi.
 */
package com.qp.data.mappers.feed.comment

import com.qp.data.network.dto.feed.comment.CommentListResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.comment.CommentInfo
import com.qp.domain.entities.feed.comment.Comments
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object CommentListMapper {
    suspend fun map(
        commentListResDto: CommentListResDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<Comments> = withContext(dispatcher) {
        try {
            // A missing comments list becomes an empty list, while a present one is mapped element
            // by element; for example, two DTO comments give two CommentInfo entries in the same
            // order. commentCount defaults to 0 rather than -1.
            val comments = Comments(
                page = commentListResDto.page ?: -1,
                perPage = commentListResDto.perPage ?: -1,
                total = commentListResDto.total ?: -1,
                listVideo = commentListResDto.comments?.map {
                    // Here createdAt and updatedAt fall back to empty strings.
                    CommentInfo(
                        description = it.description ?: "",
                        fullName = it.fullName ?: "",
                        postId = it.postId ?: "",
                        profileImageUrl = it.profileImageUrl ?: "",
                        userId = it.userId ?: "",
                        userName = it.userName ?: "",
                        commentRefId = it.commentRefId ?: 0,
                        displayReplyCount = it.replyCount ?: 0,
                        replyCount = it.replyCount ?: 0,
                        createdAt = it.createdAt ?: "",
                        updatedAt = it.updatedAt ?: "",
                    )
                } as? MutableList<CommentInfo> ?: mutableListOf(),
                commentCount = commentListResDto.commentCount ?: 0
            ).apply {
                // Status, message and code are copied as received after construction.
                status = commentListResDto.status
                statusMessage = commentListResDto.statusMessage
                statusCode = commentListResDto.statusCode
            }

            ResultFromApi.success(comments)
        } catch (throwable: Throwable) {
            ResultFromApi.failure(throwable)
        }
    }
}
