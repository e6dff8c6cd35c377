/*
 * The request and response of an Adobe Primetime device authorization, whose JSON adapters the
 * platform keeps.
 */
package com.ixletor.vstb7.platform.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdobePrimetimeAuthRequest(
    val deviceId: String,
    val deviceInfo: String,
    val userId: String? = null,
    val profileId: String? = null
)

@JsonClass(generateAdapter = true)
data class AdobePrimetimeAuthResponse(
    val token: String,
    val tokenExpiryInSeconds: String? = null
)
