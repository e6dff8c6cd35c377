/*
 * Fetches a page of challenge details from ChallengeDetailApi and returns it as a domain
 * ChallengeDetailList. The optional search text and the limit and offset paging values reach the
 * API unchanged. On success, ChallengeDetailMapper maps the body, receiving the injected
 * dispatcher, and the status code and headers are kept. Any other response passes through
 * untouched before toResult and flatten produce the ResultFromApi.
 */
package com.qp.data.repositoriesImp.challengeDetail

import com.qp.data.mappers.challengeDetail.ChallengeDetailMapper
import com.qp.data.network.api.ChallengeDetailApi
import com.qp.data.network.response.NetworkResponse
import com.qp.data.network.response.toResult
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.challengeDetail.ChallengeDetailList
import com.qp.domain.flatten
import com.qp.domain.repositories.ChallengeDetailRepository
import kotlinx.coroutines.CoroutineDispatcher

internal class ChallengeDetailRepoImp(
    private val challengeDetailApi: ChallengeDetailApi,
    private val coroutineDispatcher: CoroutineDispatcher,
) : ChallengeDetailRepository {
    override suspend fun getChallengeDetail(
        search: String,
        limit: Int,
        offset: Int,
    ): ResultFromApi<ChallengeDetailList> {
        // The arguments are positional, so their order must stay search, limit, offset to match
        // the call; a null search is forwarded as is.
        val result = challengeDetailApi.getChallengeDetail(
            search,
            limit,
            offset
        )
        val challengeDetailResult =
            if (result is NetworkResponse.Success) {
                NetworkResponse.Success(
                    statusCode = result.statusCode,
                    headers = result.headers,
                    value = ChallengeDetailMapper.map(
                        result.value,
                        dispatcher = coroutineDispatcher
                    )
                )
            } else {
                result as NetworkResponse.Failure
            }

        return challengeDetailResult.toResult().flatten()
    }
}
