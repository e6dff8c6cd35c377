/*
 * Declares the contract for loading chat details: a DirectMessageRequest goes in, and a Flow of
 * ResultFromApi wrapping ChatDetailsResponse comes out.
 */
package com.app.usecase.dm

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.dm.ChatDetailsResponse
import com.qp.domain.entities.dm.DirectMessageRequest
import kotlinx.coroutines.flow.Flow

interface ChatUseCase:UseCase<DirectMessageRequest,Flow<ResultFromApi<ChatDetailsResponse>>>
