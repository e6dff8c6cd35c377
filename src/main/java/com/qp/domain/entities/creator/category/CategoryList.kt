/*
 * One page of categories with paging counts; listCategory defaults to empty when omitted.
 */
package com.qp.domain.entities.creator.category

import com.qp.domain.entities.commonResponse.BaseResponse

data class CategoryList constructor(
    val page: Int,
    val perPage: Int,
    val total: Int,
    val listCategory: List<CategoryInfo> = emptyList()
) : BaseResponse()
