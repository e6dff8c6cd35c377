/*
 * Mutable holder for a user's identity, tokens and profile; optional fields default to empty
 * strings, creator to true.
 */
package com.qp.domain.entities.feed

data class UserDetails(

    var userId: String,
    var userName: String,
    var token: String,
    var fullName: String,
    var accessType: String,
    var accessToken: String = "",
    var email: String = "",
    var profileImageUrl: String = "",
    var expiresAt: String = "",
    var creator: Boolean = true,

    )
