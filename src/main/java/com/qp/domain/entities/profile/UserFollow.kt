/*
 * Carries a response's message, status code and success flag.
 */
package com.qp.domain.entities.profile

data class UserFollow(
    val message: String,
    val statusCode: Int,
    val success: Boolean
)
