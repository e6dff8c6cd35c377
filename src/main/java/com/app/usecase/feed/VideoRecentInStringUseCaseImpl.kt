/*
 * Hands the whole FeedParams to getRecentVideosInString inside a cold flow, emitting its single
 * String result each time the flow is collected.
 */
package com.app.usecase.feed

import com.qp.domain.entities.feed.FeedParams
import com.qp.domain.repositories.HomeFeedRepository
import kotlinx.coroutines.flow.flow

class VideoRecentInStringUseCaseImpl(private val homeFeedRepository: HomeFeedRepository) : VideoRecentInStringUseCase {

    override suspend fun execute(reqDto: FeedParams) = flow {
        emit(homeFeedRepository.getRecentVideosInString(reqDto))
    }
}
