/*
 * Carries a list of videos as a BaseResponse; the list is empty when none is passed.
 */
package com.qp.domain.entities.challengeDetail

import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.feed.VideoInfo

data class ChallengeDetailVideos(
    val listVideos: List<VideoInfo> = emptyList()
) : BaseResponse()
