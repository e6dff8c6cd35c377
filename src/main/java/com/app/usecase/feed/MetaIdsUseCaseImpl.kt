/*
 * Fetches MetaIds through the home feed repository inside a cold flow: execute returns at once,
 * and each collection calls getMetaIds anew and emits its single result.
 */
package com.app.usecase.feed

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.MetaIds
import com.qp.domain.entities.feed.MetaIdsReqDto
import com.qp.domain.repositories.HomeFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MetaIdsUseCaseImpl(private val homeFeedRepository: HomeFeedRepository) : MetaIdsUseCase {

    override suspend fun execute(reqDto: MetaIdsReqDto): Flow<ResultFromApi<MetaIds>>  = flow {
        emit(homeFeedRepository.getMetaIds(reqDto))
    }
}
