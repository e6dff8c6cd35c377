/*
 * Loads a hashtag's videos as a home feed through the repository and emits the one result inside a
 * cold flow.
 */
package com.app.usecase.hashtagDetail

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.entities.hashtagDetail.HashtagParams
import com.qp.domain.repositories.HashtagDetailRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HashtagDetailsVideosUseCaseImpl(private val hashtagRepo: HashtagDetailRepo) :
    HashtagDetailsVideosUseCase {

    override suspend fun execute(params: HashtagParams): Flow<ResultFromApi<HomeFeed>> {
        return flow {
            // Limit, offset and hashtag name come straight from params. No request is made until a
            // collector subscribes.
            emit(hashtagRepo.getHashtagVideos(params.limit, params.offset, params.hashtagName))
        }
    }

}
