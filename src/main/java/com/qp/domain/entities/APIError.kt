/*
 * Holds an error's status message and code; both are nullable and default to null.
 */
package com.qp.domain.entities

data class APIError(
    val statusMessage: String? = null,
    val statusCode: Int? = null
)
