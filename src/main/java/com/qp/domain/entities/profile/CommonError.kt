/*
 * Error detail holding a numeric status code and a success flag.
 */
package com.qp.domain.entities.profile

data class CommonError (
    var statusCode : Int,
    var success : Boolean
)
