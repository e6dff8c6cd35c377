/*
 * Like BlockedUserDetailDto, but each list holds plain strings, and the lists are nullable yet
 * default to empty.
 */
package com.qp.data.network.dto.profile

import com.google.gson.annotations.SerializedName

data class BlockedUserDto(
    @SerializedName("blockedByUser")
    val blockedByUser: List<String>? = emptyList(),
    @SerializedName("blockedUser")
    val blockedUser: List<String>? = emptyList()
)
