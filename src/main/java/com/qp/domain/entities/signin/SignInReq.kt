/*
 * Every field defaults to an empty String or false, so callers name only what they need;
 * autoCreate, metaKeys and userType stay reassignable.
 */
package com.qp.domain.entities.signin

data class SignInReq(
    val password : String = "",
    val email: String = "",
    val firebaseToken: String = "",
    val deviceId: String = "",
    val deviceType: String = "",
    val fullName: String = "",
    var autoCreate: Boolean = false,
    var metaKeys: String = "",
    var userType: String = "",
    val showId: String = "",
    val profileImageUrl: String = ""
)
