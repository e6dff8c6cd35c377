/*
 * Search text with limit and offset for paging category queries.
 */
package com.qp.domain.entities.creator.category

data class CategoryParams(
    var search: String,
    var limit: Int,
    var offset: Int
)
