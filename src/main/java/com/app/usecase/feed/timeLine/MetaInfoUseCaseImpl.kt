/*
 * Sends the same MetaInfoRequest type as MetaInfoInStringUseCaseImpl, but to
 * HomeFeedRepository.getMetaInfo, and exposes the parsed HomeFeed rather than a string.
 */
package com.app.usecase.feed.timeLine

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.entities.feed.timeLine.MetaInfoRequest
import com.qp.domain.repositories.HomeFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MetaInfoUseCaseImpl(
    private val homeFeedRepository: HomeFeedRepository,
) : MetaInfoUseCase {
    override suspend fun execute(request: MetaInfoRequest): Flow<ResultFromApi<HomeFeed?>> {
        // Each collection triggers a new repository call and emits one result, and exceptions from
        // the repository propagate to the collector uncaught.
        return flow { emit(homeFeedRepository.getMetaInfo(request)) }
    }
}
