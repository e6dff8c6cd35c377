/*
 * Declares the carousel feed use case: a CarouselFeedRequest goes in, and a flow of HomeFeed
 * results comes out.
 */
package com.app.usecase.feed

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.CarouselFeedRequest
import com.qp.domain.entities.feed.HomeFeed

import kotlinx.coroutines.flow.Flow

interface CarouselFeedUseCase : UseCase<CarouselFeedRequest, Flow<ResultFromApi<HomeFeed>>>
