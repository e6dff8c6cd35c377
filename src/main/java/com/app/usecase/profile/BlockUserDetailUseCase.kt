/*
 * Contract with no input that produces a Flow of a possibly null BlockedUserDetail result.
 */
package com.app.usecase.profile

import com.app.usecase.base.NoInputUseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.BlockedUserDetail
import kotlinx.coroutines.flow.Flow

interface BlockUserDetailUseCase:NoInputUseCase<Flow<ResultFromApi<BlockedUserDetail?>>>
