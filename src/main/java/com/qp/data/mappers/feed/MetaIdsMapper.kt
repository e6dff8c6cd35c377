/*
 * Builds a MetaIds entity from its response DTO on the supplied dispatcher and returns a
 * ResultFromApi, which is a failure only if the conversion throws.
 */
package com.qp.data.mappers.feed

import com.qp.data.network.dto.feed.MetaIdsResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.MetaIds
import com.qp.domain.entities.feed.MetaIdsInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object MetaIdsMapper {
    suspend fun map(
        metaIdsResDto: MetaIdsResDto, dispatcher: CoroutineDispatcher
    ): ResultFromApi<MetaIds> = withContext(dispatcher) {
        try {
            // Each of the four id lists falls back to an empty list when either data or that list
            // is null.
            ResultFromApi.success(
                MetaIds(
                    data = MetaIdsInfo(
                        blockedByUser = metaIdsResDto.data?.blockedByUser ?: mutableListOf(),
                        blockedUser = metaIdsResDto.data?.blockedUser ?: mutableListOf(),
                        following = metaIdsResDto.data?.following ?: mutableListOf(),
                        redeemedCoupons = metaIdsResDto.data?.redeemedCoupons ?: mutableListOf()
                    )
                ).apply {
                    // The status fields are set after construction through apply rather than
                    // passed to the constructor, and their values are assigned with no defaults
                    // for null.
                    this.statusCode = metaIdsResDto.statusCode
                    this.status = metaIdsResDto.status
                    this.statusMessage = metaIdsResDto.statusMessage
                }
            )
        } catch (e: Throwable) {
            ResultFromApi.failure(e)
        }
    }
}
