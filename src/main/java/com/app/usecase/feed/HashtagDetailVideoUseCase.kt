/*
 * Contract that maps HashtagParams to a flow of API results wrapping a HomeFeed; implementations
 * choose the source.
 */
package com.app.usecase.feed

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.entities.hashtagDetail.HashtagParams
import kotlinx.coroutines.flow.Flow

interface HashtagDetailVideoUseCase : UseCase<HashtagParams, Flow<ResultFromApi<HomeFeed>>>
