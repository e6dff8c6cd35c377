/*
 * Describes one direct-message room as Gson reads it from JSON, including its latest message as a
 * LastMessageDto and its members as MemberDto entries.
 */
package com.qp.data.network.dto.dm.directMessage

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so an absent JSON key leaves null, or an empty members list; "_id"
 * and "__v" map to id and version.
 */
data class DataDto(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("businessId")
    val businessId: String? = null,
    @SerializedName("createdAt")
    val createdAt: Long? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("lastMessage")
    val lastMessage: LastMessageDto? = null,
    @SerializedName("members")
    val members: List<MemberDto> = listOf(),
    @SerializedName("projectId")
    val projectId: String? = null,
    @SerializedName("roomId")
    val roomId: String? = null,
    @SerializedName("roomName")
    val roomName: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: Long? = null,
    @SerializedName("__v")
    val version: Int? = null
)
