/*
 * Declares the contract for getting an upload URL from signed-URL parameters, delivered as a flow
 * of API results.
 */
package com.app.usecase.creator

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.upload.S3Url
import com.qp.domain.entities.creator.upload.SignedUrlParams
import kotlinx.coroutines.flow.Flow

interface S3UrlUseCase : UseCase<SignedUrlParams, Flow<ResultFromApi<S3Url>>>
