/*
 * Holds the tokens, client flags and policy strings carried in a user validation response, and
 * every field must be supplied because none has a default.
 */
package com.qp.domain.entities.userValidation

data class Data(
    val guestToken: String,
    val accessToken: String,
    val grantType: String,
    val isVertical: Boolean,
    val closedCommunity: Boolean,
    val clientId: String,
    val privacyPolicy: String,
    val aboutUs: String,
    val termsAndConditions: String
)
