/*
 * Request body for following a user: Gson serializes the follow flag and the followed user's id,
 * and both default to null.
 */
package com.qp.domain.entities.profile

import com.google.gson.annotations.SerializedName

data class UserFollowReqDto(
    @SerializedName("isFollow")
    val isFollow: Int?=null,
    @SerializedName("followingId")
    val followingId: String?=null
)
