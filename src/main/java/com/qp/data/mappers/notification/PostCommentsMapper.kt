/*
 * Turns a response holding a single comment into a PostCommentResponse on the given dispatcher,
 * wrapping either the result or any thrown error in ResultFromApi. Missing top-level fields get
 * false, "" or 0, and getItem fills each comment field with "" when it is null.
 */
package com.qp.data.mappers.notification

import com.qp.data.network.dto.notification.PostCommentDataDto
import com.qp.data.network.dto.notification.PostCommentResponseDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.notification.PostCommentData
import com.qp.domain.entities.notification.PostCommentResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object PostCommentsMapper {

    /**
     * created_at and updated_at become dateCreated and dateUpdated, and likeCount becomes
     * totalLikes, kept as text with "" when absent.
     */
    private fun getItem(postCommentDataDto: PostCommentDataDto): PostCommentData {
        return PostCommentData(
            postId = postCommentDataDto.postId ?: "",
            fullName = postCommentDataDto.fullName ?: "",
            userId = postCommentDataDto.userId ?: "",
            userName = postCommentDataDto.userName ?: "",
            profileImageUrl = postCommentDataDto.profileImageUrl ?: "",
            createdAt = postCommentDataDto.created_at ?: "",
            description = postCommentDataDto.description ?: "",
            updatedAt = postCommentDataDto.updated_at ?: "",
            likeCount = postCommentDataDto.likeCount ?: ""
        )
    }

    suspend fun map(
        data: PostCommentResponseDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<PostCommentResponse> = withContext(dispatcher) {
        try {

            val mapped = PostCommentResponse(
                success = data.success ?: false,
                message = data.message ?: "",
                statusCode = data.statusCode ?: 0,
                data = data.data?.let { getItem(it) } ?: PostCommentData()

            )
            ResultFromApi.success(mapped)
        } catch (th: Throwable) {
            ResultFromApi.failure(th)
        }

    }
}
