/*
 * Contract with no input that yields a flow of API results wrapping TopProfile.
 */
package com.app.usecase.feed

import com.app.usecase.base.NoInputUseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.TopProfile
import kotlinx.coroutines.flow.Flow

interface TopProfileUseCase : NoInputUseCase<Flow<ResultFromApi<TopProfile>>>
