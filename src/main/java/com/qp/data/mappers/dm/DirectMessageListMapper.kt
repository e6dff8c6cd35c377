/*
 * Maps the direct-message room list DTO into a DirectMessageList wrapped in ResultFromApi, running
 * on the supplied dispatcher. Each room becomes a MessageData, its last message becomes a
 * LastMessage and each member becomes a Member. Null strings turn into empty strings, null
 * timestamps into 0L, a null version into 0 and a null readStatus into false. The envelope status
 * fields are set after construction. Any throwable during mapping is caught and returned as a
 * failure.
 */
package com.qp.data.mappers.dm

import com.qp.data.network.dto.dm.directMessage.DirectMessageListDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.dm.message.DirectMessageList
import com.qp.domain.entities.dm.message.LastMessage
import com.qp.domain.entities.dm.message.Member
import com.qp.domain.entities.dm.message.MessageData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object DirectMessageListMapper {
        /**
         * Returns only after the whole room list and every nested member list have been mapped.
         * Rooms keep the order they have in the DTO.
         */
        suspend fun map(
            directMessageListDto: DirectMessageListDto,
            dispatcher: CoroutineDispatcher
        ): ResultFromApi<DirectMessageList> {
            // The caller picks the thread through dispatcher, which keeps the mapping of a long
            // room list off the thread that called it.
            return withContext(dispatcher) {
                try {
                    ResultFromApi.success(
                    DirectMessageList(
                        message = directMessageListDto.message ?: "",
                        data =directMessageListDto.data.map {
                            // Named arguments here make the order free, but LastMessage below
                            // takes positional ones. A LastMessage is always built, even when the
                            // DTO has none; then every string is empty, createdAt is 0L and
                            // readStatus is false. So a room with no message looks the same as one
                            // whose message is empty and dated 0.
                            MessageData(
                                id = it.id ?:"",
                                businessId = it.businessId ?:"",
                                createdAt = it.createdAt ?: 0L,
                                description = it.description ?:"",
                                lastMessage = LastMessage(
                                    it.lastMessage?.id ?:"",
                                    it.lastMessage?.businessId ?:"",
                                    it.lastMessage?.createdAt ?: 0L,
                                    it.lastMessage?.message ?:"",
                                    it.lastMessage?.messageId ?:"",
                                    it.lastMessage?.projectId ?:"",
                                    it.lastMessage?.receiverUserId ?:"",
                                    it.lastMessage?.receiverUsername ?:"",
                                    it.lastMessage?.roomId ?:"",
                                    it.lastMessage?.senderUserId ?:"",
                                    it.lastMessage?.senderUsername ?:"",
                                    it.lastMessage?.status ?:"",
                                    it.lastMessage?.readStatus == true,
                                ),
                                members = it.members.map {member->
                                    Member(
                                        id = member.id ?:"",
                                        businessId = member.businessId ?:"",
                                        email = member.email ?:"",
                                        fullName = member.fullName ?:"",
                                        profileImageUrl = member.profileImageUrl ?:"",
                                        projectId = member.projectId ?:"",
                                        status = member.status ?:"",
                                        userId = member.userId ?:"",
                                        userName = member.userName ?:""
                                     )
                                },
                                projectId = it.projectId ?:"",
                                roomId = it.roomId ?:"",
                                roomName = it.roomName ?:"",
                                status = it.status ?:"",
                                updatedAt = it.updatedAt ?: 0L,
                                version = it.version ?: 0

                              )

                        }
                    ).apply {
                        // Copied without defaults, so nulls from the DTO reach the domain object
                        // unchanged.
                        statusCode = directMessageListDto.statusCode
                        statusMessage = directMessageListDto.statusMessage
                        status = directMessageListDto.status
    }
                    )
                } catch (e: Throwable) {
                    // Any mapping error becomes a failure result instead of being thrown.
                    ResultFromApi.failure(e)
                }
            }
        }
    }
