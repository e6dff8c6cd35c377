/*
 * Contract with no input that returns a Flow of a possibly null BaseResponse result.
 */
package com.app.usecase.profile

import com.app.usecase.base.NoInputUseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import kotlinx.coroutines.flow.Flow

interface DeleteAccountUseCase : NoInputUseCase<Flow<ResultFromApi<BaseResponse?>>>
