/*
 * Result of a delete call carrying a message, a status code and a success flag, all read-only.
 */
package com.qp.domain.entities.profile

data class DeleteResponse (
    val message: String,
    val statusCode : Int,
    val success : Boolean
)
