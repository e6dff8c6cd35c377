/*
 * Declares a use case that turns hashtag parameters into a flow of API results carrying a home
 * feed.
 */
package com.app.usecase.hashtagDetail

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.entities.hashtagDetail.HashtagParams
import kotlinx.coroutines.flow.Flow

interface HashtagDetailsVideosUseCase : UseCase<HashtagParams, Flow<ResultFromApi<HomeFeed>>>
