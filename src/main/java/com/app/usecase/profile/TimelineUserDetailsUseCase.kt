/*
 * Defines how timeline user details are loaded: a String request goes in, and a Flow of
 * ResultFromApi comes out.
 */
package com.app.usecase.profile

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.TimelineUserDetails

import kotlinx.coroutines.flow.Flow

interface TimelineUserDetailsUseCase : UseCase<String, Flow<ResultFromApi<TimelineUserDetails>>>
