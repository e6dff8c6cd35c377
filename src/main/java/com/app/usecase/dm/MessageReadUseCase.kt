/*
 * Declares the mark-as-read contract: a DirectMessageRequest yields a Flow carrying a
 * ResultFromApi of BaseResponse.
 */
package com.app.usecase.dm

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.dm.DirectMessageRequest
import kotlinx.coroutines.flow.Flow

interface MessageReadUseCase : UseCase<DirectMessageRequest, Flow<ResultFromApi<BaseResponse>>>
