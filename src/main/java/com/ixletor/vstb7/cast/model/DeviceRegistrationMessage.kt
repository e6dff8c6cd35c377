/*
 * Carries a user auth token together with two PlatformClient values, with a Moshi JSON adapter.
 */
package com.ixletor.vstb7.cast.model

import com.ixletor.vstb7.platform.PlatformClient
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceRegistrationMessage(
  val userAuthToken: String,
  val platformClient: PlatformClient,
  val proxyPlatformClient: PlatformClient
)
