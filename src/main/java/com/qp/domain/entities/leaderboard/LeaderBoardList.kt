/*
 * Wraps one LeaderboardInfo as the data payload of a BaseResponse subclass.
 */
package com.qp.domain.entities.leaderboard

import com.qp.domain.entities.commonResponse.BaseResponse

data class LeaderBoardList(
    val data: LeaderboardInfo
) : BaseResponse()
