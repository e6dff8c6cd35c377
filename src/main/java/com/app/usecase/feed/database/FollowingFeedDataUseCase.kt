/*
 * Contract that maps a Boolean to a flow of following feed data that is never null.
 */
package com.app.usecase.feed.database

import com.app.usecase.base.UseCase
import com.qp.domain.entities.database.FollowingFeedData
import kotlinx.coroutines.flow.Flow

interface FollowingFeedDataUseCase : UseCase<Boolean,Flow<FollowingFeedData>>
