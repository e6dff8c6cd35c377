/*
 * Profile edit request body whose JSON keys are fixed by Gson annotations. The four string fields
 * are required and cannot be null. Only metaKeys is optional and defaults to null.
 */
package com.qp.domain.entities.profile

import com.google.gson.annotations.SerializedName

data class EditProfileReqDto(
    @SerializedName("description")
    val description: String,
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("profileImageUrl")
    val profileImageUrl: String,
    @SerializedName("userName")
    val userName: String,
    @SerializedName("metaKeys")
    val metaKeys: String? = null)
