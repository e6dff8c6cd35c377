/*
 * Direct message operations that all take the same DirectMessageRequest: listing messages,
 * fetching chat details, marking as read and deleting. Which request fields matter depends on the
 * call.
 */
package com.qp.domain.repositories

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.dm.ChatDetailsResponse
import com.qp.domain.entities.dm.DeleteMessageResponse
import com.qp.domain.entities.dm.DirectMessageRequest
import com.qp.domain.entities.dm.message.DirectMessageList

interface DirectMessageRepository {
    suspend fun getMessageList(request: DirectMessageRequest): ResultFromApi<DirectMessageList>
    suspend fun getChatDetails(request: DirectMessageRequest): ResultFromApi<ChatDetailsResponse>
    /**
     * Unlike the other calls here, the result type allows a null BaseResponse body.
     */
    suspend fun messageAsRead(request: DirectMessageRequest): ResultFromApi<BaseResponse>
    suspend fun deleteMessage(request: DirectMessageRequest): ResultFromApi<DeleteMessageResponse>
}
