/*
 * Converts a leaderboard network response into a domain LeaderBoardList wrapped in ResultFromApi,
 * running the work on the dispatcher the caller passes in. Every nullable DTO value is replaced
 * with an empty string, zero or an empty list, so the mapped fields are never null. The status
 * fields are then copied across unchanged. Any throwable raised while mapping is returned as a
 * failure result rather than thrown to the caller.
 */
package com.qp.data.mappers.leaderboard

import com.qp.data.network.dto.leaderboard.LeaderboardDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.leaderboard.LeaderBoardList
import com.qp.domain.entities.leaderboard.LeaderChallengeDataInfo
import com.qp.domain.entities.leaderboard.LeaderboardInfo
import com.qp.domain.entities.leaderboard.LeaderboardUserInfo
import com.qp.domain.entities.leaderboard.LeaderboardVideoInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object LeaderboardMapper {
    /**
     * The caller suspends until the mapping finishes on the given dispatcher, and the try block's
     * value becomes the returned result.
     */
    suspend fun map(leaderboardDto: LeaderboardDto, coroutineDispatcher: CoroutineDispatcher): ResultFromApi<LeaderBoardList> =
        withContext(coroutineDispatcher) {
            try {
                // A response with no data or no challenge still yields a challenge object, with
                // empty text fields and a videoCount of 0.
                val leaderboardInfo = LeaderboardInfo(
                    challenge = leaderboardDto.data?.challenge?.let { challengeDto ->
                        LeaderChallengeDataInfo(
                            backgroundImage = challengeDto.backgroundImage ?: "",
                            bannerImage = challengeDto.bannerImage ?: "",
                            description = challengeDto.description ?: "",
                            videoCount = challengeDto.videoCount ?: 0,
                            title = challengeDto.title ?: "",
                            image = challengeDto.image ?: ""
                        )
                    } ?: LeaderChallengeDataInfo(
                        backgroundImage = "",
                        bannerImage = "",
                        description = "",
                        videoCount = 0,
                        title = "",
                        image = ""
                    ),
                    videos = leaderboardDto.data?.videos?.map { videoDto ->
                        LeaderboardVideoInfo(
                            description = videoDto.description ?: "",
                            likeCount = videoDto.likeCount ?: 0,
                            status = videoDto.status ?: "",
                            thumbnailUrl = videoDto.thumbnailUrl ?: "",
                            videoId = videoDto.videoId ?: "",
                            user =  LeaderboardUserInfo(
                                fullName = videoDto.user?.fullName ?: "",
                                profileImageUrl = videoDto.user?.profileImageUrl ?: ""
                            ),
                            userId = videoDto.userId?:""
                        )
                    } ?: emptyList()
                )

                // A null videos list becomes an empty list. Each video always gets a
                // LeaderboardUserInfo, with empty name and image when user is null.
                val data = LeaderBoardList(
                    data = leaderboardInfo
                )
                // These are set after construction because LeaderBoardList takes only data in its
                // constructor. The values are copied as they are, so they may be null.
                data.status = leaderboardDto.status
                data.statusCode = leaderboardDto.statusCode
                data.statusMessage = leaderboardDto.statusMessage
                ResultFromApi.success(data = data)
            } catch (e: Throwable) {
                // Every throwable raised in the try block is caught here, so callers receive a
                // failure result instead of an exception.
                ResultFromApi.failure(throwable = e)
            }
        }
}
