/*
 * Declares the contract for fetching a conversation's messages: a DirectMessageRequest yields a
 * Flow of ResultFromApi wrapping DirectMessageList.
 */
package com.app.usecase.dm

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.dm.DirectMessageRequest
import com.qp.domain.entities.dm.message.DirectMessageList
import kotlinx.coroutines.flow.Flow

interface DirectMessageListUseCase : UseCase<DirectMessageRequest, Flow<ResultFromApi<DirectMessageList>>>
