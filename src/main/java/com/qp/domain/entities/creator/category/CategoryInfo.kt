/*
 * Holds one category's identifier, display name and cover image reference.
 */
package com.qp.domain.entities.creator.category

data class CategoryInfo(
    val categoryId: String,
    val categoryName: String,
    val coverImage: String
)
