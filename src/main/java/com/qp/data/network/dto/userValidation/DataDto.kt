/*
 * Holds the result object of a user validation reply as parsed by Gson: tokens, grant type, two
 * flags and three policy text fields, each read from the JSON key in its SerializedName.
 */
package com.qp.data.network.dto.userValidation

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle any key the server leaves out; note the client
 * id key is hyphenated.
 */
data class DataDto(
    @SerializedName("guest_token")
    val guestToken: String? = null,
    @SerializedName("accessToken")
    val accessToken: String? = null,
    @SerializedName("grant_type")
    val grantType: String? = null,
    @SerializedName("is_vertical")
    val isVertical: Boolean? = null,
    @SerializedName("closedCommunity")
    val closedCommunity: Boolean? = null,
    @SerializedName("client-id")
    val clientId: String? = null,
    @SerializedName("privacyPolicy")
    val privacyPolicy: String? = null,
    @SerializedName("aboutUs")
    val aboutUs: String? = null,
    @SerializedName("termsAndConditions")
    val termsAndConditions: String? = null
)
