/*
 * Defines how a timeline video list is fetched as a String: TimelineProfileParams go in, and a
 * Flow of ResultFromApi comes out.
 */
package com.app.usecase.profile

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.TimelineProfileParams

import kotlinx.coroutines.flow.Flow

interface TimelineVideoListToStringUseCase : UseCase<TimelineProfileParams,  Flow<ResultFromApi<String>>>
