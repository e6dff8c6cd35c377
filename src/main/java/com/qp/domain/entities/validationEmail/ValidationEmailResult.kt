/*
 * Holds two flags returned for a validated email: account created, community access.
 */
package com.qp.domain.entities.validationEmail

data class ValidationEmailResult(
    val accountCreated: Boolean,
    val communityAccess: Boolean
)
