/*
 * Gson model pairing blockedByUser and blockedUser lists of UserDataDto, each left empty when its
 * key is absent.
 */
package com.qp.data.network.dto.profile

import com.google.gson.annotations.SerializedName

data class BlockedUserDetailDto(
    @SerializedName("blockedByUser")
    val blockedByUser: List<UserDataDto> = emptyList(),
    @SerializedName("blockedUser")
    val blockedUser: List<UserDataDto> = emptyList()
)
