/*
 * Forwards a MetaInfoRequest to HomeFeedRepository.getMetaInfoInString and emits its string
 * result, unlike MetaInfoUseCaseImpl, which yields a HomeFeed.
 */
package com.app.usecase.feed.timeLine

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.timeLine.MetaInfoRequest
import com.qp.domain.repositories.HomeFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MetaInfoInStringUseCaseImpl(
    private val homeFeedRepository: HomeFeedRepository,
) : MetaInfoInStringUseCase {
    override suspend fun execute(request: MetaInfoRequest): Flow<ResultFromApi<String>> {
        // The cold flow runs the repository call only when collected and emits exactly one value
        // per collection.
        return flow { emit(homeFeedRepository.getMetaInfoInString(request)) }
    }
}
