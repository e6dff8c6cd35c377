/*
 * Wraps the repository's string form of recent hashtag data in a cold flow that emits one result.
 */
package com.app.usecase.hashtagDetail

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.hashtag.RecentHashtagRequest
import com.qp.domain.repositories.HashtagDetailRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HashtagRecentToStringUseCaseImpl(
	private val hashtagRepo: HashtagDetailRepo) : HashtagRecentToStringUseCase {

	override suspend fun execute(input: RecentHashtagRequest): Flow<ResultFromApi<String>> = flow {
		// Runs at each collection, not at execute.
		emit(hashtagRepo.getHashtagRecentInString(input))
	}
}
