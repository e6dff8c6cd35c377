/*
 * Device registration data holding an id, a type and a Firebase token, all as mutable strings.
 */
package com.qp.domain.entities.profile

data class DeviceDetails(
    var deviceId: String,
    var deviceType: String,
    var firebaseToken: String
)
