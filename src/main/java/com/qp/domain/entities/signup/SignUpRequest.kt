/*
 * Collects the fields for registering an account; only metaKeys and invitationCode may be left
 * out.
 */
package com.qp.domain.entities.signup

data class SignUpRequest constructor(
    val password: String,
    val email: String,
    val fullName: String,
    val deviceId: String,
    val deviceType: String,
    val planType: String,
    val termConditionAccepted: Boolean,
    val userName: String,
    val metaKeys: String = "",
    val invitationCode: String = "")
