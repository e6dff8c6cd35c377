/*
 * Performs the signed-URL video upload through its repository and exposes the outcome as a cold
 * Flow that emits once.
 */
package com.app.usecase.creator

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.upload.UploadVideoOnSignedUrlInfo
import com.qp.domain.entities.creator.upload.UploadVideoOnSignedUrlParams
import com.qp.domain.repositories.UploadVideoSignedUrlRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UploadVideoOnSignedUrlUseCaseImpl(
    private val uploadVideoSignedUrlRepository: UploadVideoSignedUrlRepository
) : UploadVideoOnSignedUrlUseCase {
    override suspend fun execute(params: UploadVideoOnSignedUrlParams): Flow<ResultFromApi<UploadVideoOnSignedUrlInfo>> {
        return flow {
            // The whole params object is passed on unchanged, and the upload starts only when the
            // Flow is collected, again on every new collection.
            emit(uploadVideoSignedUrlRepository.uploadVideoOnSignedUrl(params))
        }
    }
}
