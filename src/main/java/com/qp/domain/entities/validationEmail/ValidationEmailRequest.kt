/*
 * Carries the single email address sent for validation.
 */
package com.qp.domain.entities.validationEmail

data class ValidationEmailRequest(
    val email: String
)
