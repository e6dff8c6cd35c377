/*
 * Maps a category list response into CategoryList on the given dispatcher. It keeps page, perPage
 * and total, using 0 when they are absent, and turns each entry into a CategoryInfo with an id, a
 * name and an avatar. The status fields are copied afterwards, and any throwable becomes a failure
 * result.
 */
package com.qp.data.mappers.creator

import com.qp.data.network.dto.creator.category.CategoryResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.category.CategoryInfo
import com.qp.domain.entities.creator.category.CategoryList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object CategoryMapper {

    suspend fun map(
        categoryResDto: CategoryResDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<CategoryList> {
        return withContext(dispatcher) {
            try {
                ResultFromApi.success(
                    CategoryList(
                        page = categoryResDto.page ?: 0,
                        perPage = categoryResDto.perPage ?: 0,
                        total = categoryResDto.total ?: 0,
                        listCategory = categoryResDto.data?.map {
                            // The DTO's categoryId, categoryName and coverImage become id, name
                            // and avatar, each empty when null; a null data list yields an empty
                            // list.
                            CategoryInfo(
                                categoryId = it.categoryId.orEmpty(),
                                categoryName = it.categoryName.orEmpty(),
                                coverImage = it.coverImage.orEmpty()
                            )
                        } ?: listOf(),
                    ).also {
                        it.statusCode = categoryResDto.statusCode
                        it.statusMessage = categoryResDto.statusMessage
                        it.status = categoryResDto.status
                    }
                )
            } catch (throwable: Throwable) {
                ResultFromApi.failure(throwable)
            }
        }
    }
}
