/*
 * Turns a like/unlike response DTO into a VideoLikeUnlike result on the given dispatcher. Missing
 * fields get fallback values, and any throwable raised while building the entity is returned as a
 * failure instead of propagating.
 */
package com.qp.data.mappers.feed.like

import com.qp.data.network.dto.feed.like.VideoLikeResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.like.LikeUnlikeInfo
import com.qp.domain.entities.feed.like.VideoLikeUnlike
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object VideoLikeUnlikeMapper {

    suspend fun map(
        videoLikeResDto: VideoLikeResDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<VideoLikeUnlike> {
        return withContext(dispatcher) {
            try {
                // Nulls become defaults: a body with only message set gives statusCode -1, success
                // false and likeCount -1.
                ResultFromApi.success(
                    VideoLikeUnlike(
                        message = videoLikeResDto.message.orEmpty(),
                        statusCode = videoLikeResDto.statusCode ?: -1,
                        success = videoLikeResDto.success == true,
                        likeUnlikeInfo = LikeUnlikeInfo(
                            videoLikeResDto.likeInfoDto?.likeCount ?: -1,
                        )
                    )
                )
            } catch (exception: Throwable) {
                ResultFromApi.failure(exception)
            }
        }
    }
}
