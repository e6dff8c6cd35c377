/*
 * Implements the hashtag detail use case by passing the request to the repository and wrapping its
 * single result in a cold flow.
 */
package com.app.usecase.hashtagDetail

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.hashtagDetail.HashtagDetailInfo
import com.qp.domain.entities.hashtagDetail.HashtagParams
import com.qp.domain.repositories.HashtagDetailRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HashtagDetailUseCaseImpl(private val hashtagRepo: HashtagDetailRepo) :
    HashtagDetailUseCase {

    override suspend fun execute(params: HashtagParams):
            Flow<ResultFromApi<HashtagDetailInfo>> {
        return flow {
            // The repository is called only when the flow is collected, once per collection. Only
            // the hashtag name from params is used.
            emit(hashtagRepo.getHashtagDetail(params.hashtagName))
        }
    }

}
