/*
 * Holds discover query parameters: search text, category, limit/offset paging, optional type.
 */
package com.qp.domain.entities.discover

data class DiscoverRequest(
    val search: String,
    val categoryId: String,
    val limit: Int,
    val offset: Int,
    val type: String = ""
)
