/*
 * Holds configuration data mapped by Gson, with keys matching property names: a closed-community
 * flag, policy and about texts, and optional user and guest access and refresh tokens.
 */
package com.app.usecase.config

import com.google.gson.annotations.SerializedName

/**
 * Only clientId lacks a default, so Kotlin callers must always pass it.
 */
data class UserValidation(
    @SerializedName("closedCommunity")
    val closedCommunity: Boolean = false,
    @SerializedName("privacyPolicy")
    val privacyPolicy: String = "",
    @SerializedName("aboutUs")
    val aboutUs: String= "",
    @SerializedName("termsAndConditions")
    val termsAndConditions: String= "",
    @SerializedName("userAccessToken")
    val userAccessToken: String?= null,
    @SerializedName("guestRefreshToken")
    val guestRefreshToken: String?= null,
    @SerializedName("userRefreshToken")
    val userRefreshToken: String?= null,
    @SerializedName("guestAccessToken")
    val guestAccessToken: String?= null,
    @SerializedName("clientId")
    val clientId: String
)
