/*
 * Ad insertion modes, mapped by Moshi to the JSON strings csai and ssai.
 */
package com.ixletor.vstb7.platform.model

import com.squareup.moshi.Json

enum class AdInsertionType {
   @Json(name = "csai") CSAI, @Json(name = "ssai") SSAI
}
