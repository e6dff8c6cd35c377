/*
 * One page of stickers with paging counts; stickers defaults to empty when omitted.
 */
package com.qp.domain.entities.creator.clipart

import com.qp.domain.entities.commonResponse.BaseResponse

data class StickersList(
    val page: Int,
    val perPage: Int,
    val stickers: List<Stickers> = emptyList(),
    val total: Int
): BaseResponse()
