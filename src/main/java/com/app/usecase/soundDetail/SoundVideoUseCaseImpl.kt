/*
 * Loads a page of videos for a sound from the sound-detail repository and emits that single result
 * through a cold Flow.
 */
package com.app.usecase.soundDetail

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.entities.soundDetail.SoundVideoParams
import com.qp.domain.repositories.SoundDetailRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SoundVideoUseCaseImpl(private val soundDetailRepo: SoundDetailRepository) : SoundVideoUseCase {
    override suspend fun execute(parameters: SoundVideoParams): Flow<ResultFromApi<HomeFeed>> {
        return flow {
            // The arguments go in the order limit, offset, soundId, which must match the
            // repository method's parameter order.
            emit(soundDetailRepo.getSoundVideos(parameters.limit,parameters.offset,parameters.soundId))
            return@flow
        }
    }
}
