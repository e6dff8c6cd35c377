/*
 * Fetches a page of challenge details for a search term, paged by limit and offset.
 */
package com.qp.domain.repositories

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.challengeDetail.ChallengeDetailList

interface ChallengeDetailRepository {

    suspend fun getChallengeDetail(search: String, limit: Int, offset: Int) : ResultFromApi<ChallengeDetailList>

}
