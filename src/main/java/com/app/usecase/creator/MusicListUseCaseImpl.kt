/*
 * Wraps the repository's music-list request in a cold flow, unpacking search text, limit and
 * offset from the params object.
 */
package com.app.usecase.creator

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.music.MusicList
import com.qp.domain.entities.creator.music.MusicParams
import com.qp.domain.repositories.CreatorRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MusicListUseCaseImpl(creatorRepository: CreatorRepository) : MusicListUseCase {

    private val repository = creatorRepository


    override suspend fun execute(params: MusicParams): Flow<ResultFromApi<MusicList>> {
        return flow {
            // The request runs only when the flow is collected. Limit and offset pass straight
            // through without checks or defaults.
            emit(
                repository.getMusicList(
                    search = params.search,
                    limit = params.limit,
                    offset = params.offset
                )
            )
        }
    }
}
