/*
 * Declares the use-case contract that turns hashtag parameters into a flow of API results carrying
 * hashtag detail info.
 */
package com.app.usecase.hashtagDetail

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.hashtagDetail.HashtagDetailInfo
import com.qp.domain.entities.hashtagDetail.HashtagParams
import kotlinx.coroutines.flow.Flow

interface HashtagDetailUseCase :
    UseCase<HashtagParams, Flow<ResultFromApi<HashtagDetailInfo>>>
