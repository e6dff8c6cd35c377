/*
 * Contract mapping FeedParams to a flow of API results wrapping a HomeFeed instead of a String.
 */
package com.app.usecase.feed

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.FeedParams
import com.qp.domain.entities.feed.HomeFeed
import kotlinx.coroutines.flow.Flow

interface VideoRecentUseCase: UseCase<FeedParams, Flow<ResultFromApi<HomeFeed>>>
