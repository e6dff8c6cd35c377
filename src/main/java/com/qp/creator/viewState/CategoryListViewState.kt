/*
 * Four states of a category list load; Initial and Loading are singletons carrying no data.
 */
package com.qp.creator.viewState

import com.qp.domain.entities.creator.category.CategoryList

sealed class CategoryListViewState {

    object Initial : CategoryListViewState()

    object Loading : CategoryListViewState()

    data class Success(
        val categoryList: CategoryList
    ) : CategoryListViewState()

    /**
     * Keeps the Throwable itself so callers can inspect its type.
     */
    data class Failure(val throwable: Throwable) : CategoryListViewState()
}
