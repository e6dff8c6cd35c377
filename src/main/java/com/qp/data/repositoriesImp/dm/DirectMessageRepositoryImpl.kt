/*
 * Runs direct-message operations through DMApi and turns each NetworkResponse into a
 * ResultFromApi. Every method follows one pattern. On Success, the body goes with the injected
 * dispatcher to a mapper for that operation, and the result is rewrapped in a Success that keeps
 * the original status code and headers before it is converted and flattened. On Failure, the
 * response is converted and flattened directly.
 */
package com.qp.data.repositoriesImp.dm

import com.qp.data.mappers.dm.ChatDetailsMapper
import com.qp.data.mappers.dm.DeleteMessageMapper
import com.qp.data.mappers.dm.DirectMessageListMapper
import com.qp.data.mappers.dm.MessageReadMapper
import com.qp.data.network.api.DMApi
import com.qp.data.network.dto.dm.DeleteRequestDto
import com.qp.data.network.response.NetworkResponse
import com.qp.data.network.response.toResult
import com.qp.domain.ResultFromApi
import com.qp.domain.flatten
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.dm.ChatDetailsResponse
import com.qp.domain.entities.dm.DeleteMessageResponse
import com.qp.domain.entities.dm.DirectMessageRequest
import com.qp.domain.entities.dm.message.DirectMessageList
import com.qp.domain.repositories.DirectMessageRepository

import kotlinx.coroutines.CoroutineDispatcher

class DirectMessageRepositoryImpl(
    private val dmApi: DMApi,
    private val coroutineDispatcher: CoroutineDispatcher
) :DirectMessageRepository{

    override suspend fun deleteMessage(request: DirectMessageRequest): ResultFromApi<DeleteMessageResponse> {
       // Only roomId from the request is sent.
       return when(val response = dmApi.deleteMessage(DeleteRequestDto(request.roomId))){

            is NetworkResponse.Success -> {
                val apiResponse =
                    DeleteMessageMapper.map(response.value, coroutineDispatcher)
                // Rewrapping keeps statusCode and headers while swapping in the mapped value.
                // flatten then merges the outcomes so the caller sees a single ResultFromApi.
                NetworkResponse.Success(response.statusCode, response.headers, apiResponse).toResult().flatten()
            }

            is NetworkResponse.Failure -> response.toResult().flatten()

        }
    }

    override suspend fun getChatDetails(request: DirectMessageRequest):ResultFromApi<ChatDetailsResponse> {
        // The argument order is receiver, sender, room, then limit and offset for paging.
        return when(val response = dmApi.getMessageDetails(request.receiverUserId,request.senderUserId,request.roomId,request.limit,request.offset)){

            is NetworkResponse.Success -> {
                val apiResponse =
                    ChatDetailsMapper.map(response.value, coroutineDispatcher)
                NetworkResponse.Success(response.statusCode, response.headers, apiResponse).toResult().flatten()
            }

            is NetworkResponse.Failure -> response.toResult().flatten()

        }
    }

    override suspend fun getMessageList(request: DirectMessageRequest):ResultFromApi<DirectMessageList> {
        // Only the paging fields of the request are used for the list.
        return when(val response = dmApi.getMessageList(request.limit,request.offset)){

            is NetworkResponse.Success -> {
                val apiResponse =
                    DirectMessageListMapper.map(response.value, coroutineDispatcher)
                NetworkResponse.Success(response.statusCode, response.headers, apiResponse).toResult().flatten()
            }

            is NetworkResponse.Failure -> response.toResult().flatten()

        }
    }

    override suspend fun messageAsRead(request: DirectMessageRequest):ResultFromApi<BaseResponse> {
        // Marking a message as read sends the same roomId-only DeleteRequestDto body as
        // deleteMessage.
        return when(val response = dmApi.setMessageAsRead(DeleteRequestDto(request.roomId))){

            is NetworkResponse.Success -> {
                val apiResponse =
                    MessageReadMapper.map(response.value, coroutineDispatcher)
                NetworkResponse.Success(response.statusCode, response.headers, apiResponse).toResult().flatten()
            }

            is NetworkResponse.Failure -> response.toResult().flatten()

        }
    }
}
