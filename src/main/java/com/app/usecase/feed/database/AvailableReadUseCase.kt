/*
 * Contract for a query with no input that returns a flow of a nullable count.
 */
package com.app.usecase.feed.database

import com.app.usecase.base.NoInputUseCase
import kotlinx.coroutines.flow.Flow

interface AvailableReadUseCase : NoInputUseCase<Flow<Int?>>
