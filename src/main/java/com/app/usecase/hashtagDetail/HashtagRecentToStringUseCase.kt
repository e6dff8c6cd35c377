/*
 * Declares a use case that turns a recent-hashtag request into a flow of API results holding
 * strings.
 */
package com.app.usecase.hashtagDetail

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.discover.hashtag.RecentHashtagRequest
import kotlinx.coroutines.flow.Flow

interface HashtagRecentToStringUseCase :
    UseCase<RecentHashtagRequest, Flow<ResultFromApi<String>>>
