/*
 * Groups a success flag, status code and message with nested ErrorData; every field defaults to
 * null.
 */
package com.qp.domain.entities.signup

data class ForgotPasswordError(val success: Boolean? = null,
                               val statusCode: Int? = null,
                               val message: String? = null,
                               val error: ErrorData? = null)
