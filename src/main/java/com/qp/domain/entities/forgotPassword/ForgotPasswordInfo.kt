/*
 * Carries a forgot-password reply: status code, success flag, optional message and an untyped,
 * nullable error.
 */
package com.qp.domain.entities.forgotPassword

data class ForgotPasswordInfo(

    val statusCode: Int,
    val success: Boolean,
    val message: String?,
    val error: Any?

)
