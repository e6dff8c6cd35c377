/*
 * Declares the file-download contract: a use case that takes a download request and returns a flow
 * of API results.
 */
package com.app.usecase.utils

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.utils.DownloadFileRequest
import com.qp.domain.entities.utils.DownloadResponse
import kotlinx.coroutines.flow.Flow

interface DownloadServiceUseCase : UseCase<DownloadFileRequest, Flow<ResultFromApi<DownloadResponse>>>
