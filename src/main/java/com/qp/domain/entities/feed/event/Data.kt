/*
 * Holds one event record: asset, event name, product, user and integer reference id.
 */
package com.qp.domain.entities.feed.event

data class Data(
    var assetId: String,
    var event: String,
    var productId: String,
    var userId: String,
    var eventRefId: Int,
)
