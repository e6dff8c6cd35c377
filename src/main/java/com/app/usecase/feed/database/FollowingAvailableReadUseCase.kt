/*
 * Use case with no input whose result is a flow of a nullable integer.
 */
package com.app.usecase.feed.database

import com.app.usecase.base.NoInputUseCase
import kotlinx.coroutines.flow.Flow

interface FollowingAvailableReadUseCase : NoInputUseCase<Flow<Int?>>
