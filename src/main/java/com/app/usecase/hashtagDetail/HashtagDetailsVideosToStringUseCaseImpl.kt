/*
 * Fetches a string result for a hashtag from the repository and exposes that single result as a
 * cold flow.
 */
package com.app.usecase.hashtagDetail

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.hashtagDetail.HashtagParams
import com.qp.domain.repositories.HashtagDetailRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HashtagDetailsVideosToStringUseCaseImpl(private val hashtagRepo: HashtagDetailRepo) :
    HashtagDetailsVideosToStringUseCase {

    override suspend fun execute(params: HashtagParams): Flow<ResultFromApi<String>> {
        return flow {
            // Limit and offset pass through unchecked. The repository call runs on each
            // collection, not when execute returns.
            emit(hashtagRepo.getHashtagVideosToString(params.limit, params.offset, params.hashtagName))
        }
    }
}
