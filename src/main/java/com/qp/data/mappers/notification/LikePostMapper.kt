/*
 * Maps a like-post response into a LikePostResponse wrapped in ResultFromApi, on the given
 * dispatcher. Unlike the other mappers, it copies no status fields. It reads only success, message
 * and the like count.
 */
package com.qp.data.mappers.notification

import com.qp.data.network.dto.notification.LikePostResponseDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.notification.LikePostData
import com.qp.domain.entities.notification.LikePostResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object LikePostMapper {
    suspend fun map(
        likePostResponseDto: LikePostResponseDto,
        coroutineDispatcher: CoroutineDispatcher
    ): ResultFromApi<LikePostResponse> = withContext(coroutineDispatcher) {
        // A missing data block or likeCount gives 0.
        try {
            val likePostData = LikePostData(
                likeCount = likePostResponseDto.data?.likeCount ?: 0
            )
            // A missing success flag becomes false, but the result is still returned through
            // ResultFromApi.success. Only a thrown error produces a failure.
            val likePostResponse = LikePostResponse(
                success = likePostResponseDto.success ?: false,
                message = likePostResponseDto.message ?: "",
                data = likePostData
            )
            ResultFromApi.success(data = likePostResponse)
        } catch (e: Throwable) {
            ResultFromApi.failure(throwable = e)
        }
    }
}
