/*
 * Immutable result holding a status code, success flag and message.
 */
package com.qp.domain.entities.fcm

data class FirebaseTokenInfo(
    val statusCode: Int,
    val success: Boolean,
    val message: String
)
