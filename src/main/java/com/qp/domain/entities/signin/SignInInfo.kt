/*
 * Holds a user's profile, tokens and id lists; only followingList, accessToken and userType can be
 * reassigned, and only creator may be null.
 */
package com.qp.domain.entities.signin

data class SignInInfo(
    val userid: String,
    val fullName: String,
    val userName : String,
    val email: String,
    val description : String,
    val profileImageUrl: String,
    val token : String,
    val blockedUser : List<String>,
    val blockedByUser : List<String>,
    val creator: Boolean?,
    var followingList : List<String>,
    var accessToken : String,
    var userType : String
)
