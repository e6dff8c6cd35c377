/*
 * Profile summary of a user: two ids (id and userId), email, full and user names, profile image
 * URL, and the comment, like and share counts. It extends BaseResponseDto itself and is also
 * nested in UserUserDetailsDto; each absent key stays null.
 */
package com.qp.data.network.dto.profile

import com.google.gson.annotations.SerializedName
import com.qp.data.network.dto.baseResponse.BaseResponseDto

data class UserDataDto(
    @SerializedName("commentCount")
    val commentCount: Int? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("fullName")
    val fullName: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("likeCount")
    val likeCount: Int? = null,

    @SerializedName("profileImageUrl")
    val profileImageUrl: String? = null,

    @SerializedName("shareCount")
    val shareCount: Int? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("userName")
    val userName: String? = null
) : BaseResponseDto()
