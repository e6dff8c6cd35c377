/*
 * Converts a suggested-username response DTO into a domain entity on the given dispatcher,
 * replacing a missing data value with an empty string and then copying the status fields across.
 * Any Throwable thrown while mapping comes back as a failure result instead of reaching the
 * caller.
 */
package com.qp.data.mappers.profile

import com.qp.data.network.dto.profile.SuggestedUseNameDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.SuggestedUseName
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object SuggestedUserNameMapper {
    suspend fun map(suggestedUseNameDto: SuggestedUseNameDto, dispatcher: CoroutineDispatcher): ResultFromApi<SuggestedUseName> {
        return withContext(dispatcher) {
            try {
                val mappedData = SuggestedUseName(
                    data = suggestedUseNameDto.data ?: "",
                )
                mappedData.apply {
                    status = suggestedUseNameDto.status
                    statusMessage = suggestedUseNameDto.statusMessage
                    statusCode = suggestedUseNameDto.statusCode
                }
                ResultFromApi.success(mappedData)
            } catch (error: Throwable) {
                ResultFromApi.failure(error)
            }
        }
    }
}
