/*
 * Holds a user's profile fields, mapped by Gson with keys matching property names.
 */
package com.app.usecase.config

import com.google.gson.annotations.SerializedName

/**
 * Only creator is nullable and defaults to false; every other field must be given.
 */
data class Userinfo(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("userName")
    val userName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("profileImageUrl")
    val profileImageUrl: String,
    @SerializedName("creator")
    val creator: Boolean?= false
)
