/*
 * Exposes the repository's upload-URL request as a cold flow that emits one result and passes the
 * params object through unchanged.
 */
package com.app.usecase.creator

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.upload.S3Url
import com.qp.domain.entities.creator.upload.SignedUrlParams
import com.qp.domain.repositories.CreatorRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class S3UrlUseCaseImpl(creatorRepository: CreatorRepository) : S3UrlUseCase {

    private val repository = creatorRepository

    override suspend fun execute(params: SignedUrlParams): Flow<ResultFromApi<S3Url>> {
        return flow {
            // Collecting the flow twice requests the URL twice.
            emit(repository.getS3Url(params))
        }
    }
}
