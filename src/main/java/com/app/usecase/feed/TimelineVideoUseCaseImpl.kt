/*
 * Loads a user's video list as a HomeFeed: inside a cold flow, ProfileParams is unpacked into
 * userId, limit, offset and type, and the repository call runs again on each collection.
 */
package com.app.usecase.feed

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.entities.profile.ProfileParams
import com.qp.domain.repositories.HomeFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TimelineVideoUseCaseImpl(private val homeFeedRepository: HomeFeedRepository) : TimelineVideoUseCase {

    override suspend fun execute(reqDto: ProfileParams) : Flow<ResultFromApi<HomeFeed>> = flow {
        emit(homeFeedRepository.getUserVideoList(reqDto.userId, reqDto.limit, reqDto.offset, reqDto.type))
    }
}
