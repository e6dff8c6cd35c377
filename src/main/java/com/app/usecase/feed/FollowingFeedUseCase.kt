/*
 * Declares the following feed use case, which has the same FeedParams input and HomeFeed result
 * types as the video feed.
 */
package com.app.usecase.feed

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.FeedParams
import com.qp.domain.entities.feed.HomeFeed

import kotlinx.coroutines.flow.Flow

interface FollowingFeedUseCase : UseCase<FeedParams, Flow<ResultFromApi<HomeFeed>>>
