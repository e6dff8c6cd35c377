/*
 * Holds the username availability flag that Gson reads from a response.
 */
package com.qp.data.network.dto.profile.checkUserNameAvailable

import com.google.gson.annotations.SerializedName

class DataDto {
    @SerializedName("available")
    var available: Boolean? = null
        private set
}
