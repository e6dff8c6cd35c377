/*
 * Holds a social login request: the user's identity and profile image, device details, login and
 * social types, and whether the terms were accepted.
 */
package com.qp.domain.entities.sociallogin

/**
 * Only metaKeys has a default, so every other argument must be given; email is the only field that
 * can be reassigned.
 */
data class SocialLogInReq(
    var email : String,
    val fullName: String,
    val userId: String,
    val userName: String,
    val profileImageUrl: String,
    val deviceId: String,
    val deviceType: String,
    val type: String,
    val socialType: String,
    val termConditionAccepted:Boolean,
    val metaKeys:String = ""
)
