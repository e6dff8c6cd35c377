/*
 * Declares a use case that turns hashtag parameters into a flow of API results holding strings.
 */
package com.app.usecase.hashtagDetail

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.hashtagDetail.HashtagParams
import kotlinx.coroutines.flow.Flow

interface HashtagDetailsVideosToStringUseCase :
    UseCase<HashtagParams, Flow<ResultFromApi<String>>>
