/*
 * Declares a use case with no input that yields a flow with the blocked user list result.
 */
package com.app.usecase.feed

import com.app.usecase.base.NoInputUseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.BlockedUserInfo

import kotlinx.coroutines.flow.Flow

interface BlockedUserListUseCase : NoInputUseCase<Flow<ResultFromApi<BlockedUserInfo>>>
