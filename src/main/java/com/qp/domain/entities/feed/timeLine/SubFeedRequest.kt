/*
 * Mutable holder of sub-feed parameters, where the strings default to empty and eventType defaults
 * to null.
 */
package com.qp.domain.entities.feed.timeLine

data class SubFeedRequest(
    var selectedVideoId: String = "",
    var sourceName: String = "",
    var eventType:String?=null,
    var id: String = "",
)
