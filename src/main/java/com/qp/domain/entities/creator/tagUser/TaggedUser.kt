/*
 * Immutable record of one user's email, full name, profile image URL, id and username.
 */
package com.qp.domain.entities.creator.tagUser

data class TaggedUser (
    val email: String,
    val fullName: String,
    val profileImageUrl: String,
    val userId: String,
    val userName: String,
)
