/*
 * Contract mapping FeedParams to a flow of API results carrying a raw String.
 */
package com.app.usecase.feed

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.FeedParams
import kotlinx.coroutines.flow.Flow

interface VideoRecentInStringUseCase : UseCase<FeedParams, Flow<ResultFromApi<String>>>
