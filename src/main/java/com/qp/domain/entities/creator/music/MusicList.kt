/*
 * Wraps one page of MusicInfo entries with page, perPage and total counts; listMusic is empty when
 * not passed.
 */
package com.qp.domain.entities.creator.music

import com.qp.domain.entities.commonResponse.BaseResponse

data class MusicList(
    val page: Int,
    val perPage: Int,
    val total: Int,
    val listMusic: List<MusicInfo> = emptyList()
): BaseResponse()
