/*
 * Declares the delete-message contract: a DirectMessageRequest yields a Flow carrying a
 * ResultFromApi of DeleteMessageResponse.
 */
package com.app.usecase.dm

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.dm.DeleteMessageResponse
import com.qp.domain.entities.dm.DirectMessageRequest
import kotlinx.coroutines.flow.Flow

interface DeleteMessageUseCase : UseCase<DirectMessageRequest, Flow<ResultFromApi<DeleteMessageResponse>>>
