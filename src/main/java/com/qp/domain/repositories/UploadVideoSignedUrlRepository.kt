/*
 * Declares one suspending call that takes UploadVideoOnSignedUrlParams and returns
 * UploadVideoOnSignedUrlInfo inside ResultFromApi.
 */
package com.qp.domain.repositories

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.upload.UploadVideoOnSignedUrlInfo
import com.qp.domain.entities.creator.upload.UploadVideoOnSignedUrlParams

interface UploadVideoSignedUrlRepository {
    suspend fun uploadVideoOnSignedUrl(params: UploadVideoOnSignedUrlParams): ResultFromApi<UploadVideoOnSignedUrlInfo>
}
