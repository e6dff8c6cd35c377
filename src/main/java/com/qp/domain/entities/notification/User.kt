/*
 * Immutable user record whose fields all default to an empty string or zero followers, so User()
 * needs no arguments.
 */
package com.qp.domain.entities.notification

data class User (
    val userName: String = "",
    val profileImageUrl: String = "",
    val email: String = "",
    val fullName: String = "",
    val userId: String = "",
    val followersCount: Int = 0,
)
