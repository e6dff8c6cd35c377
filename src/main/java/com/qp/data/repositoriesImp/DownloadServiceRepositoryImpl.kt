/*
 * Downloads a remote file and saves it to a caller-chosen file. downloadFile fetches the body
 * through the API. On success it streams the body to disk, then passes whether the write worked,
 * plus the dispatcher, to DownloadServiceMapper. The mapped value is rewrapped with the original
 * status code and headers as a ResultFromApi. API failures skip the disk step entirely.
 */
package com.qp.data.repositoriesImp

import com.qp.data.mappers.utils.DownloadServiceMapper
import com.qp.data.network.api.DownloadServiceApi
import com.qp.data.network.response.NetworkResponse
import com.qp.data.network.response.toResult
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.utils.DownloadFileRequest
import com.qp.domain.entities.utils.DownloadResponse
import com.qp.domain.flatten
import com.qp.domain.repositories.DownloadServiceRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class DownloadServiceRepositoryImpl(
    private val downloadServiceApi: DownloadServiceApi,
    private val coroutineDispatcher: CoroutineDispatcher,
) :
    DownloadServiceRepository {

    // Returns false when writing fails; the input stream is always closed.
    private fun writeResponseBodyToDisk(file: File, responseBody: InputStream): Boolean {
        try {
            // One 4096-byte buffer is reused for every read.
            val fileReader = ByteArray(4096)

            FileOutputStream(file).use { outputStream ->
                while (true) {
                    // read may fill only part of the buffer, so only the first read bytes are
                    // written.
                    val read: Int = responseBody.read(fileReader)

                    if (read == -1) {
                        break
                    }

                    outputStream.write(fileReader, 0, read)
                }
                // Flushing happens before use closes the output stream.
                outputStream.flush()
            }

            return true
        } catch (e: Exception) {
            // Any exception, including failing to open the destination, yields false, and any
            // partly written file is left in place.
            return false
        } finally {
            responseBody.close()
        }
    }

    override suspend fun downloadFile(downloadFileRequest: DownloadFileRequest): ResultFromApi<DownloadResponse> {
        val response = downloadServiceApi.downloadFile(downloadFileRequest.fileUrl)
        return when (response) {
            is NetworkResponse.Success -> {
                // The write runs on the injected dispatcher and finishes before the response is built.
                val isFileWritten = withContext(coroutineDispatcher) {
                    writeResponseBodyToDisk(
                        downloadFileRequest.destinationFile,
                        response.value.byteStream()
                    )
                }
                NetworkResponse.Success(
                    response.statusCode,
                    response.headers,
                    DownloadServiceMapper.map(isFileWritten, coroutineDispatcher)
                ).toResult().flatten()
            }
            is NetworkResponse.Failure -> response.toResult().flatten()
        }
    }
}
