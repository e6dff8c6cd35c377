/*
 * Turns the raw Retrofit response of an upload to a signed URL into a ResultFromApi on the
 * caller's dispatcher.
 */
package com.qp.data.mappers.creator

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.upload.UploadVideoOnSignedUrlInfo
import com.qp.domain.entities.creator.upload.UploadVideoOnSignedUrlParams
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

object UploadVideoOnSignedUrlMapper {
    suspend fun map(
        responseBody: Response<ResponseBody>,
        dispatcher: CoroutineDispatcher,
        params: UploadVideoOnSignedUrlParams
    ): ResultFromApi<UploadVideoOnSignedUrlInfo> = withContext(dispatcher) {
        try {
            ResultFromApi.success(
                UploadVideoOnSignedUrlInfo(
                    code = responseBody.isSuccessful,
                    message = responseBody.message() ?: "",
                    position = params.position

                )

            )

        } catch (e: Throwable) {
            ResultFromApi.failure<UploadVideoOnSignedUrlInfo>(e)
        }
    }
}
