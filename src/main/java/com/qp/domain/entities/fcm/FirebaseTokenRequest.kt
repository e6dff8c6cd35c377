/*
 * Immutable request pairing a Firebase token with device identity.
 */
package com.qp.domain.entities.fcm

data class FirebaseTokenRequest(
    val firebaseToken : String,
    val deviceId : String,
    val deviceType : String ,
)
