/*
 * Implements the recent-hashtag use case by calling the repository once per collection and
 * emitting its result unchanged.
 */
package com.app.usecase.hashtagDetail

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.hashtag.RecentHashtagRequest
import com.qp.domain.entities.hashtagDetail.HashtagRecentInfo
import com.qp.domain.repositories.HashtagDetailRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HashtagRecentUseCaseImpl(
	private val hashtagRepo: HashtagDetailRepo) : HashtagRecentUseCase {

	override suspend fun execute(input: RecentHashtagRequest): Flow<ResultFromApi<HashtagRecentInfo>> = flow {
		// Called only on collection; an exception thrown here reaches the collector.
		emit(hashtagRepo.getHashtagRecent(input))
	}
}
