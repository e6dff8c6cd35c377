/*
 * Declares one suspending lookup that returns a LeaderBoardList for a search string, wrapped in
 * ResultFromApi.
 */
package com.qp.domain.repositories

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.leaderboard.LeaderBoardList

interface LeaderBoardRepository {
    suspend fun getLeaderboard(search: String): ResultFromApi<LeaderBoardList>
}
