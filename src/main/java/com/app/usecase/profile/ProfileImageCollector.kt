/*
 * Returns updateProfileImage results to the caller: the EditProfileImage response with a null
 * error on success, or the exception with a null response on failure, once per flow emission.
 */
package com.app.usecase.profile

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.EditProfileImage
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileImageCollector(private val result: (Throwable?, EditProfileImage?) -> Unit) :
    FlowCollector<ResultFromApi<EditProfileImage?>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: ResultFromApi<EditProfileImage?>) {
        when (value) {
            is ResultFromApi.Success -> {
                result.invoke(null, value.value)
            }
            is ResultFromApi.Failure -> {
                result.invoke(value.exception, null)
            }
        }
    }

}
