/*
 * Pairs challenge data with its videos, which default to an empty list.
 */
package com.qp.domain.entities.challengeDetail

import com.qp.domain.entities.feed.VideoInfo

data class ChallengeDetailInfo(
    val challenge: ChallengeDataInfo,
    val videos: List<VideoInfo> = emptyList()
)
