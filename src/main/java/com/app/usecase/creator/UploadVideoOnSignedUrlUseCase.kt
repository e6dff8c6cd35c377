/*
 * Declares the contract for uploading a video to a signed URL, with the outcome reported as a Flow
 * of one API result.
 */
package com.app.usecase.creator

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.upload.UploadVideoOnSignedUrlInfo
import com.qp.domain.entities.creator.upload.UploadVideoOnSignedUrlParams
import kotlinx.coroutines.flow.Flow

interface UploadVideoOnSignedUrlUseCase : UseCase<UploadVideoOnSignedUrlParams, Flow<ResultFromApi<UploadVideoOnSignedUrlInfo>>>
