/*
 * Converts a sticker response into a StickersList on the caller's dispatcher, copying status
 * fields onto it. Any exception during conversion is returned as a failure.
 */
package com.qp.data.mappers.creator

import com.qp.data.network.dto.creator.addStickers.StickersResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.clipart.Stickers
import com.qp.domain.entities.creator.clipart.StickersList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object StickerMapper {
    suspend fun map(
        stickersResDto: StickersResDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<StickersList> = withContext(dispatcher) {
        try {
            val stickersList = stickersResDto.run {
                // StickersList takes the list before total, unlike MusicList. Fields pass through
                // unchanged, with no empty-string or zero defaults.
                StickersList(page, perPage, result.map {
                    Stickers(it.coverImage, it.default, it.stickerId, it.stickerName)
                }.toMutableList(), total).apply {
                    this.statusCode = stickersResDto.statusCode
                    this.statusMessage = stickersResDto.statusMessage
                    this.status = stickersResDto.status
                }
            }
            ResultFromApi.success(stickersList)
        } catch (e: Throwable) {
            ResultFromApi.failure(e)
        }
    }
}
