/*
 * Converts a video event response into a VideoUserEvent inside ResultFromApi, replacing every
 * missing field with a fixed default. map runs on the given dispatcher and turns any thrown
 * exception into a failure result.
 */
package com.qp.data.mappers.feed

import com.qp.data.network.dto.feed.event.ProductCTADataDto
import com.qp.data.network.dto.feed.event.VideoEventResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.event.Data
import com.qp.domain.entities.feed.event.VideoUserEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object VideoEventByUserMapper {

    /**
     * A null payload still yields a Data object, with empty strings and an eventRefId of 0.
     */
    private fun getData(data: ProductCTADataDto?): Data {

        return Data(
            assetId = data?.assetId ?: "",
            event = data?.event ?: "",
            productId = data?.productId ?: "",
            userId = data?.userId ?: "",
            eventRefId = data?.eventRefId ?: 0
        )

    }

    suspend fun map(
        videoEventResDto: VideoEventResDto, dispatcher: CoroutineDispatcher
    ): ResultFromApi<VideoUserEvent> = withContext(dispatcher) {
        try {

            // A missing statusCode becomes -1, and success is true only when the response holds
            // true, so null counts as false.
            ResultFromApi.success(
                VideoUserEvent(
                    message = videoEventResDto.message ?: "", statusCode = videoEventResDto.statusCode ?: -1,
                    success = (videoEventResDto.success == true),
                    result = getData(videoEventResDto.result)
                )
            )

        } catch (throwable: Throwable) {
            ResultFromApi.failure(throwable)
        }
    }


}
