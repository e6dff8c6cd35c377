/*
 * Downloads the file at a URL into the request's destination file, reporting success through
 * DownloadResponse.
 */
package com.qp.domain.repositories

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.utils.DownloadFileRequest
import com.qp.domain.entities.utils.DownloadResponse

interface DownloadServiceRepository {

    suspend fun downloadFile(downloadFileRequest: DownloadFileRequest): ResultFromApi<DownloadResponse>

}
