/*
 * Mutable response holding message, status code, success flag and user details.
 */
package com.qp.domain.entities.feed

data class ClientUserInfo(
    var message: String,
    var statusCode: Int,
    var success: Boolean,
    var userDetails: UserDetails
)
