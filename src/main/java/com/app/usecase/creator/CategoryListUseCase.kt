/*
 * Declares the contract for loading a category list from search and paging parameters as a flow of
 * API results.
 */
package com.app.usecase.creator

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.category.CategoryList
import com.qp.domain.entities.creator.category.CategoryParams
import kotlinx.coroutines.flow.Flow

interface CategoryListUseCase : UseCase<CategoryParams, Flow<ResultFromApi<CategoryList>>>
