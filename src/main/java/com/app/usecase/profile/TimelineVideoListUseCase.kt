/*
 * Defines how a timeline video list is loaded: TimelineProfileParams go in, and a Flow of
 * ResultFromApi holding a TimelineVideoList comes out.
 */
package com.app.usecase.profile

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.TimelineProfileParams
import com.qp.domain.entities.profile.TimelineVideoList

import kotlinx.coroutines.flow.Flow

interface TimelineVideoListUseCase : UseCase<TimelineProfileParams,  Flow<ResultFromApi<TimelineVideoList>>>
