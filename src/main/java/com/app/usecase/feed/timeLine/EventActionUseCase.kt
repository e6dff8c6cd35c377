/*
 * Declares the event action use case, which maps a VideoEventByUserReq to a flow of optional
 * VideoUserEvent API results.
 */
package com.app.usecase.feed.timeLine

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.event.VideoUserEvent
import com.qp.domain.entities.feed.timeLine.VideoEventByUserReq
import kotlinx.coroutines.flow.Flow

interface EventActionUseCase :
    UseCase<VideoEventByUserReq, Flow<ResultFromApi<VideoUserEvent?>>>
