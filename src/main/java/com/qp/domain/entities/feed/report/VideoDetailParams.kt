/*
 * Groups an asset id with limit and offset; no range checks apply.
 */
package com.qp.domain.entities.feed.report

data class VideoDetailParams(
    val assetId: String,
    val limit: Int,
    val offset: Int
)
