/*
 * Declares the like-post contract: a LikeRequest in, a flow of API results with LikePostResponse
 * out.
 */
package com.app.usecase.notification

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.notification.LikePostResponse
import com.qp.domain.entities.notification.LikeRequest
import kotlinx.coroutines.flow.Flow

interface LikePostUseCase : UseCase<LikeRequest, Flow<ResultFromApi<LikePostResponse>>>
