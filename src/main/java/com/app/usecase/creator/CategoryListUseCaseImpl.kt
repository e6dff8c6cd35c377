/*
 * Wraps the repository's category-list request in a cold flow, unpacking the search text and
 * paging values from the params object.
 */
package com.app.usecase.creator

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.category.CategoryList
import com.qp.domain.entities.creator.category.CategoryParams
import com.qp.domain.repositories.CreatorRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CategoryListUseCaseImpl(creatorRepository: CreatorRepository) :
    CategoryListUseCase {

    private val repository = creatorRepository


    override suspend fun execute(params: CategoryParams): Flow<ResultFromApi<CategoryList>> {
        return flow {
            // The arguments are passed by name, so the mapping holds whatever the repository's
            // parameter order. Limit and offset pass through without defaults or checks.
            emit(
                repository.getCategoryList(
                    search = params.search,
                    limit = params.limit,
                    offset = params.offset
                )
            )
        }
    }
}
