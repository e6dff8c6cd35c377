/*
 * Converts a chat-history network response into a ChatDetailsResponse wrapped in ResultFromApi,
 * doing the work on the dispatcher the caller passes in. Each nullable paging field defaults to an
 * empty string or 0, and each entry in data becomes a ChatData. The envelope's status fields are
 * copied on after construction. Any throwable raised while building is returned as a failure
 * result instead of being thrown to the caller.
 */
package com.qp.data.mappers.dm

import com.qp.data.network.dto.dm.directMessage.ChatResponseDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.dm.ChatData
import com.qp.domain.entities.dm.ChatDetailsResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object ChatDetailsMapper {
    suspend fun map(
        chatResponseDto: ChatResponseDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<ChatDetailsResponse> {
        // withContext suspends the caller until the block finishes on dispatcher, and the value of
        // the try/catch becomes the function's return value.
        return withContext(dispatcher) {
            try {
                ResultFromApi.success(
                    ChatDetailsResponse(
                        chatResponseDto.message ?: "",
                        chatResponseDto.total ?: 0,
                        chatResponseDto.perPage ?: 0,
                        chatResponseDto.page ?: 0,
                        chatResponseDto.data.map {
                            // Arguments are positional, so their order must match the ChatData
                            // constructor; many neighbours are strings, so swapping two would
                            // compile and silently mix values. A null read becomes false.
                            ChatData(
                                it.version ?: 0,
                                it.id ?: "",
                                it.businessId ?: "",
                                it.createdAt ?: 0L,
                                it.message ?: "",
                                it.messageId ?: "",
                                it.projectId ?: "",
                                it.read == true,
                                it.readAt ?: 0,
                                it.receiverUserId ?: "",
                                it.receiverUsername ?: "",
                                it.roomId ?: "",
                                it.senderUserId ?: "", it.senderUsername ?: "",
                                it.status ?: ""
                            )
                        }
                    ).apply {
                        // Assigned after construction with no null defaults, so whatever the DTO
                        // carries passes through unchanged.
                        statusCode = chatResponseDto.statusCode
                        statusMessage = chatResponseDto.statusMessage
                        status = chatResponseDto.status
                    }
                )
            } catch (e: Throwable) {
                // Any error during mapping becomes a failure result the caller must check.
                ResultFromApi.failure(e)
            }
        }
    }
}
