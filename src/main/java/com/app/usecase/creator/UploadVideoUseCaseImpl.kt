/*
 * Uploads a video through the creator repository and delivers the single result as a cold Flow.
 */
package com.app.usecase.creator

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.upload.UploadVideo
import com.qp.domain.entities.creator.upload.UploadVideoParams
import com.qp.domain.repositories.CreatorRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UploadVideoUseCaseImpl(
    private val creatorRepository: CreatorRepository
) : UploadVideoUseCase {

    override suspend fun execute(params: UploadVideoParams): Flow<ResultFromApi<UploadVideo>> {
        // Calling execute does not upload; collecting the Flow does, once per collector.
        return flow { emit(creatorRepository.uploadVideo(params)) }
    }
}
