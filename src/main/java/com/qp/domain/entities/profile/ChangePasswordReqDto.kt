/*
 * Password change request whose two fields both default to null, so either can be left unset when
 * the object is built.
 */
package com.qp.domain.entities.profile

import com.google.gson.annotations.SerializedName

data class ChangePasswordReqDto(
    @SerializedName("newPassword") val newPassword: String? = null,
    @SerializedName("oldPassword") val oldPassword: String? = null
)
