/*
 * Implements downloading by wrapping a single repository call in a cold flow. Calling execute
 * starts nothing; the download runs once per collection and emits one result.
 */
package com.app.usecase.utils

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.utils.DownloadFileRequest
import com.qp.domain.entities.utils.DownloadResponse
import com.qp.domain.repositories.DownloadServiceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DownloadServiceUseCaseImpl(
    private val downloadServiceRepository: DownloadServiceRepository
) : DownloadServiceUseCase {
    override suspend fun execute(params: DownloadFileRequest): Flow<ResultFromApi<DownloadResponse>> {
        return flow {
            emit(downloadServiceRepository.downloadFile(params))
        }
    }
}
