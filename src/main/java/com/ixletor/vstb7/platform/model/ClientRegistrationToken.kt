/*
 * The platform's answer to a device registration: the device token that signs the device's
 * content authorization requests, and how long it stays valid.
 */
package com.ixletor.vstb7.platform.model

data class ClientRegistrationToken(
    val deviceId: String,
    val deviceToken: String,
    val expiresInSeconds: Long
)
