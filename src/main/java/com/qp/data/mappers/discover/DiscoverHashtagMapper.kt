/*
 * Converts a discover-hashtag network response into the domain DiscoverHashtagInfo, wrapped in a
 * ResultFromApi. It maps on a caller-chosen dispatcher, copies the response status fields
 * afterwards, and returns any exception as a failure instead of throwing it.
 */
package com.qp.data.mappers.discover

import com.qp.data.network.dto.discover.hashtag.DiscoverHashtagInfoDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.hashtag.DiscoverHashtagInfo
import com.qp.domain.entities.discover.hashtag.DiscoverHashtagItemInfo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object DiscoverHashtagMapper {
    suspend fun map(
        discoverHashtagInfoDto: DiscoverHashtagInfoDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<DiscoverHashtagInfo> {
        return withContext(dispatcher) {
            try {
                // Each hashtag item is mapped in response order. A null video count becomes 0, and
                // null text fields, including both timestamps, become empty strings, while status
                // and taggedVideos pass through unchanged.
                ResultFromApi.success(
                    DiscoverHashtagInfo(
                        data = discoverHashtagInfoDto.data.map { eachResult ->
                            DiscoverHashtagItemInfo(
                                status = eachResult.status,
                                videoCount = eachResult.videoCount ?: 0,
                                taggedVideos = eachResult.taggedVideos,
                                createdBy = eachResult.createdBy.orEmpty(),
                                backgroundImage = eachResult.backgroundImage.orEmpty(),
                                bannerImage = eachResult.bannerImage.orEmpty(),
                                image = eachResult.image.orEmpty(),
                                description = eachResult.description.orEmpty(),
                                title = eachResult.title.orEmpty(),
                                id = eachResult.id.orEmpty(),
                                hashtagId = eachResult.hashtagId.orEmpty(),
                                createdAt = eachResult.createdAt.orEmpty(),
                                updatedAt = eachResult.updatedAt.orEmpty(),
                                createdTimestamp = eachResult.createdTimestamp.orEmpty(),
                                updatedTimestamp = eachResult.updatedTimestamp.orEmpty()
                            )
                        },
                    ).apply {
                        // Status code, message and status are assigned as properties after
                        // construction so the result mirrors the response's outcome.
                        this.statusCode = discoverHashtagInfoDto.statusCode
                        this.statusMessage = discoverHashtagInfoDto.statusMessage
                        this.status = discoverHashtagInfoDto.status
                    }
                )
            } catch (e: Throwable) {
                // Any Throwable from the mapping is returned as a failure rather than thrown, so
                // callers inspect the result.
                ResultFromApi.failure(e)
            }
        }
    }
}
