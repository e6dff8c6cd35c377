/*
 * Converts a recent-hashtags DTO list into a domain result on the given dispatcher, with each
 * item's missing fields becoming empty strings or zero. The response status fields are copied onto
 * the result, and anything thrown becomes a failure.
 */
package com.qp.data.mappers.hashtagDetail

import com.qp.data.network.dto.hashtagDetail.HashtagRecentDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.hashtagDetail.HashtagRecentData
import com.qp.domain.entities.hashtagDetail.HashtagRecentInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object HashtagRecentMapper {

    suspend fun map(
        hashtagDto : HashtagRecentDto,
        dispatcher : CoroutineDispatcher
    ):ResultFromApi<HashtagRecentInfo> = withContext(dispatcher){
        try {
            ResultFromApi.success(HashtagRecentInfo(
                hashtagDto?.data?.map {
                    HashtagRecentData(it?.videoCount ?: 0 , it?.image ?: "" ,
                        it?.bannerImage ?: "" , it?.hashtagId ?: "" , it?.backgroundImage ?: "" , it?.title ?: "" , it?._id ?: "")
                } as? MutableList<HashtagRecentData> ?: emptyList()
            ).apply {
                statusCode = hashtagDto.statusCode
                statusMessage = hashtagDto.statusMessage
                status = hashtagDto.status
            })
        }
        catch (exception : Throwable) {
            ResultFromApi.failure(exception)
        }
    }
}
