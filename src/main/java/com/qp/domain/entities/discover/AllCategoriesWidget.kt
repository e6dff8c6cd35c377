/*
 * Pairs a category's name and id with its list of rail videos.
 */
package com.qp.domain.entities.discover

data class AllCategoriesWidget (
    val categoryName: String,
    val categoryId: String,
    val video: List<AllCategoriesRailItem>
)
