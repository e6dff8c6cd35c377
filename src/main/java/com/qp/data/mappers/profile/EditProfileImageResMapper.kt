/*
 * Builds an EditProfileImage from a non-null response DTO on the given dispatcher, returning
 * success or, if anything throws, failure. Only the image URL gets a default value; the status
 * fields pass through as the DTO holds them.
 */
package com.qp.data.mappers.profile

import com.qp.data.network.dto.profile.EditProfileImageResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.EditProfileImage
import com.qp.domain.entities.profile.ProfileImageUrl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object EditProfileImageResMapper {
    suspend fun map(editProfileImageResDto: EditProfileImageResDto, dispatcher: CoroutineDispatcher): ResultFromApi<EditProfileImage> {
        return withContext(dispatcher) {
            try {
                // A missing imageUrlDataDto or imageUrl gives a ProfileImageUrl holding an empty
                // string, so this entity is never built with a null URL.
                return@withContext ResultFromApi.success(
                    EditProfileImage(
                        ProfileImageUrl(editProfileImageResDto.imageUrlDataDto?.imageUrl.orEmpty()),
                    ).also {
                        // Unlike the null-safe mappers, these fields get no defaults, so their
                        // values and nullability follow the DTO's own types.
                        it.status = editProfileImageResDto.status
                        it.statusCode = editProfileImageResDto.statusCode
                        it.statusMessage = editProfileImageResDto.statusMessage
                    }
                )
            } catch (e: Throwable) {
                ResultFromApi.failure(e)
            }
        }
    }
}
