/*
 * Fetches a sound's details by passing only the soundId from the parameters to the sound-detail
 * repository, and wraps the result in a cold single-value Flow.
 */
package com.app.usecase.soundDetail

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.soundDetail.SoundDetailData
import com.qp.domain.entities.soundDetail.SoundDetailParams
import com.qp.domain.repositories.SoundDetailRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SoundDetailUseCaseImpl(private val soundDetailRepo: SoundDetailRepository) : SoundDetailUseCase {
    override suspend fun execute(parameters: SoundDetailParams): Flow<ResultFromApi<SoundDetailData>> {
        // Nothing is fetched until the flow is collected, and each collector triggers its own
        // request.
        return flow {
            emit(soundDetailRepo.getSoundDetail(parameters.soundId))
            return@flow
        }
    }
}
