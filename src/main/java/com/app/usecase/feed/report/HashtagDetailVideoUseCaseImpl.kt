/*
 * Loads the video list for a hashtag by passing the name, limit, offset and type from
 * HashtagParams to the repository inside a flow. That flow emits a single result each time it is
 * collected.
 */
package com.app.usecase.feed.report

import com.app.usecase.feed.HashtagDetailVideoUseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.entities.hashtagDetail.HashtagParams
import com.qp.domain.repositories.HomeFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HashtagDetailVideoUseCaseImpl(val homeFeedRepository: HomeFeedRepository) :
    HashtagDetailVideoUseCase {

    override suspend fun execute(params: HashtagParams): Flow<ResultFromApi<HomeFeed>> = flow {
        // Any exception from the repository goes to the collector instead of being emitted.
        emit(homeFeedRepository.getHashtagVideoList(params.hashtagName, params.limit, params.offset, params.type))
    }
}
