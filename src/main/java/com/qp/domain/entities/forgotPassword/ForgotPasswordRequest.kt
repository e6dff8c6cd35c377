/*
 * Holds the single email address sent to start a forgot-password request.
 */
package com.qp.domain.entities.forgotPassword

data class ForgotPasswordRequest(
    val email: String
)
