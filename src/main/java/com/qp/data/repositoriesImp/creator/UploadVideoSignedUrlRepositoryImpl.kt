/*
 * Uploads a video to the signed URL carried in the params, then passes the raw API response, the
 * injected dispatcher and the original params to UploadVideoOnSignedUrlMapper, whose output is
 * returned as the ResultFromApi.
 */
package com.qp.data.repositoriesImp.creator

import com.qp.data.mappers.creator.UploadVideoOnSignedUrlMapper
import com.qp.data.network.api.UploadVideoSignedUrlApi
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.upload.UploadVideoOnSignedUrlInfo
import com.qp.domain.entities.creator.upload.UploadVideoOnSignedUrlParams
import com.qp.domain.repositories.UploadVideoSignedUrlRepository

import kotlinx.coroutines.CoroutineDispatcher

class UploadVideoSignedUrlRepositoryImpl(
    private val uploadVideoSignedUrlApi: UploadVideoSignedUrlApi,
    private val coroutineDispatcher: CoroutineDispatcher
):UploadVideoSignedUrlRepository{

    override suspend fun uploadVideoOnSignedUrl(params: UploadVideoOnSignedUrlParams): ResultFromApi<UploadVideoOnSignedUrlInfo> {
        val response = uploadVideoSignedUrlApi.uploadVideoOnSignedUrl(params.url,params.requestBody)
        // No success or failure branching happens here, so any split between those outcomes is
        // left to the mapper.
        return UploadVideoOnSignedUrlMapper.map(response,coroutineDispatcher,params)
    }
}
