/*
 * Holds error details; every field is nullable and defaults to null when omitted.
 */
package com.qp.domain.entities.signup

data class ErrorData(val response: String? = null,
                     val status: Int? = null,
                     val message: String? = null)
