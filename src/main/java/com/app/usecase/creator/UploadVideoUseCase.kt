/*
 * Declares the contract for uploading a video from UploadVideoParams, yielding one API result
 * through a Flow.
 */
package com.app.usecase.creator

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.upload.UploadVideo
import com.qp.domain.entities.creator.upload.UploadVideoParams
import kotlinx.coroutines.flow.Flow

interface UploadVideoUseCase: UseCase<UploadVideoParams, Flow<ResultFromApi<UploadVideo>>>
