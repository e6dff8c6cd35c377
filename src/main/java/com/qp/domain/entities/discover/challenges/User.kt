/*
 * Holds a user's id, names, email and profile image URL, the same fields as TaggedUser.
 */
package com.qp.domain.entities.discover.challenges

data class User(
    val email: String,
    val fullName: String,
    val profileImageUrl: String,
    val userId: String,
    val userName: String
)
