/*
 * Mutable model of a device id, device type and Firebase token; its var fields can be set after
 * construction.
 */
package com.qp.data.network.dto.profile

import com.google.gson.annotations.SerializedName

data class DeviceDetailDto(
    @SerializedName("deviceId")
    var deviceId: String? = null,
    @SerializedName("deviceType")
    var deviceType: String? = null,
    @SerializedName("firebaseToken")
    var firebaseToken: String? = null
)
