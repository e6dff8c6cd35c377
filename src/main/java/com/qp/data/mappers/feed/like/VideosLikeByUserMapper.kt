/*
 * Wraps a liked-videos response into a VideoLikeList result on the given dispatcher, copying the
 * status fields onto the entity after it is built. Any throwable raised during mapping becomes a
 * failure result.
 */
package com.qp.data.mappers.feed.like

import com.qp.data.network.dto.feed.like.PostVideoLikeResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.like.VideoLikeList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object VideosLikeByUserMapper {

    suspend fun map(
        postVideoLikeResDto: PostVideoLikeResDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<VideoLikeList> = withContext(dispatcher) {
        try {
            ResultFromApi.success(
                VideoLikeList(
                    // Only a mutable list is kept; anything else becomes an empty list.
                    postVideoLikeResDto.likeVideos.takeIf { it is MutableList }.orEmpty(),
                ).apply {
                    // Status fields are set after construction rather than passed in, and they are
                    // copied with no fallback values applied.
                    statusCode = postVideoLikeResDto.statusCode
                    statusMessage = postVideoLikeResDto.statusMessage
                    status = postVideoLikeResDto.status
                }
            )
        } catch (exception: Throwable) {
            ResultFromApi.failure(exception)
        }
    }
}
