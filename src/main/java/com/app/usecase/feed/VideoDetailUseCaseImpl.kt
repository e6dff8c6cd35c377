/*
 * Fetches details for one asset as a NotificationDetail: a cold flow passes assetId, limit and
 * offset from VideoDetailParams to the repository when collected, emitting that single result each
 * time.
 */
package com.app.usecase.feed

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.report.VideoDetailParams
import com.qp.domain.entities.notification.NotificationDetail
import com.qp.domain.repositories.HomeFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VideoDetailUseCaseImpl(private val homeFeedRepository: HomeFeedRepository) : VideoDetailUseCase {

    override suspend fun execute(reqDto: VideoDetailParams) : Flow<ResultFromApi<NotificationDetail>> = flow {
        emit(homeFeedRepository.getVideoDetails(reqDto.assetId, reqDto.limit, reqDto.offset))
    }
}
