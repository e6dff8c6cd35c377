/*
 * Declares the sub-feed use case: a SubFeedParams request produces a flow of optional HomeFeed API
 * results.
 */
package com.app.usecase.feed.subFeed

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.entities.subFeed.SubFeedParams
import kotlinx.coroutines.flow.Flow

interface SubFeedUseCase :
    UseCase<SubFeedParams, Flow<ResultFromApi<HomeFeed?>>>
