/*
 * Wraps a username availability response into an IsUserNameAvailable entity on the given
 * dispatcher. The entity pairs the response's availability flag with a userName supplied by the
 * caller. Success carries the entity, and any Throwable raised while building it is returned as
 * failure.
 */
package com.qp.data.mappers.profile

import com.qp.data.network.dto.profile.checkUserNameAvailable.IsUserNameAvailableDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.checkUserNameAvailable.Data
import com.qp.domain.entities.profile.checkUserNameAvailable.IsUserNameAvailable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object IsUserNameAvailableMapper {
    /**
     * The entity reports whatever userName is passed here, next to the DTO's flag. The name is
     * never read from the response.
     */
    suspend fun map(isUserNameAvailableDto: IsUserNameAvailableDto,
                    userName: String,
                    dispatcher: CoroutineDispatcher): ResultFromApi<IsUserNameAvailable> {
        return withContext(dispatcher) {
            try {
                // available goes to Data unchanged, so a missing dataDto leaves it null rather
                // than false. The status fields are also taken as they are.
                return@withContext ResultFromApi.success(
                    IsUserNameAvailable(
                        Data(isUserNameAvailableDto.dataDto?.available),
                        userName
                    ).also {
                        it.status = isUserNameAvailableDto.status
                        it.statusMessage = isUserNameAvailableDto.statusMessage
                        it.statusCode = isUserNameAvailableDto.statusCode
                    }
                )
            } catch (e: Throwable) {
                ResultFromApi.failure(e)
            }
        }
    }
}
