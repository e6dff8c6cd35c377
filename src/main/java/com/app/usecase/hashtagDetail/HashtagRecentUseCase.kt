/*
 * Declares the use case contract that maps a recent-hashtag request to a flow of API results
 * carrying HashtagRecentInfo.
 */
package com.app.usecase.hashtagDetail

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.hashtag.RecentHashtagRequest
import com.qp.domain.entities.hashtagDetail.HashtagRecentInfo
import kotlinx.coroutines.flow.Flow

interface HashtagRecentUseCase : UseCase<RecentHashtagRequest, Flow<ResultFromApi<HashtagRecentInfo>>>
