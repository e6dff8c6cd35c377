/*
 * Contract that maps a Boolean flag to a flow of stored feed data that may be null.
 */
package com.app.usecase.feed.database

import com.app.usecase.base.UseCase
import com.qp.domain.entities.database.FeedData
import kotlinx.coroutines.flow.Flow

interface FeedDataUseCase : UseCase<Boolean,Flow<FeedData?>>
