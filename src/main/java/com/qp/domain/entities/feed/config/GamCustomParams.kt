/*
 * Holds one mutable key, type and value entry for GamNativeData's custom parameters.
 */
package com.qp.domain.entities.feed.config

data class GamCustomParams(
    var key: String,
    var type: Int,
    var value: String
)
