/*
 * Builds an S3Url from a signed-URL response on the caller's dispatcher and returns it as a
 * ResultFromApi. Any exception becomes a failure result.
 */
package com.qp.data.mappers.creator

import com.qp.data.network.dto.creator.s3url.S3UrlResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.upload.S3Url
import com.qp.domain.entities.creator.upload.S3UrlInfo
import com.qp.domain.entities.creator.upload.SignedUrlParams
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object S3UrlMapper  {

    suspend fun map(
        s3UrlResDto: S3UrlResDto,
        dispatcher: CoroutineDispatcher,
        signedUrlParams: SignedUrlParams
    ): ResultFromApi<S3Url> = withContext(dispatcher) {
        try {
            // Missing data or URLs become empty strings. Type and position come from the request
            // params, not the response, so the result carries them back with the returned URLs.
            val url = S3Url(
                S3UrlInfo(
                    s3UrlResDto.data?.uploadUrl ?: "",
                    s3UrlResDto.data?.url ?: "",
                    signedUrlParams.type,
                    signedUrlParams.position
                )
            )
            ResultFromApi.success(url.apply {
                this.statusCode = s3UrlResDto.statusCode
                this.statusMessage = s3UrlResDto.statusMessage
                this.status = s3UrlResDto.status
            })

        } catch (e: Throwable) {
            ResultFromApi.failure(e)
        }
    }
}
