/*
 * Groups a category id with limit and offset, passed through unchecked.
 */
package com.qp.domain.entities.feed.timeLine

data class CategoryParams(
    val categoryId: String,
    val limit: Int,
    val offset: Int
)
