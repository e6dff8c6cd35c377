/*
 * Converts a repost-check response into CheckRepostVideo on the supplied dispatcher, wrapping a
 * single reposted flag and copying the response status fields; any throwable during mapping is
 * returned as a failure.
 */
package com.qp.data.mappers.creator

import com.qp.data.network.dto.creator.checkRepostVideo.CheckRepostVideoResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.upload.CheckRepostVideo
import com.qp.domain.entities.creator.upload.CheckRepostVideoInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object CheckRepostVideoMapper {

    suspend fun map(
        checkRepostVideoResDto: CheckRepostVideoResDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<CheckRepostVideo> {
        return withContext(dispatcher) {
            try {
                // When data or its reposted flag is missing, reposted defaults to false, so an
                // empty response reads as not reposted.
                ResultFromApi.success(
                    CheckRepostVideo(
                        checkRepostVideoInfo = CheckRepostVideoInfo(
                            reposted = checkRepostVideoResDto.data?.reposted ?: false
                        )
                    ).also {
                        it.statusCode = checkRepostVideoResDto.statusCode
                        it.statusMessage = checkRepostVideoResDto.statusMessage
                        it.status = checkRepostVideoResDto.status
                    }
                )
            } catch (throwable: Throwable) {
                ResultFromApi.failure(throwable)
            }
        }
    }
}
