/*
 * Describes a user's account and session details in a form that both Gson and
 * kotlinx.serialization can read; every field is nullable and has a default, so a partial payload
 * still builds an instance.
 */
package com.qp.domain.entities.profile

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
data class UserDataInfo(
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("fullName") val fullName: String? = null,
    @SerializedName("userName") val userName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("profileImageUrl") val profileImageUrl: String? = null,
    val isUserLoggedIn: Boolean? = null,
    val isSocialLogIn: Boolean? = false,
    val userType: String? = "",
    val accessToken: String? = "",
    val tokenType: String? = ""
)
