/*
 * Contract for reporting which videos are liked: it takes a VideosLikeRequest and returns a flow
 * of a nullable API result.
 */
package com.app.usecase.feed.like

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.like.VideoLikeList
import com.qp.domain.entities.feed.like.VideosLikeRequest
import kotlinx.coroutines.flow.Flow

interface VideoLikeListUseCase : UseCase<VideosLikeRequest, Flow<ResultFromApi<VideoLikeList>>>
