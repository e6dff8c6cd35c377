/*
 * A mutable record linking an event name to an asset, user and integer reference.
 */
package com.qp.domain.entities.feed.conversion

data class Data(
    var event: String,
    var assetId: String,
    var userId: String,
    var eventRefId: Int
)
