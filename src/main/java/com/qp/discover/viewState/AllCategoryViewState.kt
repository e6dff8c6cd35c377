/*
 * Defines the states a screen listing all categories can be in: not started, loading, loaded with
 * categories, or failed.
 */
package com.qp.discover.viewState

import com.qp.domain.entities.discover.AllCategories

sealed class AllCategoryViewState {

    object Loading : AllCategoryViewState()

    object Initial : AllCategoryViewState()

    data class Success(val allCategories: AllCategories) : AllCategoryViewState()

    data class Failure(val throwable: Throwable) : AllCategoryViewState()
}
