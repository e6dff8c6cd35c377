/*
 * Maps an upload-video response to an UploadVideo result on the caller's dispatcher. Any exception
 * is returned as a failure.
 */
package com.qp.data.mappers.creator

import com.qp.data.network.dto.creator.uploadVideo.UploadVideoResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.upload.UploadVideo
import com.qp.domain.entities.creator.upload.UploadVideoParams
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object UploadVideoMapper {
    suspend fun map(
        uploadVideoResDto: UploadVideoResDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<UploadVideo> = withContext(dispatcher) {
        try {
            // Status fields go straight into the constructor rather than being set afterwards. A
            // missing data object, or a missing id or title, becomes an empty string.
            ResultFromApi.success(
                UploadVideo(
                    message = uploadVideoResDto.statusMessage,
                    uploadVideoResDto.statusCode,
                    uploadVideoResDto.status,
                    UploadVideoParams(
                        uploadVideoResDto.data?.userId?:"",
                        uploadVideoResDto.data?.videoId?:"",
                        title=uploadVideoResDto.data?.title?:""
                    )
                )

            )

        } catch (e: Throwable) {
            ResultFromApi.failure<UploadVideo>(e)
        }
    }
}
