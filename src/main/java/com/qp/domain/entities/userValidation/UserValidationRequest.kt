/*
 * Groups the token, device, client and timestamp strings sent to validate a user, with every field
 * required.
 */
package com.qp.domain.entities.userValidation

data class UserValidationRequest(
    val accessToken: String,
    val sdkVersion: String,
    val appPlatform: String,
    val requestTimeStamp: String,
    val deviceId: String,
    val apiKey: String
)
