/*
 * The body of a stream reservation: the id of the device that streams.
 */
package com.ixletor.vstb7.streamconcurrency.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientID(@Json(name = "deviceId") val id: String)
