package com.qp.data.network.api

import com.qp.data.network.dto.baseResponse.BaseResponseDto
import com.qp.data.network.dto.dm.DeleteMessageResponseDto
import com.qp.data.network.dto.dm.DeleteRequestDto
import com.qp.data.network.dto.dm.directMessage.ChatResponseDto
import com.qp.data.network.dto.dm.directMessage.DirectMessageListDto
import com.qp.data.network.response.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Direct messages over REST: the rooms of the signed-in user, the messages of one room, marking a
 * room read and deleting a room's messages. Live messages go through the socket (SocketEvent).
 */
interface DMApi {
    @HTTP(method = "DELETE", path = "v1/dm/room", hasBody = true)
    suspend fun deleteMessage(@Body request: DeleteRequestDto): NetworkResponse<DeleteMessageResponseDto>

    @GET("v1/dm/messages")
    suspend fun getMessageDetails(
        @Query("receiverUserId") receiverUserId: String,
        @Query("senderUserId") senderUserId: String,
        @Query("roomId") roomId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): NetworkResponse<ChatResponseDto>

    @GET("v1/dm/rooms")
    suspend fun getMessageList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): NetworkResponse<DirectMessageListDto>

    @PUT("v1/dm/room/read")
    suspend fun setMessageAsRead(@Body request: DeleteRequestDto): NetworkResponse<BaseResponseDto>
}
