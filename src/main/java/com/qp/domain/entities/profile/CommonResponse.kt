/*
 * General response with a message, a status code, a success flag and a nested error detail.
 */
package com.qp.domain.entities.profile

data class CommonResponse (
    var message: String,
    var statusCode : Int,
    var success : Boolean,
    var error: CommonError
)
