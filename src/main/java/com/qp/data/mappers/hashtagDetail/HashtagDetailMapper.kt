/*
 * Converts a hashtag detail DTO into a domain result on the given dispatcher, turning every
 * missing nested field into an empty string or zero so the domain object holds no nulls. The
 * converted entity is returned as success; anything thrown while mapping is returned as failure.
 */
package com.qp.data.mappers.hashtagDetail

import com.qp.data.network.dto.hashtagDetail.HashtagDetailDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.hashtagDetail.HashtagDetailDataInfo
import com.qp.domain.entities.hashtagDetail.HashtagDetailInfo
import com.qp.domain.entities.hashtagDetail.HashtagDetailsData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object HashtagDetailMapper {

    suspend fun map(
        hashtagDto : HashtagDetailDto,
        dispatcher : CoroutineDispatcher
    ): ResultFromApi<HashtagDetailInfo> = withContext(dispatcher) {
        try {
            ResultFromApi.success(HashtagDetailInfo(
                HashtagDetailDataInfo(HashtagDetailsData(
                    hashtagDto?.data?.hashtag?.status ?: "",
                    hashtagDto?.data?.hashtag?.videoCount ?: 0,
                    hashtagDto?.data?.hashtag?.createdBy ?: "",
                    hashtagDto?.data?.hashtag?.backgroundImage?: "",
                    hashtagDto?.data?.hashtag?.bannerImage ?: "",
                    hashtagDto?.data?.hashtag?.image ?: "",
                    // collapse runs of whitespace into single spaces
                    (hashtagDto?.data?.hashtag?.description ?: "").replace(Regex("\\s+"), " "),
                    hashtagDto?.data?.hashtag?.title ?: "",
                    hashtagDto?.data?.hashtag?.id ?: "",
                    hashtagDto?.data?.hashtag?.hashtagId ?: "",
                    hashtagDto?.data?.hashtag?.isChallenge ?: 0,)
                )
            ).apply {
                // The status fields are not constructor arguments, so they are set on the built
                // HashtagDetailInfo before it is wrapped as success.
                statusCode = hashtagDto.statusCode
                statusMessage = hashtagDto.statusMessage
                status = hashtagDto.status
            }
            )
        }

        catch (exception : Throwable){
           // Any Throwable raised during mapping, including from the regex replacement, is
           // returned as a failure result rather than thrown to the caller.
           ResultFromApi.failure(exception)
        }
    }
}
