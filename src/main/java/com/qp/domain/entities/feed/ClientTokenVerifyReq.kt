/*
 * Two-string request whose Gson JSON keys stay fixed despite property renames.
 */
package com.qp.domain.entities.feed

import com.google.gson.annotations.SerializedName

data class ClientTokenVerifyReq (
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("env")
    val env: String,
)
