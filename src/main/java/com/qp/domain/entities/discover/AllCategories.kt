/*
 * Holds a category response: a success flag defaulting to false, message, status code and category
 * widgets.
 */
package com.qp.domain.entities.discover

data class AllCategories (

    val success: Boolean = false,
    val message: String,
    val statusCode: Int,
    val data: List<AllCategoriesWidget>
)
