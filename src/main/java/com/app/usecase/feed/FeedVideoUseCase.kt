/*
 * Declares the feed video use case: FeedParams go in, and a flow of HomeFeed results comes out.
 */
package com.app.usecase.feed

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.FeedParams
import com.qp.domain.entities.feed.HomeFeed

import kotlinx.coroutines.flow.Flow

interface FeedVideoUseCase : UseCase<FeedParams, Flow<ResultFromApi<HomeFeed>>>
