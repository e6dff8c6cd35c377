/*
 * Wraps the paged sticker request in a cold Flow that emits one result.
 */
package com.app.usecase.creator

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.clipart.StickerParams
import com.qp.domain.entities.creator.clipart.StickersList
import com.qp.domain.repositories.CreatorRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StickersListUseCaseImpl(
    private val creatorRepository: CreatorRepository
) : StickersListUseCase {

    override suspend fun execute(params: StickerParams): Flow<ResultFromApi<StickersList>> {
        // The request runs only when the Flow is collected, once per collection, passing offset
        // then limit.
        return flow { emit(creatorRepository.getStickersList(params.offset, params.limit)) }
    }
}
