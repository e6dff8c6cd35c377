/*
 * Immutable record of a category's two ids, name, cover image string and video count.
 */
package com.qp.domain.entities.curation

data class Category(
    val id: String,
    val categoryId: String,
    val categoryName: String,
    val coverImage: String,
    val categoryVideoCount: Int
)
